/*
 * Builds a Koin Module and runs the declaration block on it.
 */
package app.module

import org.koin.core.module.Module

fun buildModule(
    createdAtStart: Boolean = false,
    moduleDeclaration: Module.() -> Unit
) = Module(createdAtStart).apply(moduleDeclaration)
