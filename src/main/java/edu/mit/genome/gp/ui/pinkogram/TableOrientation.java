package edu.mit.genome.gp.ui.pinkogram;

/**
 * Whether the heat map shows the dataset's rows as its rows (NORMAL) or as its columns.
 */
public enum TableOrientation
{
    NORMAL, TRANSPOSED
}
