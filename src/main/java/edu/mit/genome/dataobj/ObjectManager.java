package edu.mit.genome.dataobj;

import javax.swing.DefaultListModel;
import javax.swing.ListModel;

/**
 * Holds the datasets of this session, in the order they were added.
 */
public class ObjectManager
{
    private static final ObjectManager INSTANCE = new ObjectManager();

    private final DefaultListModel datasets = new DefaultListModel();

    public static ObjectManager instance()
    {
        return INSTANCE;
    }

    public final ListModel getDatasetListModel()
    {
        return datasets;
    }

    public final void add(Dataset dataset)
    {
        datasets.addElement(dataset);
    }
}
