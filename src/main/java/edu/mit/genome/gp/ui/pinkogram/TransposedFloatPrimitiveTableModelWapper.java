package edu.mit.genome.gp.ui.pinkogram;

import edu.mit.genome.dataobj.Matrix;
import edu.mit.genome.gp.util.MutableFloat;

/**
 * Wraps a Matrix and exposes its values transposed: the table's rows are the matrix's columns.
 */
public class TransposedFloatPrimitiveTableModelWapper extends AbstractFloatPrimitiveTableModelWapper
{
    public TransposedFloatPrimitiveTableModelWapper(Matrix matrix)
    {
        super(matrix, matrix.getColumnCount(), matrix.getRowCount());
    }

    protected void initializeVars()
    {
    }

    /**
     * Returns the same MutableFloat each time, as FloatPrimitiveTableModelWapper does.
     */
    public final Object getValueAt(int row, int column)
    {
        mutable_float.value = getFloatAt(row, column);
        return mutable_float;
    }

    public final boolean isTransposed()
    {
        return true;
    }

    public final float[] getRow(int row)
    {
        for (int i = 0; i < tmp_row.length; i++)
            tmp_row[i] = getFloatAt(row, i);
        return tmp_row;
    }

    private final MutableFloat mutable_float = new MutableFloat();
}
