package contracts;

/**
 * The presenter of the title, description and image overlay (MetadataPresenter), as its view knows it.
 */
public interface MetadataListener {
}
