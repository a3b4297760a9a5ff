/*
 * Puts a ColorTable on a 2 by 3 dataset in a packed scroll pane, with DisplayOptions bound to it.
 * The tests read cell colours by preparing each cell's renderer, and drive the table by clicking
 * the options' buttons. The checks cover the colour schemes, the converter's mapping of range and
 * mean, transposition with its selections and tooltips, hiding and showing the label headers, and
 * the exported PNG's size and pixels.
 */
package edu.mit.genome.gp.ui.pinkogram;

import static org.junit.Assert.*;

import edu.mit.genome.dataobj.Dataset;
import edu.mit.genome.dataobj.DefaultDataset;
import edu.mit.genome.dataobj.Matrix;
import edu.mit.genome.gp.ui.imageio.ColorTableImageWriter;
import edu.mit.genome.gp.ui.imageio.ImageFormat;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ColorTableTest
{
    /**
     * Row 0 is 0, 4000, 8000 (mean 4000) and row 1 is 100, 200, 600 (mean 300). Over all six
     * values the mean is 12900 / 6 = 2150.
     */
    static final Dataset DATASET = new DefaultDataset("d",
        new Matrix(2, 3, new float[] {0, 4000, 8000, 100, 200, 600}),
        Arrays.asList("r0", "r1"), Arrays.asList("d0", "d1"), Arrays.asList("c0", "c1", "c2"));

    private ColorTable table;
    private DisplayOptions options;
    private JScrollPane pane;
    /**
     * JUnit makes a fresh instance for each test, so every test gets its own frame, and tearDown
     * disposes it.
     */
    private JFrame frame = new JFrame();

    @Before
    public void setUp()
    {
        table = new ColorTable(DATASET);
        pane = new JScrollPane(table);
        options = new DisplayOptions();
        options.setColorTable(table, new LegendPanel());
        frame.getContentPane().add(pane);
        // Packing lays out the pane, which gives the row and column headers the sizes the image
        // test relies on.
        frame.pack();
    }

    @After
    public void tearDown()
    {
        frame.dispose();
    }

    /** A button that the panel keeps private, found by its text */
    private static AbstractButton button(Container container, String text)
    {
        for (Component component : container.getComponents())
        {
            if (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText()))
                return (AbstractButton) component;
            // Searches nested containers depth first and returns the first button whose text
            // matches.
            if (component instanceof Container && button((Container) component, text) != null)
                return button((Container) component, text);
        }
        return null;
    }

    private Color color(int row, int column)
    {
        // Preparing the renderer for this cell sets its icon's colour, which is then read back.
        table.prepareRenderer(table.getCellRenderer(row, column), row, column);
        return ((AbstractColorTableCellRenderer) table.getCellRenderer(row, column)).icon.color;
    }

    @Test
    public void colorSchemesAndResponses()
    {
        // Absolute: 0 to 8000, whatever the row
        assertEquals(Color.blue, color(0, 0));
        // On the absolute scale of 0 to 8000, 4000 is the white midpoint. Row 1's 600 is far below
        // 8000, so it is not red.
        assertEquals(Color.white, color(0, 1));
        assertEquals(Color.red, color(0, 2));
        assertNotEquals(Color.red, color(1, 2));
        // Relative: the row's own minimum, mean (300) and maximum
        options.relativeRadioButton.doClick();
        assertEquals(Color.blue, color(1, 0));
        assertEquals(Color.red, color(1, 2));
        assertEquals(Color.red, color(0, 2));
        // Global: the whole matrix, 0 to 8000 around the mean 2150
        options.globalRadioButton.doClick();
        assertEquals(Color.blue, color(0, 0));
        assertEquals(Color.red, color(0, 2));
        // Under the global scale, row 1's 600 falls between the mean 2150 and the minimum. Its
        // linear and log colours differ, and switching back to linear restores the first colour.
        Color linear = color(1, 2);
        options.log_colorRadioButton.doClick();
        Color log = color(1, 2);
        assertNotEquals(linear, log);
        assertEquals(Color.blue, color(0, 0));
        options.linear_colorRadioButton.doClick();
        assertEquals(linear, color(1, 2));
    }

    @Test
    public void converterRangeAndMean()
    {
        ColorConverter converter = table.getColorConverter();
        // The third argument is the white point, 2. getColorAt(0.5) matches 6, halfway from 2 to
        // the maximum 10, and -0.5 matches 1, halfway from 2 to the minimum 0. A value above the
        // maximum, such as 20, gives full red.
        converter.setParams(0f, 10f, 2f);
        assertEquals(Color.white, converter.getColor(2f));
        assertEquals(converter.getColor(6f), converter.getColorAt(0.5f));
        assertEquals(converter.getColor(1f), converter.getColorAt(-0.5f));
        assertEquals(Color.red, converter.getColor(20f));
        // With a mean of negative infinity, 5 still maps to white. So does a range where the
        // minimum, maximum and mean are all 3.
        converter.setParams(0f, 10f, Float.NEGATIVE_INFINITY);
        assertEquals(Color.white, converter.getColor(5f));
        converter.setParams(3f, 3f, 3f);
        assertEquals(Color.white, converter.getColor(3f));
    }

    @Test
    public void transposedShowsColumnsAsRowsAndKeepsTheSelections()
    {
        // Selects dataset row 1, column 2, which is the cell holding 600.
        table.changeSelection(1, 2, false, false);
        button(options, "Transposed").doClick();
        assertEquals(3, table.getRowCount());
        assertEquals(2, table.getColumnCount());
        // The headers keep selections in the dataset's own indices. So after transposing, the row
        // header still holds dataset row 1, and the selected table cell becomes (2, 1).
        assertArrayEquals(new int[] {1}, table.getRowHeader().getSelectedIndices());
        assertArrayEquals(new int[] {2}, table.getColumnHeader().getSelectedIndices());
        assertTrue(table.isCellSelected(2, 1));
        // Transposed, the dataset's column names run down the left of the pane.
        assertSame(table.getColumnHeader(), pane.getRowHeader().getView());
        Rectangle cell = table.getCellRect(2, 1, false);
        MouseEvent at_cell = new MouseEvent(table, MouseEvent.MOUSE_MOVED, 0, 0,
            cell.x + 1, cell.y + 1, 0, false);
        // The tooltip names the column first, then the row, then the value. Unticking the grid
        // flyover box turns tooltips off.
        assertEquals("c2, r1: 600.0", table.getToolTipText(at_cell));
        options.grid_flyoverCheckBox.doClick();
        assertNull(table.getToolTipText(at_cell));
        options.standardRadioButton.doClick();
        assertEquals(2, table.getRowCount());
        assertTrue(table.isCellSelected(1, 2));
    }

    @Test
    public void labelsHideAndShow()
    {
        assertSame(table.getRowHeader(), pane.getRowHeader().getView());
        // Each click of a label box removes or restores that header's view in the scroll pane.
        options.show_row_labelsCheckBox.doClick();
        assertNull(pane.getRowHeader().getView());
        assertSame(table.getColumnHeader(), pane.getColumnHeader().getView());
        options.show_col_labelsCheckBox.doClick();
        assertNull(pane.getColumnHeader().getView());
        options.show_row_labelsCheckBox.doClick();
        assertSame(table.getRowHeader(), pane.getRowHeader().getView());
    }

    @Test
    public void imageHoldsTheHeatMapAndItsLabels() throws Exception
    {
        // The temporary file has no suffix; saveImage adds ".png" and returns the file it actually
        // wrote.
        File file = File.createTempFile("heat", "");
        file.deleteOnExit();
        ImageFormat png = null;
        for (Object format : ColorTableImageWriter.getImageWriterNamesFor(table))
            if (format.toString().equals("png"))
                png = (ImageFormat) format;
        File written = new ColorTableImageWriter(pane, true).saveImage(file, png, true);
        written.deleteOnExit();
        assertEquals(file.getPath() + ".png", written.getPath());
        BufferedImage image = ImageIO.read(written);
        final int left = table.getRowHeader().getWidth();
        final int top = table.getColumnHeader().getHeight();
        assertTrue(left > 0 && top > 0);
        // The image is the row header's width plus three cells wide, and the column header's
        // height plus two cells tall.
        assertEquals(left + 3 * ColorTable.CELL_SIZE, image.getWidth());
        assertEquals(top + 2 * ColorTable.CELL_SIZE, image.getHeight());
        // A point 5 pixels into the cell for row 0, column 2 holds 8000, which is red on the
        // absolute scale.
        assertEquals(Color.red.getRGB(), image.getRGB(left + 2 * ColorTable.CELL_SIZE + 5, top + 5));
    }
}
