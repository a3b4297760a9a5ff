/*
 * Renders MutableFloat cells as a colored icon through a ColorConverter held to a fixed range, and
 * clears the icon for any other value.
 */
package edu.mit.genome.gp.ui.pinkogram;

import edu.mit.genome.gp.util.MutableFloat;

public class FloatToColorTableCellRenderer extends AbstractColorTableCellRenderer
{
    private ColorConverter converter;

    public FloatToColorTableCellRenderer(int[] colormap)
    {
        converter = new ColorConverter(colormap);
        reset();
    }


    public FloatToColorTableCellRenderer(ColorConverter converter)
    {
        this.converter = converter;
        reset();
    }


    /**
     * Both constructors call this, so a passed-in converter's parameters are replaced with 0, 8000
     * and negative infinity.
     */
    public final void reset()
    {
        converter.setParams(0.0F, 8000.0F, Float.NEGATIVE_INFINITY);
    }


    public final void setValue(Object value)
    {
        if (value instanceof MutableFloat)
        {
            icon.color = converter.getColor((MutableFloat)value);
            setIcon(icon);
        }
        else
        {
            setIcon(null);
        }
    }
}
