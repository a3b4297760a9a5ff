/*
 * A Swing panel that shows the datasets held in the shared ObjectManager list model and lets the
 * user name and create a new one. When the button is pressed, the typed name is trimmed and
 * checked: a blank name or one already in the list brings up an error through AbstractReporter.
 * Otherwise the DatasetSource given to setDatasetSource builds the dataset, and a non-null result
 * is added to ObjectManager. Until a source is set, pressing the button does nothing.
 */
package edu.mit.genome.gp.ui.pinkogram;

import edu.mit.genome.dataobj.Dataset;
import edu.mit.genome.dataobj.ObjectManager;
import edu.mit.genome.gp.ui.listeners.AbstractActionListener;
import edu.mit.genome.gp.util.AbstractReporter;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.border.TitledBorder;

///////////////////////////////////////////////////////////////////////
///////////////////////////////////////////////////////////////////////
public class CreateDatasetPanel  extends JPanel
{
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JList              jList1;
    private JLabel             jLabel1;
    JTextField     datasetTextField;
    JButton        create_button;

    /**
     * Builds the new dataset. It stays null until setDatasetSource is called, and while it is null
     * the create button is ignored.
     */
    DatasetSource data_source;

    ///////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////
    public CreateDatasetPanel()
    {
        // Must run first, because it creates jList1 and create_button, which the next lines use.
        initComponents();

        // isUnique reads this same model, so the name check covers every entry the model holds.
        jList1.setModel(ObjectManager.instance().getDatasetListModel());

        create_button.addActionListener(new AbstractActionListener()
        {
            @Override
            protected void doAction(ActionEvent e) throws Exception
            {
                // Returns with no message, so clicks made before a source is set do nothing at
                // all.
                if (data_source == null)
                    return;

                Object source = e.getSource();

                if (source == create_button)
                {
                    String dataset_name = datasetTextField.getText();

                    if (dataset_name != null)
                    {
                        // Trimming stores "  x  " as "x", and a name made only of spaces fails the
                        // empty check below.
                        dataset_name = dataset_name.trim();

                        if (dataset_name.length() == 0)
                        {
                            AbstractReporter.getInstance().
                                showError("Must give the dataset a name");
                        }
                        else if (isUnique(dataset_name) == false)
                        {
                            AbstractReporter.getInstance().showError(
                                "Must give the dataset a unique name\n" +
                              '"'+dataset_name+"\" is already used!");
                        }
                        else
                        {
                            // The source decides what goes into the dataset. A null return means
                            // there were no rows or columns to build from, as the error text below
                            // reports.
                            Dataset ds = data_source.
                                createDataset(dataset_name);
                            if (ds == null)
                            {
                                AbstractReporter.getInstance().
                                showError("There are either no rows or no " +
                                    "columns or neither selected rows " +
                                    "nor columns");
                                return;
                            }
                            // Reached only with a non-null dataset whose trimmed name is non-blank
                            // and not already in the list.
                            ObjectManager.instance().add(ds);
                        }
                    }
                }
            }
        });
        
    }

    ///////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////
    final void setDatasetSource(DatasetSource ds)
    {
        data_source = ds;
    }

    ///////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////
    final boolean isUnique(String dataset_name)
    {
        // Walks the model from the last index down to 0, comparing each entry's trimmed toString
        // with an exact, case-sensitive equals. Example: entries "a" and " b ", name "b": i=1
        // matches and the method returns false. An empty model skips the loop and returns true.
        // The name must be non-null, since equals is called on it.
        ListModel lm = jList1.getModel();

        int i = lm.getSize();

        while (--i>=0)
            if (dataset_name.equals(lm.getElementAt(i).toString().trim()))
                return false;

        return true;
    }

    ///////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////
    private void initComponents()
    { //GEN-BEGIN:initComponents
        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jList1 = new JList();
        jLabel1 = new JLabel();
        datasetTextField = new JTextField();
        create_button = new JButton();
        GridBagConstraints gridBagConstraints1;

        setLayout(new GridBagLayout());

        jPanel2.setLayout(new BorderLayout());

        jPanel2.setBorder(new TitledBorder(null, "Current Datasets", TitledBorder.LEFT, TitledBorder.DEFAULT_POSITION));
        jScrollPane1.setViewportView(jList1);

        jPanel2.add(jScrollPane1, BorderLayout.CENTER);

        gridBagConstraints1 = new GridBagConstraints();
        // A gridwidth of 0 makes the list panel fill the whole first row, so the label, field and
        // button wrap onto the second row. The weights give the list all the extra space.
        gridBagConstraints1.gridwidth = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        add(jPanel2, gridBagConstraints1);

        jLabel1.setText("Name: ");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.weightx = 1.0;
        add(jLabel1, gridBagConstraints1);

        datasetTextField.setColumns(15);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        add(datasetTextField, gridBagConstraints1);

        create_button.setText("Create New Dataset");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.weightx = 1.0;
        add(create_button, gridBagConstraints1);

    } //GEN-END:initComponents


    /////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////// 
    public interface DatasetSource
    {
        /**
         * Returns a dataset with the given name, or null when there is nothing to build it from.
         * On null the panel shows an error and adds nothing.
         */
        public Dataset createDataset(String name);
    }
    
}
