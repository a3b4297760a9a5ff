/*
 * Builds a Swing tab that derives new datasets from the row and column labels selected in a color
 * table, and saves the table and its legend as image files. A host wires it up with
 * setImageComponents and setLegendPanel. createDataset then reads the two LabelSubsetPanel
 * selections against the table's dataset. The image format list is filled lazily the first time
 * the panel is shown. Both save actions run through one shared listener and take a path from a
 * file dialog seeded from saved_file. They report any IOException or RuntimeException to the user
 * instead of rethrowing it.
 */
package edu.mit.genome.gp.ui.pinkogram;

import edu.mit.genome.dataobj.Dataset;
import edu.mit.genome.dataobj.DatasetView;
import edu.mit.genome.dataobj.DefaultDataset;
import edu.mit.genome.gp.ui.imageio.ColorTableImageWriter;
import edu.mit.genome.gp.ui.imageio.ImageFormat;
import edu.mit.genome.gp.ui.imageio.ImageWriterFactory;
import edu.mit.genome.gp.ui.listeners.AbstractActionListener;
import edu.mit.genome.gp.util.AbstractReporter;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

public class ExportDataPanel extends JPanel implements ComponentListener, CreateDatasetPanel.DatasetSource
{
    private JPanel subsetPanel;
    private LabelSubsetPanel rowSubsetPanel;
    private LabelSubsetPanel colSubsetPanel;
    private CreateDatasetPanel createDatasetPanel1;
    private JPanel export_imagePanel;
    private JCheckBox only_label_selectedCheckBox;
    private JLabel jLabel1;
    private JComboBox encodersComboBox;
    JButton copy_to_clipboardButton;
    private JPanel jPanel3;
    JButton save_imageButton;
    JButton save_legend_imageButton;

    public ExportDataPanel()
    {
        initComponents();

        // Created outside initComponents; it receives the shared listener below.
        save_legend_imageButton = new JButton("Save Legend image...");

        // Takes the clipboard button back out of the export panel after initComponents added it,
        // so it is not shown even though it still gets the listener.
        export_imagePanel.remove(copy_to_clipboardButton);

        // add listeners to buttons
        ActionListener listener =
        new AbstractActionListener()
        {
            // Dispatches on the identity of the event source, so every button registered below
            // must match one branch; any other source throws IllegalArgumentException.
            public final void doAction(ActionEvent e)
            {
                Object source = e.getSource();
                if (source == copy_to_clipboardButton)
                {
                    JOptionPane.showMessageDialog(ExportDataPanel.this, "Copy to clipboard not yet implemented");
                }
                else if (source == save_imageButton)
                {
                    saveTableImage();
                    System.out.println("saveTableImage returned");
                }
                else if (source == save_legend_imageButton)
                {
                    saveLegendImage();
                }
                else
                {
                    throw new IllegalArgumentException("Unkown event source: " + source);
                }

            }
        };
        copy_to_clipboardButton.addActionListener(listener);
        save_imageButton.addActionListener(listener);
        save_legend_imageButton.addActionListener(listener);

        // Listens to its own show and hide events so componentShown can fill the format list and
        // toggle the subset panels.
        addComponentListener(this);
    }

    /**
     * Set by setImageComponents; createDataset and saveTableImage use pane and color_table, so
     * that call must come first.
     */
    private JScrollPane pane;
    private ColorTable color_table;
    private LegendPanel legend_panel;

    /**
     * Only the first call with a non-null pane takes effect; later calls return at once, so the
     * subset panels stay bound to one table's headers. The row panel is passed true and the column
     * panel false as the second argument.
     */
    final void setImageComponents(JScrollPane pane, ColorTable color_table)
    {
        if (this.pane != null)
        {
            return; // already initialized
        }

        this.pane = pane;
        this.color_table = color_table;


        // initialize subset panel
        createDatasetPanel1.setDatasetSource(this);
        rowSubsetPanel.setTable(color_table.getRowHeader(), true);
        colSubsetPanel.setTable(color_table.getColumnHeader(), false);

    }


    /**
     * Used to list the image formats and as the source of every legend image, so it must be set
     * before either save action runs.
     */
    final void setLegendPanel(LegendPanel panel)
    {
        legend_panel = panel;
    }

