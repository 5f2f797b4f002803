/*
 * Bundles the connect and authentication definitions into one Koin module.
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

val appModule: Module = module(moduleDeclaration = ModuleDefinitions)
