package edu.mit.genome.gp.ui.category;

/**
 * One column of a LabelSet, as offered to the user for sorting, deleting and categorizing.
 */
public class ColumnInfo {

	public final String name;

	/** The column's position in the LabelSet (the model) */
	public final int index;

	private final LabelSet labelset;

	public ColumnInfo(String name, int index, LabelSet labelset) {
		this.name = name;
		this.index = index;
		this.labelset = labelset;
	}

	/** Which of the sort rules can sort this column's cells, as SortRuleModel.getWhichModels */
	public final boolean[] getWhichModelsOK() {
		return SortRuleModel.getWhichModels(labelset.getColumnCells(index));
	}

	public final String toString() {
		return name;
	}
}
