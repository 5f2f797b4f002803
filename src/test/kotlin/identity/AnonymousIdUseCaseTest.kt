/*
 * Checks that AnonymousIdUseCase keeps its id in the given preferences store. A second use case
 * over the same preferences file gets the first id back, while a different file yields a different
 * id.
 */
package identity

import android.app.Application
import android.content.Context
import app.prefs.SharedPreferencesStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnonymousIdUseCaseTest {
    /**
     * Each name selects its own preferences file, so "a" and "b" do not share stored values.
     */
    private fun store(name: String) = SharedPreferencesStore(
        RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)
    )

    @Test
    fun firstCallStoresAnIdThatLaterCallsGiveBack() {
        val first = AnonymousIdUseCase(store("a")).execute()
        // A new use case on the same file reads the stored id rather than making one.
        assertEquals(first, AnonymousIdUseCase(store("a")).execute())
        assertNotEquals(first, AnonymousIdUseCase(store("b")).execute())
    }
}
