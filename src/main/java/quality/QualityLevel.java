package quality;

/**
 * One quality level (rendition) of the playing stream.
 */
public class QualityLevel {
}
