package edu.mit.genome.gp.ui.imageio;

/**
 * An image format that can be written; its text is its file extension, e.g. png.
 */
public class ImageFormat
{
    private final String extension;

    ImageFormat(String extension)
    {
        this.extension = extension;
    }

    public String toString()
    {
        return extension;
    }
}
