/*
 * Shows, in a titled panel, the labels of the rows or columns currently selected in a SideHeader,
 * or a single placeholder entry when the "use all" check box is ticked. setTable must be called
 * after construction: it binds the header, retitles the border and check box for rows or columns,
 * and attaches listeners to the header's cross selection model and to the check box. Selection
 * changes rebuild the list through updateList only while the panel is marked shown and the box is
 * unticked. setIsShown catches up on changes missed while hidden, and callers read the choice back
 * through isUseAllLabels and getSelectedIndices.
 */
package edu.mit.genome.gp.ui.pinkogram;

import edu.mit.genome.gp.ui.listeners.AbstractActionListener;
import edu.mit.genome.gp.ui.listeners.AbstractListSelectionListener;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class LabelSubsetPanel extends JPanel {

    /**
     * Creates new form LabelSubsetPanel
     */
    public LabelSubsetPanel() {
        initComponents();

        // The list starts with an empty DefaultListModel; updateList and clearList cast the model
        // back to DefaultListModel, so any model set later must be of that type.
        DefaultListModel model = new DefaultListModel();
        jList1.setModel(model);

    }

    public void setTable(final SideHeader table, boolean is_row) {
        this.table = table;

        final String label = is_row?"Row":"Column";

        // For is_row true the placeholder becomes "[Use all Rows]", otherwise "[Use all Columns]".
        cleared_list_text = new StringBuffer().append("[Use all ").append(label).append("s]").toString();
        // The cast holds because initComponents installs a TitledBorder; its "TEXT" title is
        // replaced by "Row" or "Column".
        TitledBorder border = (TitledBorder)getBorder();
        border.setTitle(label);
        String text = use_all_labelsCheckBox.getText();
        // Appends the label to the current text, so "Use all labels in the " becomes "Use all
        // labels in the Row".
        use_all_labelsCheckBox.setText(new StringBuffer().append(text).append(label).toString());

        // add listener to table selection model
        ListSelectionModel model = table.getCrossSelectionModel();
        setListener(model);

        // the CheckBox listener
        ActionListener listener = new AbstractActionListener() {

            protected final void doAction(ActionEvent e) {
                // Ticking the box swaps the list for the placeholder; unticking rebuilds it from
                // the header's current selection.
                if (use_all_labelsCheckBox.isSelected()) {
                    clearList();
                } else {
                    updateList();
                }
            }

        };
        use_all_labelsCheckBox.addActionListener(listener);

    }

    public void setListener(final ListSelectionModel model) {
        // add listener
        ListSelectionListener listener = new AbstractListSelectionListener() {

            protected final void doValueChanged(ListSelectionEvent e) {

                // Skips events while the panel is hidden and the intermediate events of a drag, so
                // the list is rebuilt once per finished selection change.
                if (shown && !e.getValueIsAdjusting()) {

                    if (use_all_labelsCheckBox.isSelected()) {
                        // do nothing
                    } else {
                        updateList();
                    }
                }

            }

        };
        model.addListSelectionListener(listener);

    }

    final void updateList() {
        DefaultListModel model = (DefaultListModel) jList1.getModel();

        // Without a bound header there is nothing to show, and the list keeps its current entries.
        if (table == null) {
            return;
        }

        int indices[] = table.getSelectedIndices();

        List labs = table.getLabels();

        model.clear();

        // Each selected index is looked up in the header's label list, so every index must lie
        // within it; e.g. indices {0, 2} with labels [a, b, c] give the entries a and c.
        for (int i = 0, limit = indices.length; i < limit; i++) {
            int i_ind = indices[i];
            model.addElement(labs.get(i_ind));
        }
    }

    final void setIsShown(boolean shown) {
        // A repeated call with the same state does nothing, so showing an already shown panel does
        // not rebuild the list.
        if (this.shown == shown) {
            return;
        }
        this.shown = shown;
        // Only the hidden-to-shown change refreshes, because selection events were ignored while
        // hidden.
        if (shown) {
            updateList();
        }
    }

    final void clearList() {
        DefaultListModel model = (DefaultListModel) jList1.getModel();

        model.clear();
        model.addElement(cleared_list_text);

    }

    final boolean isUseAllLabels() {
        return use_all_labelsCheckBox.isSelected();
    }

    /**
     * Reads straight from the header rather than from the displayed list, and needs setTable to
     * have run first.
     */
    final int[] getSelectedIndices() {
        return table.getSelectedIndices();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        use_all_labelsCheckBox = new JCheckBox();
        jScrollPane1 = new JScrollPane();
        jList1 = new JList<>();

        setLayout(new GridBagLayout());

        setBorder(new TitledBorder(null, "TEXT", TitledBorder.LEFT, TitledBorder.DEFAULT_POSITION));
        use_all_labelsCheckBox.setText("Use all labels in the ");
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        add(use_all_labelsCheckBox, gridBagConstraints1);

        jScrollPane1.setViewportView(jList1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        add(jScrollPane1, gridBagConstraints1);

    }                                                   
    
    /**
     * Package-visible flag set through setIsShown; while false, selection events leave the list
     * alone.
     */
    boolean shown = false;
    JCheckBox use_all_labelsCheckBox;
    private JScrollPane jScrollPane1;
    private JList jList1;
    private String cleared_list_text;
    private SideHeader table;
}
