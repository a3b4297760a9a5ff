package edu.mit.genome.gp.ui.pinkogram;

import edu.mit.genome.gp.util.MutableFloat;

/**
 * Renders a number in a DataTableModel as a color.  It sets the upper and lower values for the converting to the
 * max and min values in the entire matrix.
 */
public class FloatToGlobalColorTableCellRenderer extends AbstractColorTableCellRenderer
{
    public FloatToGlobalColorTableCellRenderer(ColorConverter converter, ColorTable table)
    {
        this.converter = converter;
        this.table = table;
    }

    public final void setValue(Object value)
    {
        if (value instanceof MutableFloat)
        {
            // Global stats are reloaded only when the row changes since the last rendered value.
            // Cells in the same row therefore share one setParams call. reset leaves old_row
            // unchanged.
            if (old_row != current_row)
            {
                converter.setParams(table.getGlobalStats());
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

    public final void reset()
    {

    }

    private final ColorConverter converter;
    private int old_row = -1;
    private final ColorTable table;
}
