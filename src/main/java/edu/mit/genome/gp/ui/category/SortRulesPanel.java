/*
 * Shows one radio button per sort rule model in a two-by-two grid and tracks which one the user
 * chose. The owning SortColumnPanel calls enableRules to enable only the rules a column's values
 * allow, then getComparator to turn the chosen rule and a column position into a
 * ListListComparator. Buttons sit in the group and the grid in the same order as the models array,
 * and enableRules relies on that order.
 */
package edu.mit.genome.gp.ui.category;

import edu.mit.genome.gp.ui.listeners.AbstractActionListener;

import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

/**
 *Used by {@link SortColumnPanel} to choose which sort rule to apply
 **/
public class SortRulesPanel extends javax.swing.JPanel
{
  private JRadioButton jRadioButton1;
  private JRadioButton jRadioButton2;
  private JRadioButton jRadioButton3;
  private JRadioButton jRadioButton4;

  /**
   * Set at construction to the first model's button, then by clicks and by enableRules(null), so
   * getComparator never sees it null.
   */
  VisualSortRule rule_selected;
  private final ButtonGroup group;


  public SortRulesPanel()
  {
    // With the four models this gives rows Alphabetical, Numerical, then Date / Time, Index.
    super(new GridLayout(2, 2));

    setBorder(new TitledBorder(null, "Use Sort Rules", TitledBorder.LEFT, TitledBorder.DEFAULT_POSITION));
    // remembers the rule the user clicked
    ActionListener vis_listener = new AbstractActionListener()
    {
      protected final void doAction(ActionEvent ev)
      {
        // The cast holds because this listener is attached only to VisualSortRule buttons in
        // addModel.
        rule_selected = (VisualSortRule) ev.getSource();
      }

    };


    group = new ButtonGroup();
    SortRuleModel[] models = SortRuleModel.getAllSortRuleModels();
    int i = 0;
    // The first model's button is created selected and recorded as the current rule.
    rule_selected = addModel(new VisualSortRule(models[i++], true), group, vis_listener);
    rule_selected.setEnabled(false); // start off disabled since anything could be selected
    // Covers the middle models, indices 1 to length-2; the last is added after the loop, so at
    // least two models are needed or models[i] goes out of bounds.
    for (int limit = models.length - 1; i < limit; i++)
    {
      VisualSortRule v_rule = addModel(new VisualSortRule(models[i], false), group, vis_listener);
      v_rule.setEnabled(false); // start off disabled since anything could be selected
    }
    VisualSortRule v_rule = addModel(new VisualSortRule(models[i], false), group, vis_listener);
    v_rule.setEnabled(false);
  }

  /**
   * Add order fixes both grid position and the group's enumeration order, which enableRules maps
   * to can_use indices.
   */
  private final VisualSortRule addModel(VisualSortRule vis, ButtonGroup group, ActionListener lis)
  {
    vis.addActionListener(lis);
    group.add(vis);
    add(vis);
    return vis;
  }

  /**
   * Lays out four plain radio buttons in a GridBag, two per row, using RELATIVE then REMAINDER
   * widths.
   */
  private void initComponents()
  {
    jRadioButton1 = new JRadioButton();
    jRadioButton2 = new JRadioButton();
    jRadioButton3 = new JRadioButton();
    jRadioButton4 = new JRadioButton();

    setLayout(new java.awt.GridBagLayout());

    setBorder(new javax.swing.border.TitledBorder(null, "Use Sort Rules", javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.DEFAULT_POSITION));
    jRadioButton1.setText("Alphabetical");
    GridBagConstraints gridBagConstraints1;
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridwidth = GridBagConstraints.RELATIVE;
    gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints1.weightx = 1.0;
    gridBagConstraints1.weighty = 1.0;
    add(jRadioButton1, gridBagConstraints1);

    jRadioButton2.setText("Numerical");
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
    gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints1.weightx = 1.0;
    gridBagConstraints1.weighty = 1.0;
    add(jRadioButton2, gridBagConstraints1);

    jRadioButton3.setText("Date / Time");
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridwidth = GridBagConstraints.RELATIVE;
    gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints1.weightx = 1.0;
    gridBagConstraints1.weighty = 1.0;
    add(jRadioButton3, gridBagConstraints1);

    jRadioButton4.setText("Index");
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
    gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints1.weightx = 1.0;
    gridBagConstraints1.weighty = 1.0;
    add(jRadioButton4, gridBagConstraints1);

  }

  final void enableRules(boolean[] can_use)
  {
    if (can_use == null)
    {
      // Null disables every rule and reselects the first button, which becomes the current rule.
      boolean first = true;
      for (Enumeration e = group.getElements(); e.hasMoreElements();)
      {
        AbstractButton button = (AbstractButton) e.nextElement();
        button.setEnabled(false);
        if (first)
        {
          first = false;
          button.setSelected(true);
          // Keeping rule_selected on the reselected button means getComparator then builds from
          // the first model.
          rule_selected = (VisualSortRule) button;
        }
      }
    }
    else
    {
      // Flags map to buttons by group order, so can_use needs an entry for each button; for
      // example {true, false, false, true} enables only Alphabetical and Index. The selection and
      // rule_selected stay as they are, even if that button becomes disabled.
      int i = 0;
      for (Enumeration e = group.getElements(); e.hasMoreElements(); i++)
      {
        ((AbstractButton) e.nextElement()).setEnabled(can_use[i]);
      }
    }
  }

  /** generates comparator w/ using column (index)  and compares using given sort rule */
  final ListListComparator getComparator(int position)
  {
    SortRuleModel rule = rule_selected.getSortRule();
    // Prints the chosen rule's name to standard output on every call.
    System.out.println("Got Comparator: " + rule);
    return new ListListComparator(rule.name, rule, position);
  }
}
