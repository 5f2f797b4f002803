/*
 * Enumerates playback error categories, each named after an exception type. They cover data
 * loading, decoding, DRM, audio output, subtitles, HLS, DASH, parsing and seeking, plus generic
 * argument, I/O and playback exceptions.
 */
package com.longtailvideo.jwplayer.player.error;

/**
 * The constants carry no fields, so only their names and declaration order tell them apart;
 * reordering them changes their ordinal values.
 */
public enum PlaybackErrorType {
   HttpDataSourceException,
   HttpInvalidResponseCodeException,
   ClearTextNotPermitted,
   InvalidContentTypeException,
   AssetDataSourceException,
   ContentDataSourceException,
   FileDataSourceException,
   RawResourceDataSourceException,
   DecoderInitializationException,
   DecoderQueryException,
   DrmCryptoException,
   DrmDecryptionException,
   DrmMissingSchemeDataException,
   DrmSessionException,
   DrmKeysExpiredException,
   UnsupportedDrmException,
   AudioDecoderException,
   AudioProcessorUnhandledFormatException,
   AudioSinkConfigurationException,
   AudioSinkInitializationException,
   AudioSinkWriteException,
   InvalidAudioTrackTimestampException,
   SubtitleDecoderException,
   HlsSampleQueueMappingException,
   HlsPlaylistResetException,
   HlsPlaylistStuckException,
   SsMissingFieldException,
   DashManifestStaleException,
   BehindLiveWindowException,
   UnrecognizedInputFormatException,
   IllegalSeekPositionException,
   ParserException,
   IllegalArgumentException,
   IOException,
   ExoPlaybackException
}
