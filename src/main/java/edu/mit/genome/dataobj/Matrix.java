package edu.mit.genome.dataobj;

/**
 * Rows by columns of float values, stored row by row.
 */
public class Matrix
{
    private final int rows;
    private final int columns;
    private final float[] values;

    public Matrix(int rows, int columns, float[] values)
    {
        this.rows = rows;
        this.columns = columns;
        this.values = values;
    }

    public final int getRowCount()
    {
        return rows;
    }

    public final int getColumnCount()
    {
        return columns;
    }

    /**
     * Copies the row's values into buffer, which must hold at least getColumnCount() values, and
     * returns it.
     */
    public final float[] getRow(int row, float[] buffer)
    {
        System.arraycopy(values, row * columns, buffer, 0, columns);
        return buffer;
    }

    /**
     * Index i is row i / getColumnCount(), column i % getColumnCount().
     */
    public final float getElementAtIndex(int index)
    {
        return values[index];
    }
}
