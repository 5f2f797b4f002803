/*
 * Serves many unrelated player, HLS, DRM, metadata and device callbacks from one object, each
 * method forwarding its arguments to a library routine or choosing among several by kind. The
 * final kind is the only state, so calls may come in any order and repeated calls take the same
 * branch. A kind a switch does not list falls to that switch's default, so kind 21 picks the
 * bundled chunk extractor yet sends fromBundle to VideoSize.a. Methods without a switch act alike
 * for every kind.
 */
package app.playback;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.brightcove.player.ads.ExoAdPlayer;
import com.brightcove.player.data.Optional;
import com.brightcove.player.edge.AbstractOfflineCatalog;
import com.brightcove.player.mediacontroller.TimedThumbnailFilter;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.video.VideoSize;

import app.callback.ResultCallback;
import device.DeviceTypeProvider;
import errors.ErrorListener;
import jobs.Job;
import sources.Source;
import tagging.Tagged;

import java.io.IOException;
import java.util.List;
import java.util.Map;

// Shared implementation of many small callbacks; kind selects the behaviour of the methods that switch on it.
public final class MultiAdapter implements DoubleTransform, Job.Provider, BandwidthMeter.EventListener, ErrorListener, TimedThumbnailFilter, ResultCallback, DeviceTypeProvider, ListenerSet.IterationFinishedEvent, Bundleable.Creator, Consumer, DrmSessionManager.DrmSessionReference, Id3Decoder.FramePredicate, ChunkExtractor.Factory, HlsExtractorFactory, HlsPlaylistTracker.Factory, CacheKeyFactory, Tagged {

    /**
     * Read only by the switching methods, and final, so an object keeps one behaviour for its
     * whole life.
     */
    public final int kind;

    /**
     * Any int is accepted unchecked; values no switch lists reach the default branches.
     */
    public MultiAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public double transform(double theta) {
        // Kind 0 and 1 route theta to ValueFunctions.first and second; every other kind, callback
        // kinds like 5 or 21 included, routes it to ItemBaseBinding.unit.
        switch (this.kind) {
            case 0: return ValueFunctions.first(theta);
            case 1: return ValueFunctions.second(theta);
            default: return ItemBaseBinding.unit(theta);
        }
    }

    @Override
    public Object apply(Object result) {
        // The cast precedes the switch, so a non-Optional argument throws ClassCastException
        // whatever the kind; null passes the cast.
        Optional optional = (Optional) result;
        // Kind 5 hands the Optional to AbstractOfflineCatalog.n, any other kind to
        // AbstractOfflineCatalog.a.
        switch (this.kind) {
            case 5: return AbstractOfflineCatalog.n(optional);
            default: return AbstractOfflineCatalog.a(optional);
        }
    }

    @Override
    public HlsMediaChunkExtractor createExtractor(Uri mediaUri, Format format, List<Format> formatList, TimestampAdjuster timestampAdjuster, Map<String, List<String>> headers, ExtractorInput extractorInput) throws IOException {
        // Ignores kind and forwards all six arguments unchanged; an IOException from the callee
        // reaches the caller.
        return MediaParserHlsMediaChunkExtractor.a(mediaUri, format, formatList, timestampAdjuster, headers, extractorInput);
    }

    @Override
    public ChunkExtractor createProgressiveMediaExtractor(int trackType, Format format, boolean metadata, List<Format> formatList, TrackOutput extractorOutput) {
        // Kind 21 selects BundledChunkExtractor, any other kind MediaParserChunkExtractor, both
        // given the same five arguments.
        switch (this.kind) {
            case 21: return BundledChunkExtractor.a(trackType, format, metadata, formatList, extractorOutput);
            default: return MediaParserChunkExtractor.a(trackType, format, metadata, formatList, extractorOutput);
        }
    }

