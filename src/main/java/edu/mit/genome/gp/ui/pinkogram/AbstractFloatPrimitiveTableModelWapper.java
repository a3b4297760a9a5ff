package edu.mit.genome.gp.ui.pinkogram;

import edu.mit.genome.dataobj.Matrix;

import javax.swing.table.AbstractTableModel;

/**
 * Table model over a Matrix's float values, either as they are or transposed.
 */
public abstract class AbstractFloatPrimitiveTableModelWapper extends AbstractTableModel
{
    protected final Matrix matrix;

    /** Buffer of one table row */
    protected final float[] tmp_row;

    private final int rows;
    private final int columns;

    public AbstractFloatPrimitiveTableModelWapper(Matrix matrix, int rows, int columns)
    {
        this.matrix = matrix;
        this.rows = rows;
        this.columns = columns;
        tmp_row = new float[columns];
        initializeVars();
    }

    protected abstract void initializeVars();

    public abstract boolean isTransposed();

    /** The values of one table row, in tmp_row */
    public abstract float[] getRow(int row);

    public final int getRowCount()
    {
        return rows;
    }

    public final int getColumnCount()
    {
        return columns;
    }

    public final float getFloatAt(int row, int column)
    {
        final int matrix_cols = matrix.getColumnCount();
        return isTransposed() ? matrix.getElementAtIndex(column * matrix_cols + row)
            : matrix.getElementAtIndex(row * matrix_cols + column);
    }
}
