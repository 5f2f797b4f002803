/*
 * execute writes the answered version and answeredSuggestedVersion reads it back under one key,
 * which PlatformVersionStatusUseCase compares with the suggested version.
 */
package io

import preferences.PreferencesStore
import usecase.AppUpdateSaveUserResponseUseCase

/**
 * Keeps the last suggested version the user answered.
 */
class UserPreferencesProvider(private val preferencesStore: PreferencesStore) : AppUpdateSaveUserResponseUseCase {

    /**
     * Null until execute has run once.
     */
    val answeredSuggestedVersion: String?
        get() = preferencesStore.getString(KEY_ANSWERED_SUGGESTED_VERSION, null)

    override suspend fun execute(suggestedVersion: String) {
        preferencesStore.putString(KEY_ANSWERED_SUGGESTED_VERSION, suggestedVersion)
    }

    private companion object {
        const val KEY_ANSWERED_SUGGESTED_VERSION = "app_update_answered_suggested_version"
    }
}
