/*
 * Lets the user pick a sort column, a direction and a sort rule, and turns those choices into a
 * Comparator. Choosing a combo entry passes that column's rule flags to the embedded
 * SortRulesPanel, which enables the matching rule buttons. getRule asks that panel for a
 * comparator on the chosen column's index and reverses it when Descending is selected.
 */
package edu.mit.genome.gp.ui.category;

import edu.mit.genome.gp.ui.listeners.AbstractActionListener;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;

/**
 *Interface for selecting sort column and whether to use sort rules and if so which rules
 **/

public class SortColumnPanel extends javax.swing.JPanel
{
  JComboBox columnComboBox;
  private JRadioButton ascendRadioButton;
  private JRadioButton descendRadioButton;
  SortRulesPanel sortRulesPanel;

  /**
   * Builds no components, so every field stays null and the panel is empty.
   */
  public SortColumnPanel() {
  }

  public SortColumnPanel(List column_names)
  {
    initComponents();
    // Items are added before the listener is registered, so the combo box's automatic selection of
    // its first item does not call enableRules and the rule buttons keep their initial disabled
    // state.
    Iterator i = column_names.iterator();
    while (i.hasNext())
    {
      columnComboBox.addItem(i.next());
    }

    // Grouping makes the two direction buttons mutually exclusive; Ascending starts selected.
    ButtonGroup group = new ButtonGroup();
    group.add(ascendRadioButton);
    group.add(descendRadioButton);
    // enables only the sort rules that can handle the selected column's values
    ActionListener combo_listener = new AbstractActionListener()
    {
      protected final void doAction(ActionEvent e)
      {
        Object obj = columnComboBox.getSelectedItem();
        if (obj instanceof ColumnInfo)
        {
          ColumnInfo info = (ColumnInfo) obj;
          sortRulesPanel.enableRules(info.getWhichModelsOK());
        }
        else
        {
          // Any other item disables every rule and resets the selection to the first rule.
          sortRulesPanel.enableRules(null);
        }
      }
    };
    columnComboBox.addActionListener(combo_listener);
  }

  /** Builds the column combo box, the direction buttons and the sort rules panel */
  private void initComponents()
  {
    columnComboBox = new JComboBox();
    ascendRadioButton = new JRadioButton();
    descendRadioButton = new JRadioButton();
    sortRulesPanel = new SortRulesPanel();
    setLayout(new GridBagLayout());

    GridBagConstraints gridBagConstraints1;

    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridheight = 2;
    gridBagConstraints1.weightx = 1.0;
    add(columnComboBox, gridBagConstraints1);

    ascendRadioButton.setSelected(true);
    ascendRadioButton.setText("Ascending");
    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 1;
    gridBagConstraints1.gridy = 0;
    gridBagConstraints1.anchor = GridBagConstraints.WEST;
    gridBagConstraints1.weighty = .5;
    add(ascendRadioButton, gridBagConstraints1);

    descendRadioButton.setText("Descending");
    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 1;
    gridBagConstraints1.gridy = 1;
    gridBagConstraints1.anchor = GridBagConstraints.WEST;
    gridBagConstraints1.weighty = .5;
    add(descendRadioButton, gridBagConstraints1);

    sortRulesPanel.setPreferredSize(new java.awt.Dimension(178, 73));
    sortRulesPanel.setMinimumSize(new java.awt.Dimension(178, 73));
    sortRulesPanel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
    gridBagConstraints1 = new GridBagConstraints();
    // REMAINDER makes this the last cell in its row and column, and fill BOTH with weights of 1.0
    // lets it take all spare space.
    gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
    gridBagConstraints1.gridheight = GridBagConstraints.REMAINDER;
    gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints1.weightx = 1.0;
    gridBagConstraints1.weighty = 1.0;
    add(sortRulesPanel, gridBagConstraints1);

  }

  /** generates comparator w/ using column (index)  and compares using given sort rule */
  final Comparator getRule()
  {
    // Selection index 0 yields null, so the first combo entry never produces a sort.
    if (columnComboBox.getSelectedIndex() == 0)
      return null;
    // Every later entry must be a ColumnInfo, or this cast throws ClassCastException.
    ColumnInfo info = (ColumnInfo) columnComboBox.getSelectedItem();
    // The comparator uses the rule currently selected in sortRulesPanel, with the column's index
    // field as its position.
    ListListComparator cmprtr = sortRulesPanel.getComparator(info.index);
    // Descending returns the reverse comparator supplied by ListListComparator; Ascending returns
    // it as built.
    if (descendRadioButton.isSelected())
    {
      return cmprtr.getReverseComparator();
    }
    return cmprtr;
  }

}
