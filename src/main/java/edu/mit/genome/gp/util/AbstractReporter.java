package edu.mit.genome.gp.util;

import java.awt.GraphicsEnvironment;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Reports warnings and errors. Both go to standard error; where there is a screen an error is
 * also shown in an error dialog, which does not block the caller.
 */
public class AbstractReporter
{
    private static final AbstractReporter INSTANCE = new AbstractReporter();

    public static AbstractReporter getInstance()
    {
        return INSTANCE;
    }

    public void logWarning(String message)
    {
        System.err.println(message);
    }

    public void showError(String message)
    {
        System.err.println(message);
        if (!GraphicsEnvironment.isHeadless())
        {
            JDialog dialog = new JOptionPane(message, JOptionPane.ERROR_MESSAGE).createDialog("Error");
            dialog.setModal(false);
            dialog.setVisible(true);
        }
    }
}
