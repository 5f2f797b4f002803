/*
 * Supplies OfflineSections as a DefaultOfflineSections that takes nothing from the scope or the
 * parameters.
 */
package app.di3

import app.library5.OfflineSections
import library.offline.DefaultOfflineSections
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val offlineSectionsFactory: Function2<Scope, ParametersHolder, OfflineSections> = { _, _ ->
    DefaultOfflineSections()
}