    /**
     * Returns the full dataset, a row and/or column view of it, or null when a needed selection is
     * empty. For example, keeping all rows with columns {0, 2} selected gives a DatasetView with
     * null rows and those two column indices. With no rows ticked and all columns kept, the result
     * is null.
     */
    public Dataset createDataset(String name)
    {
        final Dataset original = color_table.getDataset();

        boolean all_row_labels = rowSubsetPanel.isUseAllLabels();
        boolean all_col_labels = colSubsetPanel.isUseAllLabels();

        final int[] rows2include = rowSubsetPanel.getSelectedIndices();
        final int[] cols2include = colSubsetPanel.getSelectedIndices();

        final int row_len = rows2include.length;
        final int col_len = cols2include.length;

        // With both axes set to all labels no view is built: a mutable original is wrapped in a
        // new DefaultDataset under the given name, and an immutable one is returned itself,
        // ignoring the name.
        if (all_row_labels && all_col_labels)
        {
            return original.isMutable() ? new DefaultDataset(original, name) : original;
        }

        // Returns null when both selections are empty, even if one axis is set to all labels.
        if (row_len == 0 && col_len == 0)
        {
            return null;
        }

        // An axis that is not set to all labels needs at least one selected index.
        if ((!all_row_labels && row_len == 0)
                || (!all_col_labels && col_len == 0))
            return null;

        // A null index array is passed for the axis that keeps all its labels.
        if (all_row_labels && !all_col_labels)
        {
            return new DatasetView(original, name, null, cols2include);
        }
        else if (!all_row_labels && all_col_labels)
        {
            return new DatasetView(original, name, rows2include, null);
        }

        return new DatasetView(original, name, rows2include, cols2include);
    }

    /**
     * Places the subset area beside the export area in one grid row. Inside the subset area the
     * row and column label panels share a row, with the dataset panel below them. The export area
     * stacks the disabled checkbox, the format label and combo, the clipboard button and the To
     * File box.
     */
    private void initComponents()
    {
        subsetPanel = new JPanel();
        rowSubsetPanel = new LabelSubsetPanel();
        colSubsetPanel = new LabelSubsetPanel();
        createDatasetPanel1 = new CreateDatasetPanel();
        export_imagePanel = new JPanel();
        only_label_selectedCheckBox = new JCheckBox();
        jLabel1 = new JLabel();
        encodersComboBox = new JComboBox<>();
        copy_to_clipboardButton = new JButton();
        jPanel3 = new JPanel();
        save_imageButton = new JButton();

        setLayout(new GridBagLayout());

        subsetPanel.setLayout(new GridBagLayout());

        subsetPanel.setBorder(new TitledBorder(null, "Create Datasets from selected features", TitledBorder.LEFT, TitledBorder.DEFAULT_POSITION));
        rowSubsetPanel.setPreferredSize(new Dimension(269, 180));
        rowSubsetPanel.setMinimumSize(new Dimension(130, 71));
        rowSubsetPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.fill = GridBagConstraints.BOTH;
        gridBagConstraints3.weightx = 1.0;
        gridBagConstraints3.weighty = 1.0;
        subsetPanel.add(rowSubsetPanel, gridBagConstraints3);

        colSubsetPanel.setPreferredSize(new Dimension(269, 180));
        colSubsetPanel.setMinimumSize(new Dimension(130, 71));
        colSubsetPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
        gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints3.fill = GridBagConstraints.BOTH;
        gridBagConstraints3.weightx = 1.0;
        gridBagConstraints3.weighty = 1.0;
        subsetPanel.add(colSubsetPanel, gridBagConstraints3);

        createDatasetPanel1.setPreferredSize(new Dimension(286, 183));
        createDatasetPanel1.setMinimumSize(new Dimension(170, 74));
        createDatasetPanel1.setFont(new Font("Dialog", Font.PLAIN, 11));
        gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints3.fill = GridBagConstraints.BOTH;
        gridBagConstraints3.weightx = 1.0;
        gridBagConstraints3.weighty = 1.0;
        subsetPanel.add(createDatasetPanel1, gridBagConstraints3);

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        add(subsetPanel, gridBagConstraints1);

        export_imagePanel.setLayout(new GridBagLayout());

        export_imagePanel.setBorder(new TitledBorder(null, "Export Image", TitledBorder.LEFT, TitledBorder.DEFAULT_POSITION));
        only_label_selectedCheckBox.setText("Label Only Selected Features");
        only_label_selectedCheckBox.setEnabled(false);
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints2.weighty = 1.0;
        export_imagePanel.add(only_label_selectedCheckBox, gridBagConstraints2);

        jLabel1.setText("Use format: ");
        gridBagConstraints2 = new GridBagConstraints();
        export_imagePanel.add(jLabel1, gridBagConstraints2);

        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridwidth = GridBagConstraints.REMAINDER;
        export_imagePanel.add(encodersComboBox, gridBagConstraints2);

        copy_to_clipboardButton.setText("Copy to Clipboard");
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints2.weighty = 1.0;
        export_imagePanel.add(copy_to_clipboardButton, gridBagConstraints2);

        jPanel3.setBorder(new TitledBorder(null, "To File", TitledBorder.LEFT, TitledBorder.DEFAULT_POSITION));
        save_imageButton.setText("Save image...");
        jPanel3.add(save_imageButton);

        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints2.weighty = 1.0;
        export_imagePanel.add(jPanel3, gridBagConstraints2);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        add(export_imagePanel, gridBagConstraints1);

    }


