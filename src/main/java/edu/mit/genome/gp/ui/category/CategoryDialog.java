package edu.mit.genome.gp.ui.category;

import edu.mit.genome.gp.ui.listeners.AbstractActionListener;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Dialog that makes each distinct label of a chosen column a category with its own colour. The
 * column's cells take their category's colour.
 */
public class CategoryDialog extends JDialog {

	public CategoryDialog(JFrame parent, boolean modal) {
		super(parent, modal);
		setTitle("Categorize column");
		getContentPane().setLayout(new FlowLayout());
		getContentPane().add(new JLabel("Column: "));
		getContentPane().add(columnComboBox);
		getContentPane().add(okButton);
		getContentPane().add(cancelButton);

		ActionListener listener = new AbstractActionListener() {
			protected final void doAction(ActionEvent ev) {
				canceled = ev.getSource() != okButton;
				setVisible(false);
			}
		};
		okButton.addActionListener(listener);
		cancelButton.addActionListener(listener);
	}

	/**
	 * Offers the columns and, when the dialog is modal, categorizes the chosen one once it is
	 * closed with Categorize.
	 */
	final void display(LabelSet labelset, ColumnInfo[] infos) {
		columnComboBox.setModel(new DefaultComboBoxModel(infos));
		canceled = true;
		pack();
		setLocationRelativeTo(getParent());
		setVisible(true);
		if (!canceled && columnComboBox.getSelectedItem() != null) {
			categorize(labelset, ((ColumnInfo) columnComboBox.getSelectedItem()).index);
		}
	}

	/**
	 * Categories are numbered in the order their labels first appear, and their hues are spread
	 * evenly around the colour wheel.
	 */
	static final void categorize(LabelSet labelset, int column) {
		List cells = labelset.getColumnCells(column);
		Map categories = new LinkedHashMap();
		for (int i = 0; i < cells.size(); i++) {
			categories.put(cells.get(i).toString(), null);
		}
		final int num = categories.size();
		List texts = new ArrayList(categories.keySet());
		for (int i = 0; i < num; i++) {
			Color color = Color.getHSBColor((float) i / num, 0.45f, 1f);
			categories.put(texts.get(i), new MutableColorLabelCell(color, i, (String) texts.get(i)));
		}
		for (int i = 0; i < cells.size(); i++) {
			DefaultColorLabelCell cell = (DefaultColorLabelCell) cells.get(i);
			cell.color = ((ColorLabelCell) categories.get(cell.toString())).getColor();
		}
		labelset.setCategories(column, (ColorLabelCell[]) categories.values().toArray(
				new ColorLabelCell[num]));
		labelset.fireTableDataChanged();
	}

	private final JComboBox columnComboBox = new JComboBox();

	JButton okButton = new JButton("Categorize");

	JButton cancelButton = new JButton("Cancel");

	private boolean canceled = true;
}
