/*
 * Adapts a SlugApi to SlugServiceProvider and declares no members of its own.
 */
package slug

import app.slug.SlugApi
import app.slug.SlugServiceProvider

class SlugProvider(private val slugService: SlugApi) : SlugServiceProvider {

}
