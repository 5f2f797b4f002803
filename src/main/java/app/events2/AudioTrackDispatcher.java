/*
 * Forwards audio track list and track change events to listeners. Each case casts the payload to
 * its bridge class and calls one callback per listener in set order. A payload of the wrong class
 * throws before any callback, and an empty listener set does nothing.
 */
package app.events2;

import android.os.Handler;

import java.util.Set;

import com.longtailvideo.jwplayer.core.events.AudioEvent;
import dispatch.EventListener2;
import event.bridge.EventBase;
import events.EventListener;
import event.bridge.IndexEvent;
import event.bridge.PlaylistChangeEvent;

public final class AudioTrackDispatcher extends EventListener2 {
	public AudioTrackDispatcher (Handler handler) {
		super(handler);
	}

	@Override
	public final void dispatchEvent(Enum type, Set listeners, EventBase event) {
		// type must be a AudioEvent constant. Other AudioEvent constants fall to default and reach no listener.
		AudioEvent audioEventEnum = (AudioEvent) type;
		switch(audioEventEnum) {
			case AUDIO_TRACKS:
				// AUDIO_TRACKS expects a PlaylistChangeEvent, and AUDIO_TRACK_CHANGED an
				// IndexEvent. Each is passed to every listener unchanged.
				PlaylistChangeEvent playlistChangeEvent = (PlaylistChangeEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.PlayerListeners.AudioTracksListener) listener).onAudioTracks(playlistChangeEvent);
				}
				break;
			case AUDIO_TRACK_CHANGED:
				IndexEvent indexEvent = (IndexEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.PlayerListeners.AudioTrackChangedListener) listener).onAudioTrackChanged(indexEvent);
				}
				break;
			default:
				break;
		}
	}
}
