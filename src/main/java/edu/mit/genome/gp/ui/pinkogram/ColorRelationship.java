package edu.mit.genome.gp.ui.pinkogram;

/**
 * The range a value is coloured on: a fixed one (ABSOLUTE), its row's (RELATIVE) or the whole
 * matrix's (GLOBAL).
 */
public enum ColorRelationship
{
    ABSOLUTE, RELATIVE, GLOBAL
}
