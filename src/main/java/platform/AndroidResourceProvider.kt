package platform

import android.content.Context
import resources.ResourceProvider

/** The resource provider over the application context. */
class AndroidResourceProvider(private val context: Context) : ResourceProvider
