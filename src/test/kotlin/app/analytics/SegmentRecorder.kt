package app.analytics

import android.content.Context
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Segment's client in every test (a Robolectric shadow, named in robolectric.properties): the real
 * Analytics.with needs the INTERNET permission, which Robolectric grants no app, and would send to
 * Segment's servers. Here it hands out a client that records the calls the app's tracker makes.
 */
@Implements(Analytics::class)
class SegmentRecorder {
    companion object {
        /** The calls made, in order: "screen <name> <properties>", "track …", "identify <id>". */
        val calls = mutableListOf<String>()

        @JvmStatic
        @Implementation
        fun with(context: Context): Analytics {
            // A client whose constructor never runs; Robolectric's initializer attaches this shadow to it.
            val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
            val client = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, Analytics::class.java)
            Analytics::class.java.getDeclaredMethod("\$\$robo\$init").apply { isAccessible = true }.invoke(client)
            return client as Analytics
        }
    }

    @Implementation
    fun screen(name: String?, properties: Properties?) { calls += "screen $name ${properties?.toSortedMap()}" }

    @Implementation
    fun track(event: String, properties: Properties?) { calls += "track $event ${properties?.toSortedMap()}" }

    @Implementation
    fun identify(userId: String) { calls += "identify $userId" }
}
