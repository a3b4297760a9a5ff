/*
 * A Swing panel of display settings for a ColorTable: label visibility, data orientation, color
 * scheme and response, and fly-over text. The public setters only change which buttons are
 * selected so they match the given values; they never call the table. setColorTable attaches
 * listeners that pass each user change on to the table, and for color changes they also refresh
 * the LegendPanel's converter. Each call attaches a further set of listeners to the same buttons.
 * initComponents creates the controls with their starting selections, and the constructor then
 * puts the radio buttons into exclusive groups.
 */
package edu.mit.genome.gp.ui.pinkogram;

import edu.mit.genome.gp.ui.listeners.AbstractActionListener;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

//////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////
public class DisplayOptions  extends JPanel
{
    private JPanel      show_labelsPanel;
    /**
     * Package-visible and checked by default. setColorTable's label listener reads the state of
     * this box and the row box.
     */
    JCheckBox   show_col_labelsCheckBox;
    JCheckBox   show_row_labelsCheckBox;
    private JPanel      orientationPanel;
    /**
     * Listeners tell orientation clicks apart by comparing the event source with this button. Any
     * other source counts as Transposed.
     */
    JRadioButton standardRadioButton;
    private JRadioButton transposedRadioButton;
    private JPanel      color_schemePanel;
    /**
     * Absolute, Global and Relative form one exclusive group. Absolute starts selected.
     */
    JRadioButton absoluteRadioButton;
    JRadioButton globalRadioButton;
    JRadioButton relativeRadioButton;
    private ButtonGroup buttonGroup1;
    private JLabel              jLabel1;
    /**
     * Linear and Logarithmic sit in the color scheme panel but have their own group, so a response
     * choice never clears the scheme choice.
     */
    JRadioButton        log_colorRadioButton;
    JRadioButton        linear_colorRadioButton;
    private JPanel              jPanel1;
    /**
     * Only this fly-over box changes the table. The top and right boxes are disabled in
     * initComponents.
     */
    JCheckBox           grid_flyoverCheckBox;
    JCheckBox           top_flyoverCheckBox;
    JCheckBox           right_flyoverCheckBox;

    //////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////
    public DisplayOptions()
    {
        // Must come first, because the buttons grouped below are created there.
        initComponents();
        // Three separate groups keep orientation, scheme and response independent of one another.
        // The starting selections (Standard, Absolute, Linear) come from initComponents.
        ButtonGroup bg = new ButtonGroup();
        bg.add(standardRadioButton);
        bg.add(transposedRadioButton);
        bg = new ButtonGroup();
        bg.add(relativeRadioButton);
        bg.add(absoluteRadioButton);
        bg.add(globalRadioButton);
        bg = new ButtonGroup();
        bg.add(linear_colorRadioButton);
        bg.add(log_colorRadioButton);

    }


    //////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////
    public final void setDataOrientation(TableOrientation orientation)
    {
        // Any value other than NORMAL, null included, selects Transposed. Because the buttons
        // share a group, selecting one deselects the other. The table is not called.
        if (orientation == TableOrientation.NORMAL)
            standardRadioButton.setSelected(true);
        else
            transposedRadioButton.setSelected(true);
    }

    //////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////
    public final void setColorScheme(ColorRelationship color_scheme)
    {
        // Anything other than ABSOLUTE or GLOBAL selects Relative. Like setDataOrientation, this
        // does not notify the table.
        if (color_scheme == ColorRelationship.ABSOLUTE)
            absoluteRadioButton.setSelected(true);
        else if (color_scheme == ColorRelationship.GLOBAL)
            globalRadioButton.setSelected(true);
        else
            relativeRadioButton.setSelected(true);
    }

    //////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////
    public final void selectRowLabel(boolean val)
    {
        // Only changes the check mark. The label listener runs on user action events, so the
        // table's row labels stay as they are here.
        show_row_labelsCheckBox.setSelected(val);
    }

    //////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////
    public final void selectColumnLabel(boolean val)
    {
        show_col_labelsCheckBox.setSelected(val);
    }

