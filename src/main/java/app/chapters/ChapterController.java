/*
 * Keeps the player's chapter state in three LiveData values: the chapter list, the current
 * chapter's title and a visibility flag. A segment event cancels pending chapter loads, clears
 * that state and queues one text request per chapters caption track. ChapterLoadListener later
 * posts the parsed list back. Seek and buffered events pass a position to updateCurrentChapter,
 * which finds the chapter containing it and shows its title, or hides the title when none matches.
 * The LiveData fields, queue and parser are dereferenced directly, so they must be set before any
 * event arrives.
 */
package app.chapters;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.RequestQueue;
import com.jwplayer.pub.api.media.captions.CaptionType;

import captions.CaptionTrack;

import event.bridge.BufferedEvent;
import event.bridge.PositionEvent;
import event.bridge.SegmentEvent;

import app.wrapper.TaggedWrapper;

import com.jwplayer.player.events.PlayerEventListeners;
import listeners.PlayerListeners;

import media.Chapter;

import requests.TextRequest;

import playback.TimeEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChapterController implements PlayerEventListeners.TimeListener, PlayerListeners.SeekListener, PlayerListeners.TimeListener, PlayerListeners.SegmentListener {

    public MutableLiveData visibleLiveData;
    public MutableLiveData titleLiveData;
    public MutableLiveData chaptersLiveData;
    public RequestQueue requestQueue;
    public TaggedWrapper parser;
    public Chapter currentChapter;

    @Override
    public final void onTime(TimeEvent reloadEvent) {
        // This overload drops the whole chapter list, not just the current chapter.
        clearChapters();
    }

    @Override
    public final void onSeek(PositionEvent positionEvent) {
        // A seek reports its target through the end field.
        updateCurrentChapter(positionEvent.end);
    }

    @Override
    public final void onTime(BufferedEvent bufferedEvent) {
        updateCurrentChapter(bufferedEvent.minValue);
    }

    /**
     * Nothing happens when the list is empty or missing, or when the position still lies inside
     * the current chapter, so repeated calls within one chapter post nothing. Otherwise the first
     * chapter in list order containing the position wins; at 75 with [0,60) and [60,120) it picks
     * the second. With no match, the title is cleared and hidden.
     */
    public final void updateCurrentChapter(double position) {
        boolean hasChapters;
        List list = (List) this.chaptersLiveData.getValue();
        boolean outsideCurrent;
        if (list != null && !list.isEmpty()) {
            hasChapters = true;
        } else {
            hasChapters = false;
        }
        Chapter current = this.currentChapter;
        if (current == null) {
            outsideCurrent = true;
        } else {
            // The bounds here are half-open, so position 60 leaves a chapter [0,60) and the
            // search below picks the next one.
            outsideCurrent = position >= current.end || position < current.start;
        }
        if (hasChapters && outsideCurrent) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Chapter chapter = (Chapter) it.next();
                if (position >= chapter.start && position < chapter.end) {
                    this.currentChapter = chapter;
                    this.titleLiveData.postValue(chapter.title);
                    this.visibleLiveData.postValue(Boolean.TRUE);
                    return;
                }
            }
            clearCurrentChapter();
        }
    }

    @Override
    public final void onSegment(SegmentEvent segmentEvent) {
        // Requests carry this controller as their tag, so loads still pending for the previous
        // segment are dropped before they can overwrite the new state.
        this.requestQueue.cancelAll(this);
        clearChapters();
        for (CaptionTrack captionTrack : (List<CaptionTrack>) segmentEvent.segment.getTracks()) {
            if (captionTrack.getCaptionType() == CaptionType.CHAPTERS) {
                // The track's name field is read as the chapter file URL, and a null name skips
                // the track.
                String url = captionTrack.name;
                if (url != null) {
                    // Protocol-relative URLs are loaded over https.
                    if (url.startsWith("//")) {
                        url = "https:".concat(url);
                    }
                    // Two listeners with the same owner serve as the success and error callbacks.
                    TextRequest textRequest = new TextRequest(url, new ChapterLoadListener(this), new ChapterLoadListener(this));
                    textRequest.setTag(this);
                    this.requestQueue.add(textRequest);
                }
            }
        }
    }

    public final void clearCurrentChapter() {
        this.currentChapter = null;
        // postValue delivers on the main thread, so these clears may run from any thread.
        this.titleLiveData.postValue("");
        this.visibleLiveData.postValue(Boolean.FALSE);
    }

    public final void clearChapters() {
        ArrayList arrayList = new ArrayList();
        this.chaptersLiveData.postValue(arrayList);
        clearCurrentChapter();
    }
}
