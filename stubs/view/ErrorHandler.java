package view;

import com.bumptech.glide.load.engine.w_2;

/**
 * Stand-in for the JW Player SDK's playback error store (not served here): the errors a provider
 * reported, keyed by their reference number.
 */
public final class ErrorHandler {
    public final w_2 pendingErrors = new w_2(0);
}
