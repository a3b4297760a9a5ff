/*
 * Presents a Matrix as an untransposed float table, handing each cell back through one reused
 * MutableFloat.
 */
package edu.mit.genome.gp.ui.pinkogram;

import edu.mit.genome.dataobj.Matrix;
import edu.mit.genome.gp.util.MutableFloat;

/**
 * Wraps a Matrix and exposes its values as a float table model
 */
public class FloatPrimitiveTableModelWapper extends AbstractFloatPrimitiveTableModelWapper
{

    public FloatPrimitiveTableModelWapper(Matrix matrix)
    {
        super(matrix, matrix.getRowCount(), matrix.getColumnCount());
    }

    protected void initializeVars()
    {
    }

    /**
     * Each call overwrites the same MutableFloat, so a caller must read the value before asking
     * for another cell.
     */
    public final Object getValueAt(int row, int column)
    {
        mutable_float.value = getFloatAt(row, column);
        return mutable_float;
    }

    public final boolean isTransposed()
    {
        return false;
    }

    /**
     * Fills the inherited tmp_row buffer from the matrix.
     */
    public final float[] getRow(int row)
    {
        return matrix.getRow(row, tmp_row);
    }

    private final MutableFloat mutable_float = new MutableFloat();
}
