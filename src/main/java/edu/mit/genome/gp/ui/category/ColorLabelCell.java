package edu.mit.genome.gp.ui.category;

import java.awt.Color;

/**
 * A label with a colour and an index, as shown in a label table or a legend.
 */
public interface ColorLabelCell {

	/** The value that model sorts on */
	public Object getLabel(SortRuleModel model);

	public Color getColor();

	public int getIndex();
}
