/*
 * Exercises HeatMapViewer in two ways. The first reads tab-separated GCT text from a temporary
 * file: a version line, a row and column count, a Name/Description header, then one line per row.
 * The second reorders the displayed heat map by passing a reversed LabelSet to applySort, once per
 * orientation. The second test calls dispose when done.
 */
package edu.mit.genome.gp.ui.pinkogram;

import static org.junit.Assert.*;

import edu.mit.genome.dataobj.Dataset;
import edu.mit.genome.gp.ui.category.LabelSet;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class HeatMapViewerTest
{
    private static File write(String text) throws IOException
    {
        // The name is random, so the reader's dataset name is checked against the file name with
        // ".gct" removed.
        File file = File.createTempFile("values", ".gct");
        file.deleteOnExit();
        FileWriter writer = new FileWriter(file);
        writer.write(text);
        writer.close();
        return file;
    }

    @Test
    public void readsNamesAndValuesAndRefusesAMalformedLine() throws IOException
    {
        File file = write("#1.2\n2\t3\nName\tDescription\tc0\tc1\tc2\nr0\td0\t1\t2\t3\nr1\td1\t4\t5.5\t-6\n");
        Dataset dataset = HeatMapViewer.read(file);
        assertEquals(file.getName().replace(".gct", ""), dataset.getName());
        assertEquals(Arrays.asList("r0", "r1"), dataset.getRowNames());
        assertEquals(Arrays.asList("d0", "d1"), dataset.getRowDescriptions());
        assertEquals(Arrays.asList("c0", "c1", "c2"), dataset.getColumnNames());
        // Values are laid out row by row, so index 4 is r1's second value and index 5 its third.
        assertEquals(5.5f, dataset.getMatrix().getElementAtIndex(4), 0f);
        assertEquals(-6f, dataset.getMatrix().getElementAtIndex(5), 0f);
        try
        {
            HeatMapViewer.read(write("#1.2\n1\t2\nName\tDescription\tc0\tc1\nr0\td0\t1\n"));
            fail();
        }
        catch (IOException e)
        {
            // Only the end of the message is checked, so any prefix (for example, the file path)
            // is allowed.
            assertTrue(e.getMessage(), e.getMessage().endsWith("line 4: 3 fields where 4 are due"));
        }
    }

    @Test
    public void applyPutsTheHeatMapInTheLabelOrder()
    {
        HeatMapViewer viewer = new HeatMapViewer(ColorTableTest.DATASET);
        LabelSet rows = new LabelSet(true, viewer.table.getDataset(), false);
        // Reversing the label list is the new order that applySort must impose on the rows.
        Collections.reverse(rows.getDataList());
        viewer.applySort(rows, true);
        Dataset shown = viewer.table.getDataset();
        assertEquals(Arrays.asList("r1", "r0"), shown.getRowNames());
        // Element 0 is now r1's first value, 100, which shows the values moved with their names.
        assertEquals(100f, shown.getMatrix().getElementAtIndex(0), 0f);
        // Sorting keeps the dataset name.
        assertEquals("d", shown.getName());

        // transposed, the heat map's rows are the dataset's columns
        viewer.table.setDataOrientation(TableOrientation.TRANSPOSED);
        LabelSet columns = new LabelSet(true, shown, true);
        Collections.reverse(columns.getDataList());
        // With the table transposed, this call with false reorders the dataset's columns and
        // leaves its rows as they were.
        viewer.applySort(columns, false);
        assertEquals(Arrays.asList("c2", "c1", "c0"), viewer.table.getDataset().getColumnNames());
        assertEquals(Arrays.asList("r1", "r0"), viewer.table.getDataset().getRowNames());
        // After both sorts, the first cell is r1 at c2, the same 600 the export test reads.
        assertEquals(600f, viewer.table.getDataset().getMatrix().getElementAtIndex(0), 0f);
        viewer.dispose();
    }
}
