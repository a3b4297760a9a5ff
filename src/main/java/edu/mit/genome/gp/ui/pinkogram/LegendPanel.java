/*
 * Holds a white, scrollable column of color legends: a ColorGridLegendPanel for the data colors,
 * followed by one HeaderLegend per header side that has category colors. addPanel routes each set
 * of labeled color cells to the legend for its side, creating that legend on first use and caching
 * it by title. setColorConverter configures the color grid for either a relative or an absolute
 * scheme. clearAllPanels drops every header legend while keeping the color grid, and the inner
 * scroll pane is exposed through getScrollPane.
 */
package edu.mit.genome.gp.ui.pinkogram;

import edu.mit.genome.gp.ui.category.ColorLabelCell;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.HashMap;

import javax.swing.JPanel;
import javax.swing.JScrollPane;


/** Panel to display the legends objects for headers
 *
 */
public class LegendPanel extends JPanel {

    public LegendPanel() {
        setBackground(Color.white);
        initComponents();
        jScrollPane1.setBackground(Color.white);
        jScrollPane1.getViewport().setBackground(Color.white);
        scrollingPanel.setBackground(Color.white);
    }
    /** The color converter which this panel will be
     * displaying colors for.
     */
    final void setColorConverter(ColorConverter converter, ColorRelationship scheme) {
        
        System.out.println("setting the color grid to be "+scheme+" grid ");
        // A relative scheme draws the grid over the fixed range -3 to 3; any other scheme uses the
        // converter's absolute grid.
        if (scheme == ColorRelationship.RELATIVE){
            colorGridLegendPanel.setRelativeGrid(converter, -3f, 3f);
        }
        else{
          colorGridLegendPanel.setAbsoluteGrid(converter);
        }
    }
    
    public final void addPanel(ColorLabelCell[] color_cells, String title, HeaderOrientation orientation) {

        // A null or empty cell array adds nothing and creates no header legend.
        if (color_cells == null || color_cells.length == 0){
            return;
        }

        HeaderLegend header_legend = null;

        // keys: 0 top, 1 bottom, 2 right, 3 left
        switch (orientation.key) {
            // Each orientation key maps to a fixed title that doubles as the cache key, so all
            // cells for one side land in the same legend.
            case 0:
                header_legend = getHeaderPanel("Top Header");
                break;
            case 1:

                header_legend = getHeaderPanel("Bottom Header");


                break;
            case 2:
                header_legend = getHeaderPanel("Right Header");
                break;
            case 3:
                header_legend = getHeaderPanel("Left Header");
                break;
            // A key outside 0 to 3 is rejected before any legend is created.
            default:
                throw new IllegalArgumentException("Unkown orientation: " + orientation);
        }

        header_legend.addPanel(color_cells, title);
        
    }

    private final HeaderLegend getHeaderPanel(String title) {
        HeaderLegend hleg = (HeaderLegend)hashmap.get(title);
        // On a cache miss a new legend is created, added and cached; e.g. two addPanel calls for
        // the top header share one "Top Header" legend.
        if (hleg == null){
            hleg = createHeaderPanel(title);
        }
        return hleg;
    }

    /**
     * Adds the new legend to the scrolling panel after whatever is already there, filling its cell
     * and sharing spare space, and records it in the map so getHeaderPanel reuses it.
     */
    private final HeaderLegend createHeaderPanel(String title) {

        HeaderLegend head_legend = new HeaderLegend(title);
        GridBagConstraints gc = new GridBagConstraints();
        gc.weighty = 1d;
        gc.weightx = 1d;
        gc.fill = GridBagConstraints.BOTH;
        head_legend.setBackground(Color.white);
        scrollingPanel.add(head_legend, gc);
        hashmap.put(title, head_legend);
        return head_legend;
    }

    public final void clearAllPanels() {

        // Clearing both the map and the panel keeps them in step; clearing only the map would
        // leave old legends on screen and add duplicates on the next addPanel.
        hashmap.clear();
        scrollingPanel.removeAll();

        // The color grid is re-added with the same constraints initComponents uses, so it stays
        // the first, full-width row above later header legends.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        colorGridLegendPanel.setBackground(Color.white);
        scrollingPanel.add(colorGridLegendPanel, gridBagConstraints1);


    }

    public  final boolean isDisplayingLegends() {
        return true;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jScrollPane2 = new JScrollPane();
        jScrollPane1 = new JScrollPane();
        scrollingPanel = new JPanel();
        colorGridLegendPanel = new ColorGridLegendPanel();

        setLayout(new GridBagLayout());

        scrollingPanel.setLayout(new GridBagLayout());

        colorGridLegendPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints3.weightx = 1.0;
        gridBagConstraints3.weighty = 1.0;
        scrollingPanel.add(colorGridLegendPanel, gridBagConstraints3);

        // scrollingPanel sits in jScrollPane1, which is itself the view of jScrollPane2; only the
        // outer pane is added to this panel, while getScrollPane returns the inner one.
        jScrollPane1.setViewportView(scrollingPanel);

        jScrollPane2.setViewportView(jScrollPane1);

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        add(jScrollPane2, gridBagConstraints1);

    }                                                   

    final JScrollPane getScrollPane() {
        return jScrollPane1;
    }

    private boolean no_panels = true;
    /**
     * Maps legend titles such as "Top Header" to their HeaderLegend; addPanel only ever uses four
     * titles.
     */
    private HashMap hashmap = new HashMap(6);
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane1;
    private JPanel scrollingPanel;
    private ColorGridLegendPanel colorGridLegendPanel;
}
