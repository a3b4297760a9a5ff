package edu.mit.genome.gp.ui.pinkogram;

import edu.mit.genome.dataobj.Dataset;
import edu.mit.genome.dataobj.Matrix;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * The heat map: one small coloured cell per value of a dataset, with the names of its rows and
 * columns beside it when it is in a JScrollPane. Transposed, the dataset's columns are shown as
 * rows and its rows as columns. The selections of the dataset's rows and of its columns keep
 * their own selection models in either orientation.
 */
public class ColorTable extends JTable
{
    /** The width and height of a cell */
    static final int CELL_SIZE = 15;

    /** Blue for low values through white to red for high ones */
    private static final int[] COLORMAP = createColorMap(10);

    private final ColorConverter absolute_converter = new ColorConverter(COLORMAP);
    private final ColorConverter relative_converter = new ColorConverter(COLORMAP);
    private final ColorConverter global_converter = new ColorConverter(COLORMAP);
    private final AbstractColorTableCellRenderer absolute_renderer =
        new FloatToColorTableCellRenderer(absolute_converter);
    private final AbstractColorTableCellRenderer relative_renderer =
        new FloatToRelativeColorTableCellRenderer(relative_converter, this);
    private final AbstractColorTableCellRenderer global_renderer =
        new FloatToGlobalColorTableCellRenderer(global_converter, this);
    private AbstractColorTableCellRenderer renderer = absolute_renderer;
    private ColorConverter converter = absolute_converter;

    private final ListSelectionModel row_selection = new DefaultListSelectionModel();
    private final ListSelectionModel column_selection = new DefaultListSelectionModel();
    private final SideHeader row_header = new SideHeader(this, true, row_selection);
    private final SideHeader column_header = new SideHeader(this, false, column_selection);

    private Dataset dataset;
    private PanelStats global_stats;
    private boolean transposed = false;
    private boolean show_row_labels = true;
    private boolean show_column_labels = true;
    private boolean tool_tip_text = true;

    public ColorTable(Dataset dataset)
    {
        setAutoResizeMode(AUTO_RESIZE_OFF);
        setRowHeight(CELL_SIZE);
        setShowGrid(false);
        setIntercellSpacing(new Dimension(0, 0));
        setCellSelectionEnabled(true);
        setDataset(dataset);
    }

    /** steps colours from blue to white, then steps more from white to red */
    private static int[] createColorMap(int steps)
    {
        int[] colormap = new int[2 * steps + 1];
        for (int i = 0; i < steps; i++)
        {
            int level = 255 * i / steps;
            colormap[i] = level << 16 | level << 8 | 255;
            colormap[2 * steps - i] = 255 << 16 | level << 8 | level;
        }
        colormap[steps] = 0xffffff;
        return colormap;
    }

    /**
     * Shows another dataset in the current orientation; both selections are cleared.
     */
    final void setDataset(Dataset dataset)
    {
        this.dataset = dataset;
        global_stats = new PanelStats(dataset.getMatrix());
        row_selection.clearSelection();
        column_selection.clearSelection();
        updateModel();
    }

    public final Dataset getDataset()
    {
        return dataset;
    }

    final boolean isTransposed()
    {
        return transposed;
    }

    public final void setDataOrientation(TableOrientation orientation)
    {
        transposed = orientation == TableOrientation.TRANSPOSED;
        updateModel();
    }

    private void updateModel()
    {
        final Matrix matrix = dataset.getMatrix();
        // setModel clears the selection models it finds, so the dataset's selections are taken
        // out first and put back, each on the side that now shows its rows or columns.
        setSelectionModel(new DefaultListSelectionModel());
        getColumnModel().setSelectionModel(new DefaultListSelectionModel());
        setModel(transposed ? (AbstractFloatPrimitiveTableModelWapper)
                 new TransposedFloatPrimitiveTableModelWapper(matrix)
                 : new FloatPrimitiveTableModelWapper(matrix));
        setSelectionModel(transposed ? column_selection : row_selection);
        getColumnModel().setSelectionModel(transposed ? row_selection : column_selection);
        for (Enumeration e = getColumnModel().getColumns(); e.hasMoreElements();)
        {
            TableColumn column = (TableColumn) e.nextElement();
            column.setPreferredWidth(CELL_SIZE);
            column.setWidth(CELL_SIZE);
        }
        installHeaders();
    }

    public final void setColorScheme(ColorRelationship scheme)
    {
        if (scheme == ColorRelationship.ABSOLUTE)
        {
            renderer = absolute_renderer;
            converter = absolute_converter;
        }
        else if (scheme == ColorRelationship.RELATIVE)
        {
            renderer = relative_renderer;
            converter = relative_converter;
        }
        else
        {
            renderer = global_renderer;
            converter = global_converter;
        }
        repaint();
    }

    public final void setColorResponse(ColorResponse response)
    {
        absolute_converter.setResponse(response);
        relative_converter.setResponse(response);
        global_converter.setResponse(response);
        repaint();
    }

    /** The converter that the current colour scheme paints with */
    public final ColorConverter getColorConverter()
    {
        return converter;
    }

    public final TableCellRenderer getCellRenderer(int row, int column)
    {
        return renderer;
    }

    protected void paintComponent(Graphics g)
    {
        renderer.reset();
        super.paintComponent(g);
    }

    public final PanelStats getGlobalStats()
    {
        return global_stats;
    }

    /** The statistics of a row as it is shown */
    public final PanelStats getRowStats(int row)
    {
        return new PanelStats(((AbstractFloatPrimitiveTableModelWapper) getModel()).getRow(row));
    }

    /** The names of the dataset's rows, at the left or, transposed, at the top */
    public final SideHeader getRowHeader()
    {
        return row_header;
    }

    /** The names of the dataset's columns, at the top or, transposed, at the left */
    public final SideHeader getColumnHeader()
    {
        return column_header;
    }

    /** Shows or hides the names at the left of the heat map */
    public final void showRowLabels(boolean show)
    {
        show_row_labels = show;
        installHeaders();
    }

    /** Shows or hides the names at the top of the heat map */
    public final void showColumnLabels(boolean show)
    {
        show_column_labels = show;
        installHeaders();
    }

    /** Puts the side headers in the enclosing scroll pane instead of a JTableHeader */
    protected void configureEnclosingScrollPane()
    {
        installHeaders();
    }

    private void installHeaders()
    {
        JScrollPane pane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, this);
        if (pane == null)
            return;
        pane.setRowHeaderView(show_row_labels ? (transposed ? column_header : row_header) : null);
        pane.setColumnHeaderView(show_column_labels ? (transposed ? row_header : column_header) : null);
        row_header.revalidate();
        column_header.revalidate();
        pane.repaint();
    }

    public final void setToolTipTextEnabled(boolean enabled)
    {
        tool_tip_text = enabled;
    }

    /** The row name, column name and value of the cell under the mouse */
    public String getToolTipText(MouseEvent e)
    {
        final int row = rowAtPoint(e.getPoint());
        final int column = columnAtPoint(e.getPoint());
        if (!tool_tip_text || row < 0 || column < 0)
            return null;
        final SideHeader left = transposed ? column_header : row_header;
        final SideHeader top = transposed ? row_header : column_header;
        return new StringBuffer().append(left.getLabels().get(row)).append(", ")
            .append(top.getLabels().get(column)).append(": ")
            .append(((AbstractFloatPrimitiveTableModelWapper) getModel()).getFloatAt(row, column))
            .toString();
    }
}
