package edu.mit.genome.gp.ui.category;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws a ColorLabelCell's text on its colour, or on the selection colour while selected.
 */
public class ColorLabelCellRenderer extends DefaultTableCellRenderer {

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (!isSelected) {
			setBackground(((ColorLabelCell) value).getColor());
		}
		return this;
	}
}
