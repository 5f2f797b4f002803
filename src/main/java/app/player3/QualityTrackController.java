/*
 * Keeps the quality levels and audio tracks reported to an event sink in step with the player.
 * selectTrack routes a selection by track type (0 quality, 1 audio, 2 captions) to
 * PlaybackControls and records the chosen player index in selectedIndices. updateAudioTracks
 * rebuilds the audio list from player formats and reports it. qualityLevels is only read here, by
 * position and by format match.
 */
package app.player3;

import android.util.SparseIntArray;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Util;
import com.jwplayer.pub.api.events.VisualQualityEvent;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;

import ads.vast.JsonMapper;
import app.events.JsEventSink;
import app.events2.CaptionsDispatcher;
import app.util2.MiscUtils;
import audio.AudioTrack;
import event.bridge.CaptionIndexEvent;
import quality.QualityLevel;
import captions.CaptionTrackInfo;
import text.layout.HelpPrinter;

public final class QualityTrackController implements TrackController {
   public PlaybackControls player;
   public final String playerId;
   public final HelpPrinter captions;
   public final JsEventSink eventReporter;
   /**
    * Writers that turn the quality and audio lists into JSONArray payloads for the event sink.
    */
   public final JsonMapper qualityJsonWriter = new JsonMapper(10);
   public final JsonMapper audioJsonWriter = new JsonMapper(1);
   public final LinkedList qualityLevels = new LinkedList();
   public final LinkedList audioTracks = new LinkedList();
   /**
    * Last player track index chosen per type: slot 0 quality, slot 1 audio; each is -1 until
    * something is selected.
    */
   public final int[] selectedIndices = new int[]{-1, -1};
   public boolean ready = false;

   public QualityTrackController(
         PlaybackControls player,
         JsEventSink eventReporter,
         String playerId,
         HelpPrinter captions
   ) {
      this.captions = captions;
      this.player = player;
      this.eventReporter = eventReporter;
      this.playerId = playerId;
   }

   /**
    * Returns the first level whose width, height and bitrate equal the format's, or null. Bitrate
    * comes from averageBitrate when it is positive, else from peakBitrate: a format with
    * averageBitrate -1 and peakBitrate 1500000 matches a level of bitrate 1500000.
    */
   public final QualityLevel findQualityLevel(Format format) {

      for (QualityLevel qualityLevel : (LinkedList<QualityLevel>) qualityLevels) {
         if (qualityLevel.width == (format.width) &&
               qualityLevel.height == (format.height) &&
               qualityLevel.bitrate == (format.averageBitrate > 0 ? format.averageBitrate : format.peakBitrate)) {
            return qualityLevel;
         }
      }
      return null;
   }

   public void selectTrack(int type, int option) {
      int[] trackTypes = this.selectedIndices;
      if (type == 0) {
         LinkedList list = this.qualityLevels;
         // An out-of-range quality option does nothing: control falls past the type 1 and type 2
         // checks without a match.
         if (list.size() > option) {
            QualityLevel qualityLevel = (QualityLevel) list.get(option);
            int index = qualityLevel.index;
            this.player.setSelectedTrack(0, index);
            trackTypes[0] = index;
            JSONArray jsonArray = qualityJsonWriter.toJsonArray(list);
            JsEventSink eventReporter = this.eventReporter;
            String playerId = this.playerId;
            eventReporter.sendPlaylistEvent(playerId, jsonArray, option);
            // A level index of -1 still sends the list event but sends no visual quality event
            // with the API reason.
            if (index != -1) {
               QualityLevel qualityLevelSelected = (QualityLevel) list.get(option);
               String api = VisualQualityEvent.Reason.API.name();
               this.eventReporter.sendAdEvent(playerId, false, qualityLevelSelected, api);
            }
            return;
         }
      }
      if (type == 1) {
         // Audio options go to the player unchecked; the option is the player track index itself.
         this.player.setSelectedTrack(1, option);
         trackTypes[1] = option;
         return;
      }
      if (type == 2) {
         if (option >= 0) {
            List list = (List) captions.syntaxPrefix;
            int to = option;
            if (to < list.size()) {
               captions.currentIndex = to;
               Object captionsPlayer = captions.player;
               // Caption option 0 turns captions off and clears the selection with -1; other
               // options map through the SparseIntArray, which yields -1 for an unmapped option.
               if (to == 0) {
                  PlaybackControls controls = (PlaybackControls) captionsPlayer;
                  controls.disableCaptions();
                  controls.setSelectedTrack(2, -1);
               } else {
                  SparseIntArray indexMapper = (SparseIntArray) captions.newLine;
                  int trackIndex = captions.rendererIndex = (Integer) indexMapper.get(to, -1);
                  PlaybackControls controls = (PlaybackControls) captionsPlayer;
                  controls.setSelectedTrack(2, trackIndex);
                  controls.enableCaptions();
               }
               // The same CAPTIONS_CHANGED event, carrying the new current index, goes to both
               // dispatchers after the player has been updated.
               CaptionIndexEvent captionIndexEvent = new CaptionIndexEvent(
                     (CaptionTrackInfo) captions.trackInfo,
                     captions.currentIndex);
               CaptionsDispatcher pw = (CaptionsDispatcher) captions.longOptPrefix;
               com.longtailvideo.jwplayer.core.events.CaptionsEvent trackEvent = com.longtailvideo.jwplayer.core.events.CaptionsEvent.CAPTIONS_CHANGED;
               pw.dispatch(trackEvent, captionIndexEvent);
               ((CaptionsDispatcher) captions.argNameSep).dispatch(trackEvent, captionIndexEvent);
            }
         }
      }
   }

