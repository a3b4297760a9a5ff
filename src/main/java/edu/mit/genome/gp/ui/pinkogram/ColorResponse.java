package edu.mit.genome.gp.ui.pinkogram;

/**
 * How a value's place in its range becomes a colour.
 */
public enum ColorResponse
{
    LINEAR, LOG
}
