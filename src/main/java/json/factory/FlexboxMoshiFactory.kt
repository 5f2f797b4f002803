package json.factory

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object FlexboxMoshiFactory : MoshiFactory {
  override fun build(): Moshi {
    // KotlinJsonAdapterFactory() is added to the builder before the builder is wrapped into the returned
    // Moshi.
    val moshi = Moshi.Builder()
    moshi.add(KotlinJsonAdapterFactory())
    return moshi.build()
  }
}
