/*
 * A modal dialog that builds one SortColumnPanel per column, headed "Sort by" for the first and
 * "Then by" for the rest. Every panel offers the same choice list of a placeholder plus all
 * ColumnInfos. The Sort and Cancel buttons set canceled and close the dialog. Callers call show()
 * and then getSortRules. getSortRules gives null after a cancel, or else the chosen rules in
 * top-to-bottom panel order, which LabelSetPanel.sortColumns treats as priority order.
 */
package edu.mit.genome.gp.ui.category;

import edu.mit.genome.gp.ui.listeners.AbstractActionListener;
import edu.mit.genome.gp.util.AbstractReporter;

import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

public class SortColumnDialog extends JDialog {
	/** Creates new form SortColumnDialog */

	public SortColumnDialog(final ColumnInfo[] column_infos, Frame parent,
			boolean modal) {
		super(parent, modal);
		this.setTitle(" Sort");

		// With zero columns the first panel is still created, because it is added before the loop.
		// The dialog always shows at least one panel.
		int num = column_infos.length;
		sort_panels = new ArrayList(num);

		// a leading placeholder entry precedes the column choices
		List columns = new ArrayList(num + 1);
		columns.add("Column ");
		columns.addAll(Arrays.asList(column_infos));

		Container content = this.getContentPane();
		content.setLayout(new java.awt.GridBagLayout());
		java.awt.GridBagConstraints gbc = new java.awt.GridBagConstraints();
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weighty = 1; // all the space goes to the SortColumnPanels
		gbc.weightx = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;

		java.awt.GridBagConstraints gbc_lab = new java.awt.GridBagConstraints();
		gbc_lab.anchor = GridBagConstraints.WEST;

		java.awt.GridBagConstraints gbc_sep = new java.awt.GridBagConstraints();
		gbc_sep.fill = GridBagConstraints.HORIZONTAL;
		gbc_sep.gridwidth = GridBagConstraints.REMAINDER;
		gbc_sep.weightx = 1;
		gbc_sep.insets = new java.awt.Insets(5, 5, 5, 5);
		// The label has the default gridwidth and the separator ends its row with REMAINDER, so
		// they share one row. The panel then takes a full row below them.
		SortColumnPanel panel = new SortColumnPanel(columns);
		sort_panels.add(panel);
		content.add(new JLabel(" Sort by ", SwingConstants.LEFT), gbc_lab);
		content.add(new JSeparator(SwingConstants.HORIZONTAL), gbc_sep);
		content.add(panel, gbc);
		// Starts at 1 because the first panel was added above. Three columns give three panels:
		// one "Sort by" and two "Then by".
		for (int i = 1; i < num; i++) {
			panel = new SortColumnPanel(columns);
			sort_panels.add(panel);
			content.add(new JLabel(" Then by ", SwingConstants.LEFT), gbc_lab);
			content.add(new JSeparator(SwingConstants.HORIZONTAL), gbc_sep);
			content.add(panel, gbc);
		}

		content.add(new JSeparator(SwingConstants.HORIZONTAL), gbc_sep);
		// Both buttons get weightx 0.5, so they split any extra width equally.
		JPanel bot_panel = new JPanel(new GridBagLayout());
		okButton = new JButton("Sort");
		cancelButton = new JButton("Cancel");
		gbc = new java.awt.GridBagConstraints();
		gbc.weightx = 0.5;
		bot_panel.add(okButton, gbc);
		bot_panel.add(cancelButton, gbc);

		gbc = new java.awt.GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 1;
		content.add(bot_panel, gbc);
		this.pack();

		// Each button records the choice before closing. Closing hides and disposes the dialog,
		// which ends the blocking show() in the caller, and the caller then reads canceled through
		// getSortRules.
		ActionListener listener = new AbstractActionListener() {
			public void doAction(ActionEvent ev) {
				Object button = ev.getSource();
				if (button == cancelButton) {
					canceled = true;
					closeDialog(null);
				} else if (button == okButton) {
					canceled = false;
					closeDialog(null);
				} else {
					AbstractReporter.getInstance().logWarning(
							new StringBuffer()
									.append("Unknown button event\n").append(ev)
									.toString());
				}
			}
		};
		cancelButton.addActionListener(listener);
		okButton.addActionListener(listener);
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents()//GEN-BEGIN:initComponents
	{
		jLabel1 = new javax.swing.JLabel();
		jSeparator1 = new javax.swing.JSeparator();
		jPanel1 = new javax.swing.JPanel();
		jPanel3 = new javax.swing.JPanel();
		okButton = new javax.swing.JButton();
		cancelButton = new javax.swing.JButton();

		getContentPane().setLayout(new java.awt.GridBagLayout());

		setTitle("Sort");
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				closeDialog(evt);
			}
		});

		jLabel1.setText("Sort By");
		jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
		java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
		getContentPane().add(jLabel1, gridBagConstraints1);

		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridwidth = java.awt.GridBagConstraints.REMAINDER;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.ipadx = 5;
		gridBagConstraints1.insets = new java.awt.Insets(0, 5, 0, 5);
		gridBagConstraints1.weightx = 1.0;
		getContentPane().add(jSeparator1, gridBagConstraints1);

		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridwidth = java.awt.GridBagConstraints.REMAINDER;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.weighty = 1;
		getContentPane().add(jPanel1, gridBagConstraints1);

		jPanel3.setLayout(new java.awt.GridBagLayout());

		okButton.setText("OK");
		java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
		gridBagConstraints2.weightx = 0.5;
		jPanel3.add(okButton, gridBagConstraints2);

		cancelButton.setText("Cancel");
		gridBagConstraints2 = new java.awt.GridBagConstraints();
		gridBagConstraints2.weightx = 0.5;
		jPanel3.add(cancelButton, gridBagConstraints2);

		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridwidth = java.awt.GridBagConstraints.REMAINDER;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.weightx = 1;
		getContentPane().add(jPanel3, gridBagConstraints1);

		pack();
	}//GEN-END:initComponents

	/** Closes the dialog */
	final void closeDialog(java.awt.event.WindowEvent evt) {
		setVisible(false);
		dispose();
	}

	/**
	 * Panels whose getRule returns null are skipped. The array can therefore be shorter than the
	 * number of panels, or empty. Order is preserved, with the first element as the
	 * highest-priority key.
	 */
	final Comparator[] getSortRules() {
		if (canceled) {
			return null;
		}
		int num = sort_panels.size();
		List rules = new ArrayList(num);
		for (int i = 0; i < num; i++) {
			SortColumnPanel panel = (SortColumnPanel) sort_panels.get(i);
			Comparator rule = panel.getRule();
			if (rule != null) {
				rules.add(rule);
			}
		}
		Comparator[] cmp = new Comparator[rules.size()];
		rules.toArray(cmp);
		return cmp;
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JLabel jLabel1;
	private javax.swing.JSeparator jSeparator1;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel3;
	JButton okButton;
	JButton cancelButton;

	// End of variables declaration//GEN-END:variables

	// Stays true unless Sort is pressed, so closing the window is a cancel.
	boolean canceled = true;

	/**
	 * Holds the SortColumnPanels in display order. getSortRules relies on this order for rule
	 * priority.
	 */
	private List sort_panels;
}
