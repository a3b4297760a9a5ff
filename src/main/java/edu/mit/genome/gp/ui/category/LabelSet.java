package edu.mit.genome.gp.ui.category;

import edu.mit.genome.dataobj.Dataset;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

/**
 * Table model of the labels of what the heat map shows as rows (or as columns): one table row per
 * label, held as a List of DefaultColorLabelCell. The dataset's rows have the columns Name and
 * Description, its columns only Name.
 */
public class LabelSet extends AbstractTableModel {

	private static final NumberFormat number_format = NumberFormat.getInstance();

	/** The short date format that SortRuleModel's date rule reads too */
	private static final DateFormat date_format = DateFormat.getDateInstance(DateFormat.SHORT);

	private final String[] column_names;

	private final List data_list;

	/** Categories of each categorized column, by model column */
	private final Map categories = new HashMap();

	public LabelSet(boolean row, Dataset dataset, boolean transposed) {
		// The heat map shows the dataset's rows as its rows unless it is transposed.
		final boolean dataset_rows = row != transposed;
		List names = dataset_rows ? dataset.getRowNames() : dataset.getColumnNames();
		List descriptions = dataset_rows ? dataset.getRowDescriptions() : null;
		column_names = descriptions == null ? new String[] { "Name" }
				: new String[] { "Name", "Description" };

		int num = names.size();
		data_list = new ArrayList(num);
		for (int i = 0; i < num; i++) {
			List cells = new ArrayList(column_names.length);
			cells.add(createCell((String) names.get(i), i));
			if (descriptions != null) {
				cells.add(createCell((String) descriptions.get(i), i));
			}
			data_list.add(cells);
		}
	}

	/**
	 * A text that is wholly a number is labelled with a Float, one that is wholly a short date
	 * with a Date, any other with the text itself.
	 */
	private static DefaultColorLabelCell createCell(String text, int index) {
		ParsePosition pos = new ParsePosition(0);
		Number number = number_format.parse(text, pos);
		if (number != null && pos.getIndex() == text.length()) {
			return new DefaultColorLabelCell(new Float(number.floatValue()), text, index);
		}
		pos = new ParsePosition(0);
		Object date = date_format.parse(text, pos);
		if (date != null && pos.getIndex() == text.length()) {
			return new DefaultColorLabelCell(date, text, index);
		}
		return new DefaultColorLabelCell(text, text, index);
	}

	/** The table rows, each a List of cells; sorting it reorders the table */
	public final List getDataList() {
		return data_list;
	}

	/** The cells of one model column, in row order */
	final List getColumnCells(int column) {
		int num = data_list.size();
		List cells = new ArrayList(num);
		for (int i = 0; i < num; i++) {
			cells.add(((List) data_list.get(i)).get(column));
		}
		return cells;
	}

	final void setCategories(int column, ColorLabelCell[] column_categories) {
		categories.put(new Integer(column), column_categories);
	}

	/** The categories of a model column, or null if it is not categorized */
	public final ColorLabelCell[] getCategories(int column) {
		return (ColorLabelCell[]) categories.get(new Integer(column));
	}

	public final int getRowCount() {
		return data_list.size();
	}

	public final int getColumnCount() {
		return column_names.length;
	}

	public final String getColumnName(int column) {
		return column_names[column];
	}

	public final Class getColumnClass(int column) {
		return DefaultColorLabelCell.class;
	}

	public final Object getValueAt(int row, int column) {
		return ((List) data_list.get(row)).get(column);
	}
}
