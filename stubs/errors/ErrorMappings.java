/*
 * Fills a public static HashMap once, in a static block when the class first loads, that maps each
 * listed exception class to a playback error type. Keys are exact Class objects, so HashMap.get
 * with the class of a subclass not listed here returns null. Broader classes such as IOException
 * and IllegalArgumentException get their own general entries.
 */
package errors;

import android.media.MediaCodec;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.IllegalSeekPositionException;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.drm.DecryptionException;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.KeysExpiredException;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.source.dash.DashManifestStaleException;
import com.google.android.exoplayer2.source.hls.SampleQueueMappingException;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.longtailvideo.jwplayer.player.error.PlaybackErrorType;

import java.io.IOException;
import java.util.HashMap;

/**
 * Stand-in for the JW Player SDK's error table (not served here): the playback error type of each
 * exception class the served ExoPlayer 2.14.2 throws.
 */
public final class ErrorMappings {
    public static final HashMap<Class, PlaybackErrorType> typesByClass = new HashMap<>();

    static {
        typesByClass.put(HttpDataSource.HttpDataSourceException.class, PlaybackErrorType.HttpDataSourceException);
        // In ExoPlayer, InvalidResponseCodeException, CleartextNotPermittedException and
        // InvalidContentTypeException extend HttpDataSourceException, and each is keyed separately
        // so that it keeps its more specific type.
        typesByClass.put(HttpDataSource.InvalidResponseCodeException.class, PlaybackErrorType.HttpInvalidResponseCodeException);
        typesByClass.put(HttpDataSource.CleartextNotPermittedException.class, PlaybackErrorType.ClearTextNotPermitted);
        typesByClass.put(HttpDataSource.InvalidContentTypeException.class, PlaybackErrorType.InvalidContentTypeException);
        typesByClass.put(AssetDataSource.AssetDataSourceException.class, PlaybackErrorType.AssetDataSourceException);
        typesByClass.put(ContentDataSource.ContentDataSourceException.class, PlaybackErrorType.ContentDataSourceException);
        typesByClass.put(FileDataSource.FileDataSourceException.class, PlaybackErrorType.FileDataSourceException);
        typesByClass.put(RawResourceDataSource.RawResourceDataSourceException.class, PlaybackErrorType.RawResourceDataSourceException);
        typesByClass.put(MediaCodecRenderer.DecoderInitializationException.class, PlaybackErrorType.DecoderInitializationException);
        typesByClass.put(MediaCodecUtil.DecoderQueryException.class, PlaybackErrorType.DecoderQueryException);
        typesByClass.put(MediaCodec.CryptoException.class, PlaybackErrorType.DrmCryptoException);
        typesByClass.put(DecryptionException.class, PlaybackErrorType.DrmDecryptionException);
        typesByClass.put(DefaultDrmSessionManager.MissingSchemeDataException.class, PlaybackErrorType.DrmMissingSchemeDataException);
        typesByClass.put(DrmSession.DrmSessionException.class, PlaybackErrorType.DrmSessionException);
        typesByClass.put(KeysExpiredException.class, PlaybackErrorType.DrmKeysExpiredException);
        typesByClass.put(UnsupportedDrmException.class, PlaybackErrorType.UnsupportedDrmException);
        typesByClass.put(DecoderException.class, PlaybackErrorType.AudioDecoderException);
        typesByClass.put(AudioProcessor.UnhandledAudioFormatException.class, PlaybackErrorType.AudioProcessorUnhandledFormatException);
        typesByClass.put(AudioSink.ConfigurationException.class, PlaybackErrorType.AudioSinkConfigurationException);
        typesByClass.put(AudioSink.InitializationException.class, PlaybackErrorType.AudioSinkInitializationException);
        typesByClass.put(AudioSink.WriteException.class, PlaybackErrorType.AudioSinkWriteException);
        typesByClass.put(DefaultAudioSink.InvalidAudioTrackTimestampException.class, PlaybackErrorType.InvalidAudioTrackTimestampException);
        typesByClass.put(SubtitleDecoderException.class, PlaybackErrorType.SubtitleDecoderException);
        typesByClass.put(SampleQueueMappingException.class, PlaybackErrorType.HlsSampleQueueMappingException);
        typesByClass.put(HlsPlaylistTracker.PlaylistResetException.class, PlaybackErrorType.HlsPlaylistResetException);
        typesByClass.put(HlsPlaylistTracker.PlaylistStuckException.class, PlaybackErrorType.HlsPlaylistStuckException);
        typesByClass.put(SsManifestParser.MissingFieldException.class, PlaybackErrorType.SsMissingFieldException);
        typesByClass.put(DashManifestStaleException.class, PlaybackErrorType.DashManifestStaleException);
        typesByClass.put(BehindLiveWindowException.class, PlaybackErrorType.BehindLiveWindowException);
        typesByClass.put(UnrecognizedInputFormatException.class, PlaybackErrorType.UnrecognizedInputFormatException);
        typesByClass.put(IllegalSeekPositionException.class, PlaybackErrorType.IllegalSeekPositionException);
        typesByClass.put(ParserException.class, PlaybackErrorType.ParserException);
        typesByClass.put(IllegalArgumentException.class, PlaybackErrorType.IllegalArgumentException);
        typesByClass.put(IOException.class, PlaybackErrorType.IOException);
        typesByClass.put(ExoPlaybackException.class, PlaybackErrorType.ExoPlaybackException);
    }
}
