package edu.mit.genome.dataobj;

import java.util.List;

/**
 * A named matrix of values with a name and a description for each row and a name for each
 * column. Implementations return the name from toString.
 */
public interface Dataset
{
    public String getName();

    public boolean isMutable();

    public Matrix getMatrix();

    public List getRowNames();

    public List getRowDescriptions();

    public List getColumnNames();
}
