package slug

import app.slug.SlugApi
import app.provider.SlugServiceProvider

class SlugProvider(private val slugService: SlugApi) : SlugServiceProvider {

}
