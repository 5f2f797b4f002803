package card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a composable call from code written in the Compose compiler's output form (an explicit
 * Composer and changed flags), which cannot name the lowered library functions the compiler
 * would call: the block runs on the given composer, as the runtime itself invokes a composable
 * lambda.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 1)
