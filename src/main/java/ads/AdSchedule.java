package ads;

/**
 * The ad schedule of the playing item, as an ad event reports it.
 */
public class AdSchedule {
}
