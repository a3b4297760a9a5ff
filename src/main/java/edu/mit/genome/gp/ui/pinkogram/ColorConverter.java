package edu.mit.genome.gp.ui.pinkogram;

import edu.mit.genome.gp.util.MutableFloat;

import java.awt.Color;

/**
 * Turns a value into a colour of its colour map by the value's place in a range: min takes the
 * first colour, the mean the middle one and max the last. Values outside the range take the end
 * colours.
 */
public class ColorConverter
{
    private final Color[] colors;
    float min;
    float max;
    private float mean;
    private ColorResponse response = ColorResponse.LINEAR;

    /**
     * Each entry of colormap is an RGB value, from the colour of the lowest values to that of the
     * highest.
     */
    public ColorConverter(int[] colormap)
    {
        colors = new Color[colormap.length];
        for (int i = 0; i < colormap.length; i++)
            colors[i] = new Color(colormap[i]);
    }

    /**
     * A mean of Float.NEGATIVE_INFINITY stands for the middle of the range.
     */
    public final void setParams(float min, float max, float mean)
    {
        this.min = min;
        this.max = max;
        this.mean = mean == Float.NEGATIVE_INFINITY ? (min + max) / 2f : mean;
    }

    public final void setParams(PanelStats stats)
    {
        setParams(stats.min, stats.max, stats.mean);
    }

    final void setResponse(ColorResponse response)
    {
        this.response = response;
    }

    public final Color getColor(MutableFloat value)
    {
        return getColor(value.value);
    }

    final Color getColor(float value)
    {
        // -1 at min, 0 at the mean, 1 at max; 0/0 (a value at the mean of an empty range) is 0
        float position = value < mean ? (value - mean) / (mean - min) : (value - mean) / (max - mean);
        return getColorAt(Float.isNaN(position) ? 0f : position);
    }

    /**
     * The colour at a position from -1 (min) through 0 (the mean) to 1 (max). The logarithmic
     * response spreads the colours near the mean further apart.
     */
    final Color getColorAt(float position)
    {
        position = Math.max(-1f, Math.min(1f, position));
        if (response == ColorResponse.LOG)
            position = Math.signum(position) * (float) Math.log10(1 + 9 * Math.abs(position));
        return colors[Math.round((position + 1f) / 2f * (colors.length - 1))];
    }
}
