/*
 * Base for list selection listeners that wraps each doValueChanged call. Any Throwable it raises,
 * errors included, is shown through AbstractReporter as its toString text instead of propagating
 * to whatever fired the event.
 */
package edu.mit.genome.gp.ui.listeners;

import edu.mit.genome.gp.util.AbstractReporter;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Runs doValueChanged for each event and reports whatever it throws through AbstractReporter.
 */
public abstract class AbstractListSelectionListener implements ListSelectionListener
{
    public final void valueChanged(ListSelectionEvent e)
    {
        try
        {
            doValueChanged(e);
        }
        catch (Throwable t)
        {
            AbstractReporter.getInstance().showError(t.toString());
        }
    }

    protected abstract void doValueChanged(ListSelectionEvent e) throws Throwable;
}
