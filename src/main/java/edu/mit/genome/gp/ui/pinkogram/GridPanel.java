/*
 * Stacks three empty panels in a single column, each stretched to the full width.
 */
package edu.mit.genome.gp.ui.pinkogram;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

public class GridPanel extends JPanel
{
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;

    public GridPanel()
    {
        initComponents();
    }

    private void initComponents()
    {
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();

        setLayout(new GridBagLayout());

        // REMAINDER ends the row after each panel, so the three fall in separate rows, and equal
        // weighty spreads extra height evenly among those rows.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        // HORIZONTAL fill lets each panel widen with the container but keeps it at its preferred
        // height, so extra height becomes empty space around it.
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        add(jPanel1, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        add(jPanel2, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        add(jPanel3, gridBagConstraints1);

    }

}
