package edu.mit.genome.gp.ui.pinkogram;

import edu.mit.genome.dataobj.Dataset;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.ListSelectionModel;

/**
 * Draws the names of the dataset's rows (or columns) beside the heat map, each at its own row or
 * column: down the left while the heat map shows them as rows, read upwards along the top while
 * it shows them as columns.
 */
public class SideHeader extends JComponent
{
    private static final int GAP = 3;

    private final ColorTable table;
    private final boolean dataset_rows;
    private final ListSelectionModel selection;

    SideHeader(ColorTable table, boolean dataset_rows, ListSelectionModel selection)
    {
        this.table = table;
        this.dataset_rows = dataset_rows;
        this.selection = selection;
        setFont(new Font("Dialog", Font.PLAIN, 10));
        setBackground(Color.white);
        setOpaque(true);
    }

    public final List getLabels()
    {
        Dataset dataset = table.getDataset();
        return dataset_rows ? dataset.getRowNames() : dataset.getColumnNames();
    }

    /** The selection of the dataset's rows (or columns), in either orientation */
    public final ListSelectionModel getCrossSelectionModel()
    {
        return selection;
    }

    /** The selected positions, in the dataset's order */
    public final int[] getSelectedIndices()
    {
        if (selection.isSelectionEmpty())
            return new int[0];
        final int min = selection.getMinSelectionIndex();
        final int max = selection.getMaxSelectionIndex();
        int[] indices = new int[max - min + 1];
        int num = 0;
        for (int i = min; i <= max; i++)
            if (selection.isSelectedIndex(i))
                indices[num++] = i;
        int[] selected = new int[num];
        System.arraycopy(indices, 0, selected, 0, num);
        return selected;
    }

    private boolean isVertical()
    {
        return dataset_rows != table.isTransposed();
    }

    public Dimension getPreferredSize()
    {
        List labels = getLabels();
        FontMetrics fm = getFontMetrics(getFont());
        int depth = 0;
        for (int i = 0; i < labels.size(); i++)
            depth = Math.max(depth, fm.stringWidth((String) labels.get(i)));
        depth += 2 * GAP;
        final int length = labels.size() * ColorTable.CELL_SIZE;
        return isVertical() ? new Dimension(depth, length) : new Dimension(length, depth);
    }

    protected void paintComponent(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setColor(getBackground());
        g2.fillRect(0, 0, getWidth(), getHeight());
        if (!isVertical())
        {
            // turned a quarter left, so the names read upwards from the bottom edge
            g2.translate(0, getHeight());
            g2.rotate(-Math.PI / 2);
        }
        g2.setColor(getForeground());
        FontMetrics fm = g2.getFontMetrics();
        final int offset = (ColorTable.CELL_SIZE + fm.getAscent() - fm.getDescent()) / 2;
        List labels = getLabels();
        for (int i = 0; i < labels.size(); i++)
            g2.drawString((String) labels.get(i), GAP, i * ColorTable.CELL_SIZE + offset);
        g2.dispose();
    }
}
