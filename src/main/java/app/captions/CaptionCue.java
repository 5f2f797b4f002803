/*
 * One thumbnail cue: a start and end time in seconds, the full image url in text, and an optional
 * sprite region that is null when the whole image is used.
 */
package app.captions;

import androidx.constraintlayout.solver.widgets.Rectangle;

public final class CaptionCue {
    public final Rectangle rectangle;
    public final double startTime;
    public final double endTime;
    public final String text;

    public CaptionCue(double start, double end, Rectangle rectangle, String text) {
        this.rectangle = rectangle;
        this.startTime = start;
        this.endTime = end;
        this.text = text;
    }

}
