/*
 * Shows a LabelSetPanel in a window and uses the panel's menu bar as the frame's menu bar. The
 * constructor wires the panel's Apply and Cancel actions. Apply runs both the caller's listener
 * and a listener that hides the frame, while Cancel only hides it. setDataset builds a fresh
 * LabelSet from a dataset and retitles the window. getLabelSet reads back whatever model the
 * panel's table currently holds, including any sorting done since.
 */
package edu.mit.genome.gp.ui.category;

import edu.mit.genome.dataobj.Dataset;
import edu.mit.genome.gp.ui.listeners.AbstractActionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class LabelSetFrame extends javax.swing.JFrame {

	/** Creates new form LabelSetFrame */
	public LabelSetFrame(final ActionListener apply_listener) {
		initComponents();
		// The menu bar is built inside the panel, and getMenu exposes it so the frame can install
		// it.
		this.setJMenuBar(labelSetPanel.getMenu());

		// Hides rather than disposes, so the same frame can be shown again after another
		// setDataset call.
		final ActionListener exitlistener = new AbstractActionListener() {
			protected final void doAction(ActionEvent e) {
				exitForm(null);
			}
		};
		labelSetPanel.addCancelListener(exitlistener);
		labelSetPanel.addApplyListener(apply_listener);
		labelSetPanel.addApplyListener(exitlistener);
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents()//GEN-BEGIN:initComponents
	{
		labelSetPanel = new LabelSetPanel();

		setTitle("Order Template Creator");
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				exitForm(evt);
			}
		});

		labelSetPanel.setMinimumSize(new java.awt.Dimension(370, 49));
		labelSetPanel.setFont(new java.awt.Font("Dialog", 0, 11));
		getContentPane().add(labelSetPanel, java.awt.BorderLayout.CENTER);

		pack();
	}//GEN-END:initComponents

	/** Hides the frame */
	final void exitForm(java.awt.event.WindowEvent evt) {
		this.setVisible(false);
	}

	/**
	 * Each call replaces the table model with a new LabelSet, so any sorting of the previous set
	 * is discarded.
	 */
	public final void setDataset(final Dataset dataset, final boolean row,
			final boolean transposed) {
		LabelSet labset = new LabelSet(row, dataset, transposed);
		labelSetPanel.setLabelSet(labset);

		// For a dataset named "X" with row true, this gives the title "Sort X by rows"; with row
		// false it gives "Sort X by columns".
		this.setTitle(new StringBuffer().append("Sort ")
				.append(dataset.getName()).append(row ? " by rows"
						: " by columns").toString());
	}

	public final LabelSet getLabelSet() {
		return labelSetPanel.getLabelSet();
	}
	
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private LabelSetPanel labelSetPanel;
	// End of variables declaration//GEN-END:variables

}
