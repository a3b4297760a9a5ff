/*
 * Holds a dataset's name, matrix and label lists exactly as they are passed in, and hands the same
 * objects back from its getters. The constructor keeps the references without copying, so whoever
 * built the lists still shares them. DatasetView builds on this class, and toString gives the name
 * as the Dataset interface asks.
 */
package edu.mit.genome.dataobj;

import java.util.List;

/**
 * A mutable dataset that holds its matrix and label lists.
 */
public class DefaultDataset implements Dataset
{
    private final String name;
    private final Matrix matrix;
    private final List row_names;
    private final List row_descriptions;
    private final List column_names;

    public DefaultDataset(String name, Matrix matrix, List row_names, List row_descriptions,
                          List column_names)
    {
        this.name = name;
        this.matrix = matrix;
        this.row_names = row_names;
        this.row_descriptions = row_descriptions;
        this.column_names = column_names;
    }

    /**
     * The values and labels of dataset under a new name.
     */
    public DefaultDataset(Dataset dataset, String name)
    {
        // Uses whatever objects the other dataset's getters return, without copying them here, so
        // both datasets can share one matrix and one set of lists.
        this(name, dataset.getMatrix(), dataset.getRowNames(), dataset.getRowDescriptions(),
             dataset.getColumnNames());
    }

    public final String getName()
    {
        return name;
    }

    /**
     * The only getter that is not final; DatasetView overrides it to report false.
     */
    public boolean isMutable()
    {
        return true;
    }

    public final Matrix getMatrix()
    {
        return matrix;
    }

    public final List getRowNames()
    {
        return row_names;
    }

    public final List getRowDescriptions()
    {
        return row_descriptions;
    }

    public final List getColumnNames()
    {
        return column_names;
    }

    public final String toString()
    {
        return name;
    }
}
