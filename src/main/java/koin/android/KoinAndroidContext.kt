/*
 * Registers an Android Context as a Koin singleton and logs this at INFO level. The function
 * returns the same KoinApplication so calls can be chained.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package koin.android

import android.app.Application
import android.content.Context
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Add [Context] to Koin
 * @param androidContext - android context
 */
fun KoinApplication.declareAndroidContext(androidContext: Context): KoinApplication  {
  if (koin.logger.isAt(Level.INFO)) koin.logger.info("[init] declare Android Context")
  // The when branch smart-casts an Application, so it gets an explicit Application binding. Any
  // other Context is loaded as a plain single with no extra binding.
  when (androidContext) {
    is Application -> koin.loadModules(
            listOf(module {
              single { androidContext } bind Application::class
            })
    )
    else -> koin.loadModules(
            listOf(module {
              single { androidContext }
            })
    )
  }
  return this
}
