/*
 * Checks two ways of turning table data into a new dataset. A transposed ColorTable selection is
 * exported through ExportDataPanel.createDataset. CreateDatasetPanel reports errors as text on
 * System.err, which the create helper captures around a simulated button click. The second test
 * shares the ObjectManager singleton, so its size checks are relative to the count read before any
 * attempt.
 */
package edu.mit.genome.gp.ui.pinkogram;

import static org.junit.Assert.*;

import edu.mit.genome.dataobj.Dataset;
import edu.mit.genome.dataobj.ObjectManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import javax.swing.JScrollPane;

import org.junit.Test;

public class ExportDataPanelTest
{
    @Test
    public void createdDatasetHoldsTheSelectedRowsAndColumnsAlsoTransposed()
    {
        ColorTable table = new ColorTable(ColorTableTest.DATASET);
        ExportDataPanel export = new ExportDataPanel();
        export.setImageComponents(new JScrollPane(table), table);
        table.setDataOrientation(TableOrientation.TRANSPOSED);
        // transposed, the table's rows are the dataset's columns
        table.changeSelection(0, 1, false, false);
        // Extending from table row 0 to row 2 in table column 1 picks dataset row r1 across
        // columns c0 to c2.
        table.changeSelection(2, 1, false, true);
        Dataset created = export.createDataset("x");
        assertEquals("x", created.getName());
        assertEquals(Arrays.asList("r1"), created.getRowNames());
        assertEquals(Arrays.asList("c0", "c1", "c2"), created.getColumnNames());
        // With one row left, index 2 is column c2, the cell holding 600.
        assertEquals(600f, created.getMatrix().getElementAtIndex(2), 0f);
        table.clearSelection();
        // With nothing selected there is no dataset to build, so null comes back.
        assertNull(export.createDataset("y"));
    }

    @Test
    public void createReportsAnEmptyNameANameInUseAndNoSelection()
    {
        // Registering the dataset makes its name "d" taken, so the unique-name check has something
        // to hit.
        ObjectManager.instance().add(ColorTableTest.DATASET);
        CreateDatasetPanel panel = new CreateDatasetPanel();
        panel.setDatasetSource(name -> null);
        final int size = ObjectManager.instance().getDatasetListModel().getSize();
        assertEquals("Must give the dataset a name", create(panel, "  "));
        // The surrounding spaces are dropped before the name is compared, so " d " clashes with
        // "d".
        assertEquals("Must give the dataset a unique name\n\"d\" is already used!", create(panel, " d "));
        assertTrue(create(panel, "new").startsWith("There are either no rows or no columns"));
        // None of the three refused attempts may have added a dataset.
        assertEquals(size, ObjectManager.instance().getDatasetListModel().getSize());
        panel.setDatasetSource(name -> ColorTableTest.DATASET);
        create(panel, "new");
        assertEquals(size + 1, ObjectManager.instance().getDatasetListModel().getSize());
    }

    /**
     * Returns what one click printed to System.err, trimmed, or an empty string if it printed
     * nothing.
     */
    private static String create(CreateDatasetPanel panel, String name)
    {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer before the stream is swapped back.
        System.setErr(new PrintStream(out, true));
        try
        {
            panel.datasetTextField.setText(name);
            panel.create_button.doClick();
        }
        finally
        {
            // Restored in finally so a throwing click cannot leave System.err redirected for later
            // tests.
            System.setErr(err);
        }
        return out.toString().trim();
    }
}
