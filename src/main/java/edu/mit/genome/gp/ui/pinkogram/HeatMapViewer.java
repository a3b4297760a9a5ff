/*
 * Opens one tab-delimited data file and shows it as a sortable heat map. main reads the file
 * through read and split, registers the dataset with ObjectManager, then builds the window on the
 * event thread. Both Sort menu items share one listener. It notes whether that window holds the
 * dataset's rows, then opens the row or column LabelSetFrame. When the user applies a window, it
 * stores that window's label set and calls applySort. applySort rebuilds the table's dataset in
 * the new order, then redraws the legend from both stored label sets, so each side's legend
 * survives a sort of the other side.
 */
package edu.mit.genome.gp.ui.pinkogram;

import edu.mit.genome.dataobj.Dataset;
import edu.mit.genome.dataobj.DatasetView;
import edu.mit.genome.dataobj.DefaultDataset;
import edu.mit.genome.dataobj.Matrix;
import edu.mit.genome.dataobj.ObjectManager;
import edu.mit.genome.gp.ui.category.ColorLabelCell;
import edu.mit.genome.gp.ui.category.LabelSet;
import edu.mit.genome.gp.ui.category.LabelSetFrame;
import edu.mit.genome.gp.ui.listeners.AbstractActionListener;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * The start: opens a tab-delimited data file in a window with the heat map, its legend, the
 * Display Options and Export tabs, and a Sort menu for its rows and columns.
 */
public class HeatMapViewer extends JFrame
{
    /**
     * applySort replaces this table's dataset on every sort, so each later sort window opens on
     * the order left by the previous sort.
     */
    final ColorTable table;
    final LegendPanel legend;
    private final LabelSetFrame row_frame;
    private final LabelSetFrame column_frame;

    /** The label sets last applied from each sort window, or null */
    private LabelSet row_labels;
    private LabelSet column_labels;

    /** Whether each sort window holds the dataset's rows, as the heat map was when it opened */
    private boolean row_frame_dataset_rows;
    private boolean column_frame_dataset_rows;

    /**
     * Wires the two tabs and the legend to this one table, so their changes act on the table shown
     * in the scroll pane.
     */
    HeatMapViewer(Dataset dataset)
    {
        super(dataset.getName());
        table = new ColorTable(dataset);
        legend = new LegendPanel();
        JScrollPane pane = new JScrollPane(table);

        DisplayOptions options = new DisplayOptions();
        options.setColorTable(table, legend);
        ExportDataPanel export = new ExportDataPanel();
        export.setImageComponents(pane, table);
        export.setLegendPanel(legend);
        // The legend starts on the table's own converter with the absolute relationship.
        legend.setColorConverter(table.getColorConverter(), ColorRelationship.ABSOLUTE);

        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab("Display Options", options);
        tabs.addTab("Export", export);

        // Runs when the row window's sort is applied. The label set is kept in a field so that a
        // later column sort can still rebuild this side's legend.
        row_frame = new LabelSetFrame(new AbstractActionListener()
        {
            protected final void doAction(ActionEvent e)
            {
                row_labels = row_frame.getLabelSet();
                applySort(row_labels, row_frame_dataset_rows);
            }
        });
        column_frame = new LabelSetFrame(new AbstractActionListener()
        {
            protected final void doAction(ActionEvent e)
            {
                column_labels = column_frame.getLabelSet();
                applySort(column_labels, column_frame_dataset_rows);
            }
        });
        final JMenuItem sort_rows = new JMenuItem("Sort Rows...");
        AbstractActionListener sort_listener = new AbstractActionListener()
        {
            protected final void doAction(ActionEvent e)
            {
                // Only the exact Sort Rows item counts as rows; any other source opens the column
                // window.
                boolean row = e.getSource() == sort_rows;
                LabelSetFrame frame = row ? row_frame : column_frame;
                // the heat map's rows are the dataset's rows unless it is transposed
                if (row)
                    row_frame_dataset_rows = !table.isTransposed();
                else
                    column_frame_dataset_rows = table.isTransposed();
                // The window gets the table's current dataset, which after an earlier sort is
                // already the reordered one, together with the current transposition.
                frame.setDataset(table.getDataset(), row, table.isTransposed());
                frame.pack();
                frame.setVisible(true);
            }
        };
        sort_rows.addActionListener(sort_listener);
        JMenuItem sort_columns = new JMenuItem("Sort Columns...");
        sort_columns.addActionListener(sort_listener);
        JMenu sort_menu = new JMenu("Sort");
        sort_menu.add(sort_rows);
        sort_menu.add(sort_columns);
        JMenuBar menu_bar = new JMenuBar();
        menu_bar.add(sort_menu);
        setJMenuBar(menu_bar);

        getContentPane().add(pane, BorderLayout.CENTER);
        getContentPane().add(legend, BorderLayout.EAST);
        getContentPane().add(tabs, BorderLayout.SOUTH);
        // Closing this window ends the whole program.
        setDefaultCloseOperation(EXIT_ON_CLOSE);
    }

