package settingsdata

import settings.SettingsReader
import storage.AppStorage

/** The settings reader over the app storage. */
class SettingsReaderImpl(private val appStorage: AppStorage) : SettingsReader
