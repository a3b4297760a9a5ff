/*
 * Holds a colour, an index and a display string in public, reassignable fields. getLabel ignores
 * all three and returns the example object of the given SortRuleModel. toString returns the stored
 * string.
 */
package edu.mit.genome.gp.ui.category;

import java.awt.Color;

public class MutableColorLabelCell implements ColorLabelCell {
	public Color color;

	public int index;

	public String tostring;

	public MutableColorLabelCell(Color color, int index, String tostring) {
		this.color = color;
		this.index = index;
		this.tostring = tostring;
	}

	public final Object getLabel(SortRuleModel model) {
		return model.getExampleObject();
	}

	public final Color getColor() {
		return color;
	}

	public final int getIndex() {
		return index;
	}
	
	public final String toString(){
		return tostring;
	}
}
