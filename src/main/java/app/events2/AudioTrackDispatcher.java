package app.events2;

import android.os.Handler;

import java.util.Set;

import com.longtailvideo.jwplayer.core.events.b_2;
import dispatch.EventListener2;
import event.bridge.EventBase;
import event.bridge.EventListener;
import event.bridge.IndexEvent;
import event.bridge.PlaylistChangeEvent;

/**
 * Forwards the audio track list and audio track change events. Each listener must implement the
 * callback interface for its event type, or the cast inside the loop throws.
 */
public final class AudioTrackDispatcher extends EventListener2 {
	public AudioTrackDispatcher (Handler handler) {
		super(handler);
	}

	@Override
	public final void dispatchEvent(Enum type, Set listeners, EventBase event) {
		// type must be a b_2 constant. Other b_2 constants fall to default and reach no listener.
		b_2 audioEventEnum = (b_2) type;
		switch(audioEventEnum) {
			case AUDIO_TRACKS:
				PlaylistChangeEvent playlistChangeEvent = (PlaylistChangeEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((callbacks.PlayerEvents.OnAudioTracksListener) listener).onAudioTracks(playlistChangeEvent);
				}
				break;
			case AUDIO_TRACK_CHANGED:
				IndexEvent indexEvent = (IndexEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((callbacks.PlayerEvents.OnAudioTrackChangedListener) listener).onAudioTrackChanged(indexEvent);
				}
				break;
			default:
				break;
		}
	}
}
