/*
 * Scope extensions look up the Application or the Context in Koin. Any exception from the lookup
 * becomes a MissingAndroidContextException, and the original exception is not attached as its
 * cause.
 */
package koin.android

import android.app.Application
import android.content.Context
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.scope.Scope

/**
 * Catching Exception means a failing factory also produces the missing-context message.
 */
fun Scope.resolveApplication(): Application {
  return try {
    get<Application>()
  } catch (e: Exception) {
    throw MissingAndroidContextException("Can't resolve Application instance. " +
            "Please use androidContext() function in your KoinApplication configuration.")
  }
}
fun Scope.resolveContext(): Context {
  return try {
    get<Context>()
  } catch (e: Exception) {
    throw MissingAndroidContextException("Can't resolve Context instance. " +
            "Please use androidContext() function in your KoinApplication configuration.")
  }
}
