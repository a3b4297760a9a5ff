/*
 * Shows a LabelSet as the model of a table and lets the user reorder its rows by several keys,
 * hide columns and open a category dialog for a column. Buttons and menu items route through two
 * listeners that dispatch by event source. Apply and Cancel are wired from outside through
 * addApplyListener and addCancelListener. The menu bar is built here, and the enclosing frame
 * installs it through getMenu. setLabelSet must be called before sorting, categorizing or reading
 * column info, because each of those casts the table model to LabelSet.
 */
package edu.mit.genome.gp.ui.category;

import edu.mit.genome.gp.ui.graphics.BaseTable;
import edu.mit.genome.gp.ui.listeners.AbstractActionListener;
import edu.mit.genome.gp.util.AbstractReporter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.table.TableColumn;

public class LabelSetPanel extends javax.swing.JPanel {

	/** Creates new form LabelSetPanel */
	public LabelSetPanel() {
		initComponents();
		// Registers the colour-cell renderer for DefaultColorLabelCell values.
		labelset_Table.setDefaultRenderer(DefaultColorLabelCell.class, new ColorLabelCellRenderer());

		// Dispatches by comparing the event source to each button. An unexpected source is logged
		// as a warning instead of throwing.
		ActionListener but_list = new AbstractActionListener() {
			protected final void doAction(ActionEvent ev) {
				Object button = ev.getSource();
				if (button == sortButton)
					sort();
				else if (button == categorizeButton)
					categorizeColumn();
				else
					AbstractReporter.getInstance().logWarning(
							new StringBuffer().append("Unknown event source\n")
									.append(ev).toString());
			}
		};
		sortButton.addActionListener(but_list);
		categorizeButton.addActionListener(but_list);

		// Same source-based dispatch for the menu items. Apply and Close are not handled here,
		// because they receive their listeners from the hosting frame.
		ActionListener menulistener = new AbstractActionListener() {
			protected final void doAction(ActionEvent e) {
				Object menuitem = e.getSource();
				if (menuitem == saveasMenuItem)
					saveAs();
				else if (menuitem == del_colMenuItem)
					showColDelDialog();
				else
					AbstractReporter
							.getInstance()
							.logWarning(
									new StringBuffer().append(
											"Unknown event source from\n")
											.append(e).toString());
			}
		};
		saveasMenuItem.addActionListener(menulistener);
		del_colMenuItem.addActionListener(menulistener);

	}

	/**
	 * Package-private so the hosting frame can install this bar with setJMenuBar.
	 */
	final JMenuBar getMenu() {
		return menuBar;
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents()//GEN-BEGIN:initComponents
	{
		menuBar = new javax.swing.JMenuBar();
		fileMenu = new javax.swing.JMenu();
		saveasMenuItem = new javax.swing.JMenuItem();
		applyMenuItem = new javax.swing.JMenuItem();
		closeMenuItem = new javax.swing.JMenuItem();
		editMenu = new javax.swing.JMenu();
		del_colMenuItem = new javax.swing.JMenuItem();
		jScrollPane1 = new javax.swing.JScrollPane();

		labelset_Table = new BaseTable(false);
		apply_Button = new javax.swing.JButton();
		sortButton = new javax.swing.JButton();
		categorizeButton = new javax.swing.JButton();
		cancelButton = new javax.swing.JButton();

		fileMenu.setText("File");
		// Ctrl+S triggers Save as. Ctrl+W below triggers Close.
		saveasMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(
				java.awt.event.KeyEvent.VK_S, java.awt.event.InputEvent.CTRL_MASK));
		saveasMenuItem.setText("Save as...");
		fileMenu.add(saveasMenuItem);

		applyMenuItem.setText("Apply");
		fileMenu.add(applyMenuItem);

		closeMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(
				java.awt.event.KeyEvent.VK_W, java.awt.event.InputEvent.CTRL_MASK));
		closeMenuItem.setText("Close");
		fileMenu.add(closeMenuItem);

		menuBar.add(fileMenu);

		editMenu.setText("Edit");
		del_colMenuItem.setText("Delete Column...");
		editMenu.add(del_colMenuItem);

		menuBar.add(editMenu);

		setLayout(new java.awt.GridBagLayout());

		jScrollPane1.setViewportView(labelset_Table);
		java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.gridwidth = 4;
		// -1 is GridBagConstraints.RELATIVE, which makes the scroll pane the next-to-last
		// component in its column, above the button row at gridy 2.
		gridBagConstraints1.gridheight = -1;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		add(jScrollPane1, gridBagConstraints1);

		apply_Button.setText("Apply");
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints1.weightx = 0.25;
		add(apply_Button, gridBagConstraints1);

		sortButton.setText("Sort Table...");
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.weightx = 0.25;
		add(sortButton, gridBagConstraints1);

		categorizeButton.setText("Categorize column...");
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.weightx = 0.25;
		add(categorizeButton, gridBagConstraints1);

