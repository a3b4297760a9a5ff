package edu.mit.genome.gp.ui.pinkogram;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * A row of colour boxes from a ColorConverter, each with the value it stands for written under
 * it. The converter is only read, so drawing the legend never changes what the table paints.
 */
public class ColorGridLegendPanel extends JPanel
{
    private static final int NUM = 9;
    private static final int BOX_WIDTH = 40;
    private static final int BOX_HEIGHT = 16;
    private static final int GAP = 4;

    private final Color[] colors = new Color[NUM];
    private final float[] values = new float[NUM];

    /** The colours of the converter's own range */
    final void setAbsoluteGrid(ColorConverter converter)
    {
        for (int i = 0; i < NUM; i++)
        {
            values[i] = converter.min + (converter.max - converter.min) * i / (NUM - 1);
            colors[i] = converter.getColor(values[i]);
        }
        repaint();
    }

    /** The converter's colours from its lowest to its highest, labelled min to max */
    final void setRelativeGrid(ColorConverter converter, float min, float max)
    {
        for (int i = 0; i < NUM; i++)
        {
            values[i] = min + (max - min) * i / (NUM - 1);
            colors[i] = converter.getColorAt(2f * i / (NUM - 1) - 1f);
        }
        repaint();
    }

    public Dimension getPreferredSize()
    {
        FontMetrics fm = getFontMetrics(getFont());
        return new Dimension(NUM * BOX_WIDTH + 2 * GAP, BOX_HEIGHT + fm.getHeight() + 3 * GAP);
    }

    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        if (colors[0] == null)
            return;
        FontMetrics fm = g.getFontMetrics();
        for (int i = 0; i < NUM; i++)
        {
            final int x = GAP + i * BOX_WIDTH;
            g.setColor(colors[i]);
            g.fillRect(x, GAP, BOX_WIDTH, BOX_HEIGHT);
            g.setColor(getForeground());
            g.drawRect(x, GAP, BOX_WIDTH, BOX_HEIGHT);
            // two decimals at most, and none for a whole number
            float value = Math.round(values[i] * 100f) / 100f;
            String text = value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
            g.drawString(text, x + (BOX_WIDTH - fm.stringWidth(text)) / 2,
                         2 * GAP + BOX_HEIGHT + fm.getAscent());
        }
    }
}
