/*
 * A radio button that carries a SortRuleModel, so a selected button yields its rule; the one-model
 * constructor labels it with the rule's name.
 */
package edu.mit.genome.gp.ui.category;

import javax.swing.JRadioButton;

public class VisualSortRule extends JRadioButton{

  private final SortRuleModel rule;

  public VisualSortRule(SortRuleModel rule, boolean selected){
    this(rule.name, rule, selected);
  }

  public VisualSortRule(String name, SortRuleModel rule, boolean selected){
    super(name, selected);
    this.rule = rule;
  }

  public final SortRuleModel getSortRule(){ return rule; }

}
