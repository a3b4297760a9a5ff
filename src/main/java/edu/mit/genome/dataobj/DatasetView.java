package edu.mit.genome.dataobj;

import java.util.ArrayList;
import java.util.List;

/**
 * The given rows and columns of a dataset, in the given order. A null index array keeps every row
 * (or column) in its original order. A view is not mutable.
 */
public class DatasetView extends DefaultDataset
{
    public DatasetView(Dataset original, String name, int[] rows, int[] columns)
    {
        super(name, subset(original.getMatrix(), rows, columns),
              pick(original.getRowNames(), rows), pick(original.getRowDescriptions(), rows),
              pick(original.getColumnNames(), columns));
    }

    public final boolean isMutable()
    {
        return false;
    }

    private static List pick(List list, int[] indices)
    {
        if (indices == null)
            return list;
        List picked = new ArrayList(indices.length);
        for (int i = 0; i < indices.length; i++)
            picked.add(list.get(indices[i]));
        return picked;
    }

    private static Matrix subset(Matrix matrix, int[] rows, int[] columns)
    {
        final int num_rows = rows == null ? matrix.getRowCount() : rows.length;
        final int num_cols = columns == null ? matrix.getColumnCount() : columns.length;
        float[] row = new float[matrix.getColumnCount()];
        float[] values = new float[num_rows * num_cols];
        for (int i = 0; i < num_rows; i++)
        {
            matrix.getRow(rows == null ? i : rows[i], row);
            for (int j = 0; j < num_cols; j++)
                values[i * num_cols + j] = row[columns == null ? j : columns[j]];
        }
        return new Matrix(num_rows, num_cols, values);
    }
}
