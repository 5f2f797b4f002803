/*
 * Clears Glide's disk cache when an AuthCheck runs after a stored deadline. check() reads the
 * next-run time from preferences, compares it with the clock and, once that time has passed,
 * clears the cache and stores the new deadline.
 */
package app.imagecache

import app.auth3.AuthCheck
import app.config2.AppConfigSource
import preferences.PreferencesStore
import clock.Clock
import com.bumptech.glide.Glide
import java.util.concurrent.TimeUnit

class CacheInvalidator(
    private val glideInstance: Glide,
    private val configService: AppConfigSource,
    private val propertiesService: PreferencesStore,
    private val clock: Clock,
) : AuthCheck {
    override suspend fun check(): Boolean {
        val nextExecutionTime = propertiesService.getLong(IMAGE_INVALIDATION_TIME_KEY, 0L) ?: 0L
        val startTime = clock.currentTimeMillis()
        return if (startTime > nextExecutionTime) {
            glideInstance.clearDiskCache()
            // With imageCacheDurationInHour 24, the delay is 86,400,000 ms, so the next clear is
            // due one day after this run.
            val delay = TimeUnit.HOURS.toMillis(configService.appConfig.imageCacheDurationInHour.toLong())
            propertiesService.putLong(IMAGE_INVALIDATION_TIME_KEY, startTime + delay)
            true

        } else {
            false
        }
    }

    companion object {
        private const val IMAGE_INVALIDATION_TIME_KEY = "IMAGE_NEXT_INVALIDATION_TIME_KEY"
    }
}
