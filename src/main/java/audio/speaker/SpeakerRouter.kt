package audio.speaker

/** Routes the audio between the cast and Bluetooth speakers (un.speaker.CastBluetoothRouter); no caller uses a member of it. */
interface SpeakerRouter
