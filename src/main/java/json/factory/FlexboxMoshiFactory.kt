package json.factory

import com.google.android.flexbox.i_2
import com.squareup.moshi.Moshi

object FlexboxMoshiFactory : MoshiFactory {
  override fun build(): Moshi {
    // adapters.JAPI() is added to the builder before the builder is wrapped into the returned
    // Moshi.
    val moshi = i_2(1)
    moshi.a(adapters.JAPI())
    return Moshi(moshi)
  }
}