    @Override
    public HlsPlaylistTracker createTracker(HlsDataSourceFactory dataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory playlistParserFactory) {
        // Builds a new tracker on each call from the given factories and policy; kind plays no
        // part.
        return new DefaultHlsPlaylistTracker(dataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory);
    }

    @Override
    public boolean evaluate(int depth, int typeByte1, int typeByte2, int typeByte3, int typeByte4) {
        // Kind 17 sends the depth and four type bytes to Mp3Extractor.b, any other kind to
        // Id3Decoder.a.
        switch (this.kind) {
            case 17: return Mp3Extractor.b(depth, typeByte1, typeByte2, typeByte3, typeByte4);
            default: return Id3Decoder.a(depth, typeByte1, typeByte2, typeByte3, typeByte4);
        }
    }

    @Override
    public Job create(Source task) {
        // Same for every kind: the source goes through the static Job.Provider.wrap.
        return Job.Provider.wrap(task);
    }

    @Override
    public List filter(List items) {
        return TimedThumbnailFilter.e(items);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Kind 11 hands the bundle to AudioAttributes.a, 12 to DeviceInfo.a, 19 to
        // AdPlaybackState.a and 20 to AdPlaybackState.AdGroup.a; any other kind, for example 0,
        // goes to VideoSize.a.
        switch (this.kind) {
            case 11: return AudioAttributes.a(bundle);
            case 12: return DeviceInfo.a(bundle);
            case 19: return AdPlaybackState.a(bundle);
            case 20: return AdPlaybackState.AdGroup.a(bundle);
            default: return VideoSize.a(bundle);
        }
    }

    @Override
    public void release() {
        DrmSessionManager.DrmSessionReference.b();
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        // Key derivation is left wholly to CacheKeyFactory.d, whatever the kind.
        return CacheKeyFactory.d(dataSpec);
    }

    @Override
    public String deviceType(Context context) {
        ApplicationInfo appInfo;
        switch (this.kind) {
            // Kind 27 reports targetSdkVersion as a decimal string, e.g. 33 becomes "33"; a null
            // ApplicationInfo yields an empty string.
            case 27:
                appInfo = context.getApplicationInfo();
                return appInfo != null ? String.valueOf(appInfo.targetSdkVersion) : "";
            // Kind 28 does the same for minSdkVersion.
            case 28:
                appInfo = context.getApplicationInfo();
                return appInfo != null ? String.valueOf(appInfo.minSdkVersion) : "";
            default:
                // Other kinds test system features in order television, watch, automotive,
                // embedded, and the first match wins, so a device with both television and watch
                // gives "tv"; embedded is queried only when SDK_INT is 26 or more, and no match
                // gives an empty string.
                int sdk = Build.VERSION.SDK_INT;
                return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                        : (context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                        : (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                        : (sdk >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "")));
        }
    }

    @Override
    public void onBandwidthSample(int elapsedMs, long bytes, long bitsPerSecond) {
        // Forwards each sample unchanged to ExoAdPlayer.d, whatever the kind.
        ExoAdPlayer.d(elapsedMs, bytes, bitsPerSecond);
    }

    @Override
    public void accept(Object result) {
        // A non-EventDispatcher argument fails this cast with ClassCastException before any event
        // is sent.
        DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) result;
        // Kind 14 calls drmKeysLoaded and 13 drmKeysRemoved; any other kind, 0 included, calls
        // drmKeysRestored.
        switch (this.kind) {
            case 14: eventDispatcher.drmKeysLoaded(); return;
            case 13: eventDispatcher.drmKeysRemoved(); return;
            default: eventDispatcher.drmKeysRestored(); return;
        }
    }

    @Override
    public void onError(Exception error) {
    }

    @Override
    public void invoke(Object listener, ExoFlags flags) {
        // The listener is cast first, so anything but an AnalyticsListener throws
        // ClassCastException before AnalyticsCollector.E runs.
        AnalyticsCollector.E((AnalyticsListener) listener, flags);
    }
}
