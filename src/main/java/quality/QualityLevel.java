package quality;

/**
 * One quality level (rendition) of the playing stream.
 */
public class QualityLevel {
    private String label;

    /** The level's name as the settings list shows it. */
    public String getLabel() {
        return label;
    }
}
