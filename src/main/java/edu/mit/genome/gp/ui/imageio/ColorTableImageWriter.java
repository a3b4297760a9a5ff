/*
 * Draws a scroll pane's view into one RGB image and writes it with ImageIO, and can draw the row
 * and column header views with it. The row header is placed to the left of the view and the column
 * header above it, so the view is shifted by the row header's width and the column header's
 * height. getImageWriterNamesFor lists the file suffixes ImageIO can write for this image type,
 * each wrapped in an ImageFormat, and saveImage takes one of those formats.
 */
package edu.mit.genome.gp.ui.imageio;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

/**
 * Writes a scroll pane's whole view at full size, with its row and column headers, to an image
 * file.
 */
public class ColorTableImageWriter
{
    private final JScrollPane pane;
    private final boolean with_headers;

    public ColorTableImageWriter(JScrollPane pane, boolean with_headers)
    {
        this.pane = pane;
        this.with_headers = with_headers;
    }

    /**
     * The formats that can write the RGB image that any component, the one given included, is
     * drawn into.
     */
    public static Object[] getImageWriterNamesFor(Component component)
    {
        // Only suffixes with a writer for TYPE_INT_RGB are kept, because that is the image type
        // saveImage draws into.
        ImageTypeSpecifier type = ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_INT_RGB);
        String[] suffixes = ImageIO.getWriterFileSuffixes();
        // Sorted so that the formats are offered in alphabetical order.
        Arrays.sort(suffixes);
        List formats = new ArrayList();
        for (int i = 0; i < suffixes.length; i++)
        {
            if (ImageIO.getImageWriters(type, suffixes[i]).hasNext())
                formats.add(new ImageFormat(suffixes[i]));
        }
        return formats.toArray();
    }

    /**
     * Writes the image and returns the file written, which has the format's extension added
     * when add_extension is set and the name lacks it.
     */
    public File saveImage(File file, ImageFormat format, boolean add_extension) throws IOException
    {
        // The check ignores case. With format png, a file named "Map.PNG" keeps its name, while
        // "map" becomes "map.png".
        final String dot_ext = "." + format;
        if (add_extension && !file.getName().toLowerCase().endsWith(dot_ext.toLowerCase()))
            file = new File(file.getPath() + dot_ext);

        Component view = pane.getViewport().getView();
        Component row_header = with_headers ? getView(pane.getRowHeader()) : null;
        Component column_header = with_headers ? getView(pane.getColumnHeader()) : null;
        // With headers 100 wide and 20 high around a 300 by 200 view, the image is 400 by 220, and
        // the view is drawn at (100, 20).
        final int left = row_header == null ? 0 : row_header.getWidth();
        final int top = column_header == null ? 0 : column_header.getHeight();
        final int width = left + view.getWidth();
        final int height = top + view.getHeight();

        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // The fill comes first so that any area no component covers, such as the top-left corner
        // beside both headers, stays white.
        g.setColor(Color.white);
        g.fillRect(0, 0, width, height);
        paint(g, view, left, top);
        paint(g, row_header, 0, top);
        paint(g, column_header, left, 0);
        g.dispose();

        // ImageIO.write returns false rather than throwing when no writer handles the format, so
        // that case is turned into an IOException here.
        if (!ImageIO.write(image, format.toString(), file))
            throw new IOException("No writer for the format " + format);
        return file;
    }

    private static Component getView(JViewport viewport)
    {
        return viewport == null ? null : viewport.getView();
    }

    private static void paint(Graphics2D g, Component component, int x, int y)
    {
        if (component == null)
            return;
        // The child graphics is translated to (x, y) and clipped to the component's size, so
        // printAll draws from the component's own origin.
        Graphics2D cg = (Graphics2D) g.create(x, y, component.getWidth(), component.getHeight());
        component.printAll(cg);
        cg.dispose();
    }
}
