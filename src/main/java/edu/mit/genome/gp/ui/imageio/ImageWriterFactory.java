package edu.mit.genome.gp.ui.imageio;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Asks where an image is to be saved.
 */
public class ImageWriterFactory
{
    /**
     * A save dialog that starts beside last_file (or in the home folder when it is null); the
     * chosen file, or null when the dialog is cancelled.
     */
    public static File getFileFromFileDialog(Component parent, ImageFormat format, File last_file)
    {
        JFileChooser chooser = new JFileChooser(last_file);
        chooser.setDialogTitle("Save " + format + " image");
        if (chooser.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION)
            return null;
        return chooser.getSelectedFile();
    }
}
