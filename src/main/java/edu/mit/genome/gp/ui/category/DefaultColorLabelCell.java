package edu.mit.genome.gp.ui.category;

import java.awt.Color;

/**
 * One cell of a LabelSet: its label (a Float, a Date or the text itself), its text, its colour
 * and the position of its row or column in the dataset.
 */
public class DefaultColorLabelCell implements ColorLabelCell {

	private final Object label;

	private final String text;

	private final int index;

	/** White until the cell's column is categorized */
	Color color = Color.white;

	public DefaultColorLabelCell(Object label, String text, int index) {
		this.label = label;
		this.text = text;
		this.index = index;
	}

	/**
	 * Every model gets the same label; the model checks its type.
	 */
	public final Object getLabel(SortRuleModel model) {
		return label;
	}

	public final Color getColor() {
		return color;
	}

	public final int getIndex() {
		return index;
	}

	public final String toString() {
		return text;
	}
}
