package edu.mit.genome.gp.ui.pinkogram;

/**
 * The side of the heat map a header is on; key is 0 top, 1 bottom, 2 right, 3 left.
 */
public enum HeaderOrientation
{
    TOP(0), BOTTOM(1), RIGHT(2), LEFT(3);

    public final int key;

    HeaderOrientation(int key)
    {
        this.key = key;
    }
}