   /**
    * The player's reported audio selection is stored before the list is rebuilt, and it is the
    * index sent with the event.
    */
   public void updateAudioTracks(List audioTracks) {
      int selectedIndex = player.getSelectedTrack(1);
      int[] selectedIndices = this.selectedIndices;
      selectedIndices[1] = selectedIndex;

      this.audioTracks.clear();

      Integer foundIndex = null;
      PlaybackControls player = this.player;
      // Requires the controls to be a PlaybackSession; any other PlaybackControls throws
      // ClassCastException here.
      Format currentFormat = ((PlaybackSession) player).player.getAudioFormat();
      if (currentFormat != null) {
         // Finds the format that is actually playing by comparing bitrates, sample rate, id,
         // label, codecs, mime type and language; the first full match wins.
         for (int i = 0; i < audioTracks.size(); i++) {
            Format format = (Format) audioTracks.get(i);
            if (format.averageBitrate == currentFormat.averageBitrate &&
                  format.peakBitrate == currentFormat.peakBitrate &&
                  format.sampleRate == currentFormat.sampleRate &&
                  Util.areEqual(format.id, currentFormat.id) &&
                  Util.areEqual(format.label, currentFormat.label) &&
                  Util.areEqual(format.codecs, currentFormat.codecs) &&
                  Util.areEqual(format.sampleMimeType, currentFormat.sampleMimeType) &&
                  Util.areEqual(format.language, currentFormat.language)) {
               foundIndex = i;
               break;
            }
         }
      }

      for (int i = 0; i < audioTracks.size(); i++) {
         Format audioTrack = (Format) audioTracks.get(i);
         // The display name falls back from label to the language name, then to id, then to
         // "Unknown Audiotrack".
         String lang = audioTrack.label;
         if (lang == null) {
            String language = audioTrack.language;
            if (language != null) {
               lang = MiscUtils.getLanguageName(language, "Unknown Audiotrack");
            } else {
               lang = audioTrack.id;
               if (lang == null) {
                  lang = "Unknown Audiotrack";
               }
            }
         }
         boolean selected;
         // A matched playing format decides the selected flag; without one, the stored player
         // index decides it.
         if (foundIndex != null) {
            selected = i == foundIndex;
         } else {
            selected = i == selectedIndices[1];
         }
         // The mime type "audio/mp4a-latm" becomes "mp4a-latm".
         this.audioTracks.add(new AudioTrack(
               lang, audioTrack.language, audioTrack.sampleMimeType.replace("audio/", ""), selected, true
         ));
      }
      JSONArray audioTracksJson = audioJsonWriter.toJsonArray(this.audioTracks);
      this.eventReporter.sendIndexedArrayEvent(
            this.playerId, audioTracksJson, selectedIndices[1]
      );
   }
}
