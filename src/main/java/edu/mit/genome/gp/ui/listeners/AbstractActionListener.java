package edu.mit.genome.gp.ui.listeners;

import edu.mit.genome.gp.util.AbstractReporter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs doAction for each event and reports whatever it throws through AbstractReporter.
 */
public abstract class AbstractActionListener implements ActionListener
{
    public final void actionPerformed(ActionEvent e)
    {
        try
        {
            doAction(e);
        }
        catch (Throwable t)
        {
            AbstractReporter.getInstance().showError(t.toString());
        }
    }

    protected abstract void doAction(ActionEvent e) throws Throwable;
}
