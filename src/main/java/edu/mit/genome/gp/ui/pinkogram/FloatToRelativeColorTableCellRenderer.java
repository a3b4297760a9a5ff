/*
 * Colors each cell from its own row's statistics, reloading the converter only when the rendered
 * row changes.
 */
package edu.mit.genome.gp.ui.pinkogram;

import edu.mit.genome.gp.util.MutableFloat;

/**
 * Renders a number as a color relative to the statistics of its own row.
 */
public class FloatToRelativeColorTableCellRenderer extends AbstractColorTableCellRenderer
{
    public FloatToRelativeColorTableCellRenderer(ColorConverter converter, ColorTable table)
    {
        this.converter = converter;
        this.table = table;
    }

    public final void setValue(Object value)
    {
        if (value instanceof MutableFloat)
        {
            // old_row starts at -1, so the first cell always loads stats, and consecutive cells of
            // one row reuse them.
            if (old_row != current_row)
            {
                converter.setParams(table.getRowStats(current_row));
            }

            icon.color = converter.getColor((MutableFloat)value);
            setIcon(icon);
        }
        else
        {
            setIcon(null);
        }

        old_row = current_row;
    }


    /**
     * Forces the next setValue to reload row statistics, even for the same row.
     */
    public final void reset()
    {
        old_row = -1;
    }

    private final ColorConverter converter;
    private int old_row = -1;
    private final ColorTable table;
}
