/*
 * Builds InterstitialAdViewModel from preferences, the app config and the AdLoader type that
 * AdLoaderDefinition builds as InterstitialAdLoaderImpl.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as ViewModelScope
import preferences.PreferencesStore
import ad.interstitial.AdLoader
import ad.interstitial.InterstitialAdViewModel
import app.config2.AppConfigSource

/**
 * Preferences are resolved before config, but the constructor takes config first. AdLoader is
 * looked up last and passed last.
 */
internal val InterstitialAdViewModelDefinition: ViewModelScope.(ParametersHolder) -> InterstitialAdViewModel = {
   // Dependencies are resolved in this order before the constructor call
   val preferencesStore: PreferencesStore = get(PreferencesStore::class, null, null)
   val appConfigSource: AppConfigSource = get(AppConfigSource::class, null, null)
   val adLoader: AdLoader = get(AdLoader::class, null, null)
   InterstitialAdViewModel(
      appConfigSource,
      preferencesStore,
      adLoader
   )
}
