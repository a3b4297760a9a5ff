package edu.mit.genome.gp.ui.graphics;

import javax.swing.JTable;

/**
 * A JTable whose cells can be edited only when it is created editable.
 */
public class BaseTable extends JTable
{
    private final boolean editable;

    public BaseTable(boolean editable)
    {
        this.editable = editable;
    }

    public boolean isCellEditable(int row, int column)
    {
        return editable && super.isCellEditable(row, column);
    }
}
