/*
 * Checks that DatasetView picks and orders rows or columns of a 3 by 2 dataset. It also checks
 * that the view is read-only while a DefaultDataset copy of it can be changed.
 */
package edu.mit.genome.dataobj;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class DatasetViewTest
{
    /**
     * Stored row after row, so r0 is 1, 2; r1 is 3, 4; r2 is 5, 6.
     */
    private static final Dataset DATASET = new DefaultDataset("d",
        new Matrix(3, 2, new float[] {1, 2, 3, 4, 5, 6}),
        Arrays.asList("r0", "r1", "r2"), Arrays.asList("d0", "d1", "d2"), Arrays.asList("c0", "c1"));

    @Test
    public void givenRowsInTheirOrderAndAllColumns()
    {
        Dataset view = new DatasetView(DATASET, "v", new int[] {2, 0}, null);
        assertEquals("v", view.toString());
        assertFalse(view.isMutable());
        assertEquals(Arrays.asList("r2", "r0"), view.getRowNames());
        assertEquals(Arrays.asList("d2", "d0"), view.getRowDescriptions());
        assertEquals(Arrays.asList("c0", "c1"), view.getColumnNames());
        assertArrayEquals(new float[] {5, 6}, view.getMatrix().getRow(0, new float[2]), 0f);
        // In the view, r2 comes before r0, so flat index 3 is r0's second value, 2.
        assertEquals(2f, view.getMatrix().getElementAtIndex(3), 0f);
    }

    @Test
    public void allRowsAndGivenColumns()
    {
        Dataset view = new DatasetView(DATASET, "v", null, new int[] {1});
        assertEquals(3, view.getMatrix().getRowCount());
        assertEquals(1, view.getMatrix().getColumnCount());
        assertEquals(Arrays.asList("c1"), view.getColumnNames());
        // The single column c1 holds 2, 4, 6, so flat index 2 is 6.
        assertEquals(6f, view.getMatrix().getElementAtIndex(2), 0f);
        assertTrue(new DefaultDataset(view, "copy").isMutable());
    }
}
