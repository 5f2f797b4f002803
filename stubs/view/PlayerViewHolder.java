package view;

/**
 * Stand-in for the JW Player SDK's player view holder (not served here): keeps the quality
 * controller of the session that plays now.
 */
public class PlayerViewHolder {
    public Object qualityController;
}
