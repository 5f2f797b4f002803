/*
 * Loads preview thumbnails for the current segment and answers which image matches a playback
 * position. Each segment event clears the bitmap cache and requests the VTT text of every
 * thumbnail track. WebVttListener parses each reply into cues and requests the images, and
 * ThumbnailImageListener fills thumbnails keyed by url.
 */
package app.captions;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.constraintlayout.solver.widgets.Rectangle;

import captions.CaptionTrack;

import com.android.volley.RequestQueue;
import com.jwplayer.pub.api.media.captions.CaptionType;

import event.bridge.SegmentEvent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import listeners.PlayerListeners;

import network.Intrinsics;

import requests.TextRequest;

public final class ThumbnailManager implements PlayerListeners.SegmentListener {
    /**
     * Bitmap cache keyed by full image url; it is cleared on each segment.
     */
    public HashMap<String, Bitmap> thumbnails;
    /**
     * Url of the most recently requested thumbnail track.
     */
    public String url;

    public Context context;
    public List<CaptionCue> cues;
    public WebVttParser parser;

    /**
     * Returns the first cue, in list order, whose inclusive range holds pos and whose image is
     * loaded. A cue with a region is cropped from the sprite, e.g. region 0,90,160,90 copies a 160
     * by 90 block from y 90. Returns null when nothing matches.
     */
    public final Bitmap getThumbnail(double pos) {
        Iterator it = this.cues.iterator();
        while (it.hasNext()) {
            CaptionCue captionCue = (CaptionCue) it.next();
            if (pos >= captionCue.startTime && pos <= captionCue.endTime && this.thumbnails.containsKey(captionCue.text)) {
                Bitmap bitmap = this.thumbnails.get(captionCue.text);
                Rectangle rectangle = captionCue.rectangle;
                if (rectangle == null) {
                    return bitmap;
                }
                return Bitmap.createBitmap(bitmap, rectangle.x, captionCue.rectangle.y, captionCue.rectangle.width, captionCue.rectangle.height);
            }
        }
        return null;
    }

    @Override
    public final void onSegment(SegmentEvent segmentEvent) {
        List items = segmentEvent.segment.getTracks();
        this.thumbnails.clear();
        for (CaptionTrack captionTrack : (List<CaptionTrack>) items) {
            if (captionTrack.getCaptionType() == CaptionType.THUMBNAILS) {
                String str = captionTrack.name;
                // Each VTT response resolves image paths against the url its request was made
                // for (WebVttListener keeps it).
                this.url = str;
                Context context = this.context;
                Intrinsics.getRequestQueue(context);
                RequestQueue requestQueue = Intrinsics.getRequestQueue(context);
                String url = this.url;
                requestQueue.add(new TextRequest(url, new WebVttListener(this), new WebVttListener(this)));
            }
        }
    }
}
