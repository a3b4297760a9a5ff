package edu.mit.genome.gp.ui.pinkogram;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

/**
 * Renders a table cell as a block of icon's colour, which setValue sets from the cell's value.
 * Selected cells are outlined.
 */
public abstract class AbstractColorTableCellRenderer extends JLabel implements TableCellRenderer
{
    private static final Border SELECTED_BORDER = BorderFactory.createLineBorder(Color.black);

    protected final ColorIcon icon = new ColorIcon();

    /** The row being drawn */
    protected int current_row = -1;

    public final Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column)
    {
        current_row = row;
        setValue(value);
        setBorder(isSelected ? SELECTED_BORDER : null);
        return this;
    }

    public abstract void setValue(Object value);

    /** Forgets what was set up for the rows drawn so far */
    public abstract void reset();

    /**
     * Fills the whole component it is drawn on with its colour.
     */
    protected static class ColorIcon implements Icon
    {
        public Color color;

        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            g.setColor(color);
            g.fillRect(0, 0, c.getWidth(), c.getHeight());
        }

        public int getIconWidth()
        {
            return 0;
        }

        public int getIconHeight()
        {
            return 0;
        }
    }
}
