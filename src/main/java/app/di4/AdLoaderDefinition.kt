/*
 * Builds the AdLoader binding as an InterstitialAdLoaderImpl from the scope's resolved Android
 * context and the AppConfigSource binding.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as ViewModelScope
import koin.android.resolveContext
import ad.interstitial.AdLoader
import ad.interstitial.InterstitialAdLoaderImpl
import app.config2.AppConfigSource

internal val AdLoaderDefinition: ViewModelScope.(ParametersHolder) -> AdLoader = {
   InterstitialAdLoaderImpl(
      resolveContext(),
      get(AppConfigSource::class, null, null)
   )
}
