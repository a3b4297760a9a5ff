package edu.mit.genome.gp.util;

/**
 * A float that can be changed in place, so one instance can carry many values in turn.
 */
public class MutableFloat
{
    public float value;
}
