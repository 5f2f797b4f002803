package ads;

/**
 * The ad schedule of the playing item, as an ad event reports it. The shrunk player merged its load
 * tracker into the same class: tracker times the player's load.
 */
public class AdSchedule {
    public analytics.LoadTrackerFactory tracker;
}