    //////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////
    final void setColorTable(final ColorTable table, final LegendPanel legend_panel)
    {


        // ---------------
        ActionListener orient_button_listener = new AbstractActionListener()
        {
            // One listener serves both orientation buttons. Since only those two register it,
            // anything that is not Standard is taken as Transposed.
            @Override
            protected final void doAction(ActionEvent e) throws Throwable
            {
                // If the table rejects the orientation, the button of the table's orientation is
                // selected again and the exception is rethrown to AbstractActionListener.
                try
                {
                    if (e.getSource() == standardRadioButton)
                        table.setDataOrientation(TableOrientation.NORMAL);
                    else
                        table.setDataOrientation(TableOrientation.TRANSPOSED);
                }
                catch (Exception err)
                {
                    // The buttons are set back from table.isTransposed(), not from the click.
                    // Example: the table refuses TRANSPOSED and stays normal, so Standard is
                    // selected again and the group matches the table.
                    setDataOrientation(table.isTransposed() ?
                        TableOrientation.TRANSPOSED : TableOrientation.NORMAL);
                    throw err;
                }
            }
        };

        // The same listener object is added to both buttons, and setColorTable never removes any
        // listener.
        standardRadioButton.addActionListener(orient_button_listener);
        transposedRadioButton.addActionListener(orient_button_listener);

        // -------------------------
        ActionListener scheme_listener = new AbstractActionListener()
        {
            @Override
            protected void doAction(ActionEvent e)
            {
                // The five color buttons share this listener. The event source decides whether the
                // table gets a new scheme or a new response, and only one setter is called per
                // event.
                Object source = e.getSource();

                if (source == absoluteRadioButton)
                    table.setColorScheme(ColorRelationship.ABSOLUTE);
                else if ( source == relativeRadioButton)
                    table.setColorScheme(ColorRelationship.RELATIVE);
                else if (source == globalRadioButton)
                    table.setColorScheme(ColorRelationship.GLOBAL);
                else if (source == linear_colorRadioButton)
                    table.setColorResponse(ColorResponse.LINEAR);
                else if (source == log_colorRadioButton)
                    table.setColorResponse(ColorResponse.LOG);

                // Runs after any of the five buttons, so the legend always gets the table's
                // current converter. Only Absolute passes ABSOLUTE; Relative and Global both pass
                // RELATIVE. Example: clicking Global sets GLOBAL on the table but RELATIVE on the
                // legend.
                legend_panel.setColorConverter(table.getColorConverter(),
                    (absoluteRadioButton.isSelected() ?
                     ColorRelationship.ABSOLUTE : ColorRelationship.RELATIVE));
            }
        };
        absoluteRadioButton.addActionListener(scheme_listener);
        relativeRadioButton.addActionListener(scheme_listener);
        globalRadioButton.addActionListener(scheme_listener);
        linear_colorRadioButton.addActionListener(scheme_listener);
        log_colorRadioButton.addActionListener(scheme_listener);

        // -------------------------
        ActionListener label_listener = new AbstractActionListener()
        {
            @Override
            protected void doAction(ActionEvent e)
            {
                // Anything other than the row box is taken to be the column box. Each branch
                // passes that box's own new state to the table.
                if (e.getSource() == show_row_labelsCheckBox)
                    table.showRowLabels(show_row_labelsCheckBox.isSelected());
                else
                    table.showColumnLabels(show_col_labelsCheckBox.isSelected());
            }
        };

        show_row_labelsCheckBox.addActionListener(label_listener);
        show_col_labelsCheckBox.addActionListener(label_listener);

        // ---------------------------------------
        ActionListener flyover_text_listener= new AbstractActionListener()
        {
            @Override
            protected void doAction(ActionEvent e)
            {
                // The cast holds because only the three fly-over check boxes add this listener.
                JCheckBox source = (JCheckBox)e.getSource();
                final boolean show = source.isSelected();

                // Only the grid box reaches the table. The top and right boxes start disabled, so
                // the user cannot click them, and the last branch only prints to standard error.
                if (source == grid_flyoverCheckBox)
                    table.setToolTipTextEnabled(show);
                else if (source == top_flyoverCheckBox ||
                         source == right_flyoverCheckBox)
                {
                    // header fly-over text is not handled yet
                }
                else
                    System.err.println("unkown event source: "+source);
            }
        };

        grid_flyoverCheckBox.addActionListener(flyover_text_listener);
        top_flyoverCheckBox.addActionListener(flyover_text_listener);
        right_flyoverCheckBox.addActionListener(flyover_text_listener);

    }

