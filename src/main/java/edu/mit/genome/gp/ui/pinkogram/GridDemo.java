/*
 * Draws a grid of lines every 10 pixels, in a settable color, over a blue panel with an etched
 * border.
 */
package edu.mit.genome.gp.ui.pinkogram;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public class GridDemo extends JPanel
{
    public GridDemo()
    {
        initComponents();
    }

    public final void setGridColor(Color c)
    {
        // repaint only requests a later paint, so assigning the color afterwards still takes
        // effect in that paint.
        repaint();
        grid_color = c;
    }

    public final Color getGridColor()
    {
        return grid_color;
    }


    public void paint(Graphics g)
    {
        super.paint(g);
        final int how_often = 10;

        g.setColor(grid_color);

        // Lines start at 10, not 0: a width of 35 gives vertical lines at x = 10, 20 and 30, drawn
        // over whatever super.paint painted.
        final int w = getWidth();
        final int h = getHeight();

        // vertical grid lines, then horizontal ones
        for (int x = how_often; x < w; x+=how_often)
        {
            g.drawLine(x, 0, x, h);
        }

        for (int y = how_often; y < h; y+=how_often)
        {
            g.drawLine(0, y, w, y);
        }

    }

    private void initComponents()
    {
        setLayout(null);

        setBorder(new EtchedBorder());
        setBackground(Color.blue);
        setPreferredSize(new Dimension(100, 100));
        setMinimumSize(new Dimension(50, 50));

    }

    private Color grid_color = Color.black;



}