    /**
     * Fills the format combo from ColorTableImageWriter, querying the legend panel when it is set
     * and this panel otherwise. The save methods cast the selected item to ImageFormat, so the
     * entries are expected to be ImageFormat objects.
     */
    private final void setupEncoderComboBox()
    {
        Object[] encoders = ColorTableImageWriter.getImageWriterNamesFor(legend_panel != null ? legend_panel : this);
        final int limit = encoders.length;
        for (int i = 0; i < limit; i++)
        {
            encodersComboBox.addItem(encoders[i]);
        }
    }


    /**
     * Last file written by saveTableImage. It seeds the next file dialog for both save actions and
     * stays unchanged when a save fails or no file is chosen.
     */
    private File saved_file;

    final void saveTableImage()
    {
        final ImageFormat format = (ImageFormat)encodersComboBox.getSelectedItem();
        // A null file means the dialog returned no file, and nothing is written.
        final File file = ImageWriterFactory.getFileFromFileDialog(this, format, saved_file);
        if (file != null)
        {
            Exception excep = null;
            try
            {
                // Save the legend panel
                File legend_file = createLegendPanelFileFromTemplate(file, format);
                // The legend is written first, to a name derived from the chosen file; if it
                // throws, the table image is not written.
                ColorTableImageWriter legend_writer = new ColorTableImageWriter(legend_panel.getScrollPane(), true);
                legend_writer.saveImage(legend_file, format, true);
                
                ColorTableImageWriter writer = new ColorTableImageWriter(pane, true);
                // Only a successful table save updates saved_file, with the file the writer
                // returns.
                saved_file = writer.saveImage(file, format, true);
            }
            catch (IOException e)
            {
                System.out.println("" + e);
                excep = e;
            }
            catch (RuntimeException ex)
            {
                excep = ex;
            }
            finally
            {
                // excep is set only in a catch, so a successful save shows nothing, while both
                // exception kinds reach the same stack trace and error dialog.
                if (excep != null)
                {
                    excep.printStackTrace();
                    AbstractReporter.getInstance().showError("Could not save image:\n" + excep);
                }
            }
        }
    }


    /**
     * Writes only the legend, never to the chosen path itself: the dialog result serves as the
     * template for the derived _legend name. saved_file is read for the dialog but not updated.
     */
    final void saveLegendImage()
    {
        final ImageFormat format = (ImageFormat)encodersComboBox.getSelectedItem();
        final File file = ImageWriterFactory.getFileFromFileDialog(this, format, saved_file);
        if (file != null)
        {
            Exception excep = null;
            try
            {
                // Save the legend panel
                File legend_file = createLegendPanelFileFromTemplate(file, format);
                ColorTableImageWriter legend_writer = new ColorTableImageWriter(legend_panel.getScrollPane(), true);
                legend_writer.saveImage(legend_file, format, true);
            }
            catch (IOException e)
            {
                System.out.println("" + e);
                excep = e;
            }
            catch (RuntimeException ex)
            {
                excep = ex;
            }
            finally
            {
                if (excep != null)
                {
                    excep.printStackTrace();
                    AbstractReporter.getInstance().showError("Could not save image:\n" + excep);
                }
            }
        }
    }


    /**
     * Builds the legend path from the chosen path and the format's string form. Take a format that
     * prints as png: /tmp/heat.PNG matches case-insensitively, loses .PNG and becomes
     * /tmp/heat_legend.png. /tmp/heat, with no extension, also becomes /tmp/heat_legend.png.
     */
    private File createLegendPanelFileFromTemplate(File template, ImageFormat format) throws FileNotFoundException
    {
        final String dot_ext = "." + format;
        String template_name = template.getAbsolutePath();
        if (template_name.toLowerCase().endsWith(dot_ext.toLowerCase()))
        {
            template_name = template_name.substring(0, template_name.length() - dot_ext.length());
        }

        String legend_file = template_name + "_legend" + dot_ext;
        return new File(legend_file);
    }


    /**
     * Fills the format list only while it is empty, so showing the panel again adds no duplicate
     * entries, and marks both subset panels as visible.
     */
    public void componentShown(ComponentEvent e)
    {
        if (encodersComboBox.getItemCount() == 0)
        {
            setupEncoderComboBox();
        }
        colSubsetPanel.setIsShown(true);
        rowSubsetPanel.setIsShown(true);
    }


    /**
     * Required by ComponentListener; moving and resizing need no handling here.
     */
    public void componentMoved(ComponentEvent e)
    {
    }


    public void componentResized(ComponentEvent e)
    {
    }


    /**
     * Mirrors componentShown by marking both subset panels hidden.
     */
    public void componentHidden(ComponentEvent e)
    {
        colSubsetPanel.setIsShown(false);
        rowSubsetPanel.setIsShown(false);
    }
}