    /////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////// 
    private void initComponents()
    {
        // Creates every control, then sets their starting states: both label boxes and all three
        // fly-over boxes checked, Standard, Absolute and Linear selected. The constructor and
        // setColorTable then work on these instances.
        buttonGroup1 = new ButtonGroup();
        show_labelsPanel = new JPanel();
        show_row_labelsCheckBox = new JCheckBox();
        show_col_labelsCheckBox = new JCheckBox();
        orientationPanel = new JPanel();
        standardRadioButton = new JRadioButton();
        transposedRadioButton = new JRadioButton();
        color_schemePanel = new JPanel();
        relativeRadioButton = new JRadioButton();
        globalRadioButton = new JRadioButton();
        absoluteRadioButton = new JRadioButton();
        jLabel1 = new JLabel();
        linear_colorRadioButton = new JRadioButton();
        log_colorRadioButton = new JRadioButton();
        jPanel1 = new JPanel();
        grid_flyoverCheckBox = new JCheckBox();
        top_flyoverCheckBox = new JCheckBox();
        right_flyoverCheckBox = new JCheckBox();
        GridBagConstraints gridBagConstraints2;

        // The outer grid holds two rows. The labels panel and the orientation panel make up the
        // first; the color scheme panel and the fly-over panel make up the second.
        setLayout(new GridBagLayout());

        show_labelsPanel.setBorder(new TitledBorder(null, "Show labels", TitledBorder.LEFT, TitledBorder.DEFAULT_POSITION));
        show_row_labelsCheckBox.setSelected(true);
        show_row_labelsCheckBox.setText("Row Labels");
        show_labelsPanel.add(show_row_labelsCheckBox);

        show_col_labelsCheckBox.setSelected(true);
        show_col_labelsCheckBox.setText("Column labels");
        show_labelsPanel.add(show_col_labelsCheckBox);

        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        add(show_labelsPanel, gridBagConstraints2);

        orientationPanel.setBorder(new TitledBorder(null, "Data Orientation", TitledBorder.LEFT, TitledBorder.DEFAULT_POSITION));
        standardRadioButton.setToolTipText("Same orientation as the data");
        standardRadioButton.setSelected(true);
        standardRadioButton.setText("Standard");
        orientationPanel.add(standardRadioButton);

        transposedRadioButton.setToolTipText("Displays the data as if it were " + "transposed");
        transposedRadioButton.setText("Transposed");
        orientationPanel.add(transposedRadioButton);

        gridBagConstraints2 = new GridBagConstraints();
        // A gridwidth of 0 makes the orientation panel the last cell of the first row, so the
        // color scheme panel starts a new row.
        gridBagConstraints2.gridwidth = 0;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        add(orientationPanel, gridBagConstraints2);

        // Inside this panel, Relative, Global and Absolute fill one row, the "Color response:"
        // label takes its own row, and Linear and Logarithmic share the last row.
        color_schemePanel.setLayout(new GridBagLayout());

        color_schemePanel.setBorder(new TitledBorder(null, "Color Scheme", TitledBorder.LEFT, TitledBorder.DEFAULT_POSITION));
        relativeRadioButton.setText("Relative");
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        color_schemePanel.add(relativeRadioButton, gridBagConstraints2);

        globalRadioButton.setText("Global");
        color_schemePanel.add(globalRadioButton, new GridBagConstraints());

        absoluteRadioButton.setSelected(true);
        absoluteRadioButton.setText("Absolute");
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridwidth = 0;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        // Absolute's gridwidth of 0 ends the scheme row, which is why the label added next starts
        // below it.
        color_schemePanel.add(absoluteRadioButton, gridBagConstraints2);

        jLabel1.setText("Color response:");
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridwidth = 0;
        // Adds 5 pixels of internal height above and below the label's text. The anchor puts the
        // label at the left of its row.
        gridBagConstraints2.ipady = 5;
        gridBagConstraints2.anchor = GridBagConstraints.WEST;
        color_schemePanel.add(jLabel1, gridBagConstraints2);

        linear_colorRadioButton.setSelected(true);
        linear_colorRadioButton.setText("Linear");
        color_schemePanel.add(linear_colorRadioButton, new GridBagConstraints());

        log_colorRadioButton.setText("Logarithmic");
        color_schemePanel.add(log_colorRadioButton, new GridBagConstraints());

        gridBagConstraints2 = new GridBagConstraints();
        // RELATIVE makes the color scheme panel the next-to-last cell of its row, so the fly-over
        // panel added after it completes the row.
        gridBagConstraints2.gridwidth = GridBagConstraints.RELATIVE;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        add(color_schemePanel, gridBagConstraints2);

        // Zero rows and one column stack the three fly-over boxes vertically, adding rows as
        // needed.
        jPanel1.setLayout(new GridLayout(0, 1));

        jPanel1.setBorder(new TitledBorder(null, "Enable Fly-over Text", TitledBorder.LEFT, TitledBorder.DEFAULT_POSITION));
        grid_flyoverCheckBox.setSelected(true);
        grid_flyoverCheckBox.setText("In Color Grid");
        jPanel1.add(grid_flyoverCheckBox);

        top_flyoverCheckBox.setSelected(true);
        top_flyoverCheckBox.setText("In Top Header");
        // Starts checked but disabled, so the user cannot toggle it. The right header box below is
        // set up the same way.
        top_flyoverCheckBox.setEnabled(false);
        jPanel1.add(top_flyoverCheckBox);

        right_flyoverCheckBox.setSelected(true);
        right_flyoverCheckBox.setText("In Right Header");
        right_flyoverCheckBox.setEnabled(false);
        jPanel1.add(right_flyoverCheckBox);

        add(jPanel1, new GridBagConstraints());

    } //GEN-END:initComponents

}
