/*
 * Contract for building the Moshi instance used for JSON conversion.
 */
package network

import com.squareup.moshi.Moshi

interface MoshiBuilder {

    fun build(): Moshi
}
