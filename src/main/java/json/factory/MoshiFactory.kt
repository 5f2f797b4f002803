/*
 * Lets callers get a configured Moshi through a single build call.
 */
package json.factory

import com.squareup.moshi.Moshi

interface MoshiFactory {
    fun build(): Moshi
}
