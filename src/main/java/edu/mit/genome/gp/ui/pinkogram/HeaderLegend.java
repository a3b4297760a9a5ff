package edu.mit.genome.gp.ui.pinkogram;

import edu.mit.genome.gp.ui.category.ColorLabelCell;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * The legends of one side of the heat map, under that side's title: one titled box per
 * categorized label column, one entry per category, its text on its colour.
 */
public class HeaderLegend extends JPanel
{
    public HeaderLegend(String title)
    {
        super(new GridLayout(0, 1));
        setBorder(new TitledBorder(null, title, TitledBorder.LEFT, TitledBorder.DEFAULT_POSITION));
    }

    final void addPanel(ColorLabelCell[] cells, String title)
    {
        JPanel panel = new JPanel(new GridLayout(0, 1));
        panel.setBackground(Color.white);
        panel.setBorder(new TitledBorder(null, title, TitledBorder.LEFT, TitledBorder.DEFAULT_POSITION));
        for (int i = 0; i < cells.length; i++)
        {
            JLabel label = new JLabel(String.valueOf(cells[i]));
            label.setOpaque(true);
            label.setBackground(cells[i].getColor());
            panel.add(label);
        }
        add(panel);
        revalidate();
    }
}