    /**
     * Puts the dataset's rows (or columns) in the order of the label set's rows, then shows the
     * categories of both sides' last applied label sets in the legend.
     */
    final void applySort(LabelSet labels, boolean dataset_rows)
    {
        // Each entry of the label set's data list is one row whose first cell carries its position
        // in the dataset. For example, first cells with indices 2 and 0 keep dataset rows 2 then
        // 0.
        List data_list = labels.getDataList();
        int[] order = new int[data_list.size()];
        for (int i = 0; i < order.length; i++)
            order[i] = ((ColorLabelCell) ((List) data_list.get(i)).get(0)).getIndex();
        Dataset dataset = table.getDataset();
        // A null order keeps every entry of the other axis in place. The view is copied into a
        // DefaultDataset under the same name before the table takes it.
        table.setDataset(new DefaultDataset(new DatasetView(dataset, dataset.getName(),
            dataset_rows ? order : null, dataset_rows ? null : order), dataset.getName()));

        // Rebuilding from scratch drops the legends of the previous sort. Row label sets are added
        // on the LEFT and column label sets on the TOP.
        legend.clearAllPanels();
        addLegends(row_labels, HeaderOrientation.LEFT);
        addLegends(column_labels, HeaderOrientation.TOP);
        legend.revalidate();
        legend.repaint();
    }

    private void addLegends(LabelSet labels, HeaderOrientation orientation)
    {
        // The field stays null until that side's sort window has been applied once.
        if (labels == null)
            return;
        // Adds one legend panel per label column, named after that column.
        for (int i = 0; i < labels.getColumnCount(); i++)
            legend.addPanel(labels.getCategories(i), labels.getColumnName(i), orientation);
    }

    /**
     * Reads the tab-delimited format: "#1.2"; the row and column counts; "Name", "Description"
     * and the column names; then each row's name, description and values. The dataset is named
     * after the file, without its extension.
     */
    static Dataset read(File file) throws IOException
    {
        // A LineNumberReader is used so the error message below can name the line where reading
        // stopped.
        LineNumberReader reader = new LineNumberReader(new FileReader(file));
        try
        {
            if (!"#1.2".equals(reader.readLine()))
                throw new IOException("is not #1.2");
            // The second line must hold exactly two tab-separated counts. Spaces around each
            // number are trimmed.
            String[] counts = split(reader.readLine(), 2);
            final int rows = Integer.parseInt(counts[0].trim());
            final int columns = Integer.parseInt(counts[1].trim());
            // The header needs two leading fields plus one per column. Its first two fields are
            // dropped at the return, leaving the column names.
            String[] header = split(reader.readLine(), columns + 2);
            List row_names = new ArrayList(rows);
            List row_descriptions = new ArrayList(rows);
            // Values are stored row after row: row i, column j sits at i * columns + j. For
            // example, with 3 columns, row 1 column 0 is at index 3.
            float[] values = new float[rows * columns];
            for (int i = 0; i < rows; i++)
            {
                // If the file ends before the last row, readLine returns null, which split counts
                // as zero fields, so the read fails. Lines after the last row are never read.
                String[] fields = split(reader.readLine(), columns + 2);
                row_names.add(fields[0]);
                row_descriptions.add(fields[1]);
                for (int j = 0; j < columns; j++)
                    values[i * columns + j] = Float.parseFloat(fields[j + 2]);
            }
            String name = file.getName();
            // The index must be above 0, so a name that only starts with a dot keeps its dot. For
            // example, "a.b.txt" becomes "a.b".
            if (name.lastIndexOf('.') > 0)
                name = name.substring(0, name.lastIndexOf('.'));
            return new DefaultDataset(name, new Matrix(rows, columns, values), row_names,
                row_descriptions, Arrays.asList(header).subList(2, header.length));
        }
        catch (IOException | NumberFormatException e)
        {
            // A bad number and a wrong field count both come out as one IOException naming the
            // file and the current line. Only the message is kept, not the cause.
            throw new IOException(new StringBuffer().append(file).append(", line ")
                .append(reader.getLineNumber()).append(": ").append(e.getMessage()).toString());
        }
        finally
        {
            // The reader is closed on success and on failure alike.
            reader.close();
        }
    }

    private static String[] split(String line, int num) throws IOException
    {
        // The -1 limit keeps trailing empty fields, so "x\ty\t" has 3 fields and fails where 2 are
        // due.
        String[] fields = line == null ? new String[0] : line.split("\t", -1);
        if (fields.length != num)
            throw new IOException(new StringBuffer().append(fields.length)
                .append(" fields where ").append(num).append(" are due").toString());
        return fields;
    }

    public static void main(String[] args)
    {
        final Dataset dataset;
        try
        {
            // Anything but exactly one argument goes down the same error path as an unreadable
            // file.
            if (args.length != 1)
                throw new IOException("usage: java -jar <jar> FILE");
            dataset = read(new File(args[0]));
        }
        catch (IOException | RuntimeException e)
        {
            // Runtime exceptions are caught as well, so any failure to read ends with this message
            // and exit status 1.
            System.err.println("Could not open the data file: " + e.getMessage());
            System.exit(1);
            // The return tells the compiler that dataset is assigned on every path reaching the
            // Runnable below.
            return;
        }
        ObjectManager.instance().add(dataset);
        // The window is built and shown on the event dispatch thread, after the file has been read
        // on the main thread.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                HeatMapViewer viewer = new HeatMapViewer(dataset);
                viewer.pack();
                viewer.setVisible(true);
            }
        });
    }
}
