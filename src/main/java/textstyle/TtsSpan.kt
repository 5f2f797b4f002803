/*
 * Turns Compose TTS annotations into Android TtsSpan objects; a verbatim annotation becomes a
 * verbatim span built from its text.
 */
package textstyle

import android.text.style.TtsSpan
import androidx.compose.ui.text.TtsAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation

fun TtsAnnotation.toTtsSpan(): TtsSpan = when(this) {
    is VerbatimTtsAnnotation -> toVerbatimTtsSpan()
}

fun VerbatimTtsAnnotation.toVerbatimTtsSpan(): TtsSpan =
    TtsSpan.VerbatimBuilder(verbatim).build()