		cancelButton.setText("Cancel");
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 3;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints1.weightx = 0.25;
		add(cancelButton, gridBagConstraints1);

	}//GEN-END:initComponents

	private void del_colMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
	}

	final void saveAs() {
		throw new UnsupportedOperationException(
				"\"Save as\" is unimplemented at this time");
	}

	/**
	 * JOptionPane.showInputDialog returns null when the user cancels. In that case nothing is
	 * removed. Otherwise the chosen entry's displayed name identifies the column to hide.
	 */
	final void showColDelDialog() {
		ColumnInfo[] infos = getColumnInfos();
		ColumnInfo column = (ColumnInfo) JOptionPane.showInputDialog(this,
				"Delete: ", "Delete Column", JOptionPane.WARNING_MESSAGE,
				null, infos, null);
		if (column != null) {
			removeColumn(column.name);
		}
	}

	/**
	 * The dialog is created once, on first use, and is then reused. Each call passes it the
	 * current label set and column list. The cast requires the panel to sit inside a JFrame.
	 */
	final void categorizeColumn() {
		if (cat_dialog == null) {
			JFrame frame = (JFrame) this.getTopLevelAncestor();
			cat_dialog = new CategoryDialog(frame, true);
		}
		LabelSet labelset = getLabelSet();
		cat_dialog.display(labelset, getColumnInfos());
	}

	/**
	 * A new modal dialog is built each time, so show() blocks until the user presses Sort or
	 * Cancel. getSortRules returns null on cancel, and then the rows are left untouched.
	 */
	final void sort() {
		JFrame frame = (JFrame) this.getTopLevelAncestor();

		SortColumnDialog sort_diag = new SortColumnDialog(this
				.getColumnInfos(), frame, true);
		sort_diag.show();
		Comparator[] rules = sort_diag.getSortRules();
		if (rules != null) {
			sortColumns(rules);
		}
	}

	final LabelSet getLabelSet() {
		return (LabelSet) labelset_Table.getModel();
	}

	/**
	 * The hosting frame passes its hide action here. It fires from the Cancel button and from the
	 * File menu items registered below.
	 */
	void addCancelListener(ActionListener al) {
		cancelButton.addActionListener(al);
		applyMenuItem.addActionListener(al);
		closeMenuItem.addActionListener(al);
	}

	void addApplyListener(ActionListener al) {
		apply_Button.addActionListener(al);
		applyMenuItem.addActionListener(al);
	}

	/**
	 * JTable.removeColumn removes the column only from the view's column model. The LabelSet keeps
	 * the data, which is why view and model column indexes can differ afterward.
	 */
	final void removeColumn(String col_name) {
		TableColumn column = labelset_Table.getColumn(col_name);
		if (column == null) {
			throw new IllegalArgumentException(
					new StringBuffer()
							.append("The table contains no column named: ")
							.append(col_name).append("\nRemoving column failed")
							.toString());
		}
		labelset_Table.removeColumn(column);
	}

	/**
	 * Returns one entry per currently visible column. Each entry carries that column's model
	 * position, which stays the same when another column has been deleted.
	 */
	final ColumnInfo[] getColumnInfos() {
		int num_cols = labelset_Table.getColumnCount();
		ColumnInfo[] infos = new ColumnInfo[num_cols];
		LabelSet lab = getLabelSet();
		for (int i = 0; i < num_cols; i++) {
			// Example: with columns A, B and C, if B has been removed, view index 1 is C and maps
			// to model index 2.
			infos[i] = new ColumnInfo(labelset_Table.getColumnName(i),
					labelset_Table.convertColumnIndexToModel(i), lab);
		}
		return infos;
	}

	/**
	 * The rules are applied from last to first. Collections.sort is stable, so rows that tie on an
	 * earlier rule keep the order set by later rules. With rules [name, age], rows are sorted by
	 * age first and then by name, so equal names stay ordered by age.
	 */
	final void sortColumns(final Comparator[] rules) {
		LabelSet labelset = (LabelSet) labelset_Table.getModel();
		List rows = labelset.getDataList();
		for (int i = rules.length - 1; i >= 0; i--) {
			// Sorts the list returned by getDataList in place.
			Collections.sort(rows, rules[i]);
		}
		// Fires even when rules is empty, so the table repaints with the rows unchanged.
		labelset.fireTableDataChanged();
	}

	public final void setLabelSet(final LabelSet labset) {
		labelset_Table.setModel(labset);
	}


	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JMenuBar menuBar;
	private javax.swing.JMenu fileMenu;
	JMenuItem saveasMenuItem;
	private javax.swing.JMenuItem applyMenuItem;
	private javax.swing.JMenuItem closeMenuItem;
	private javax.swing.JMenu editMenu;
	JMenuItem del_colMenuItem;
	private javax.swing.JScrollPane jScrollPane1;

	private javax.swing.JTable labelset_Table;
	private javax.swing.JButton apply_Button;
	JButton sortButton;
	JButton categorizeButton;
	private javax.swing.JButton cancelButton;
	// End of variables declaration//GEN-END:variables

	private CategoryDialog cat_dialog;
}
