package app.di4

import app.content.ContentCallbackImpl
import content2.ContentCallback
import koin.android.b_2

object ContentCallbackDefinition : Function2<d10.a_2, a10.a_2, ContentCallback> {
    /**
     * The scope itself is handed to b_2.b, and no class is named here.
     */
    override fun invoke(viewModelScope: d10.a_2, parametersHolder: a10.a_2): ContentCallback =
        ContentCallbackImpl(
            b_2.b(viewModelScope)
        )
}
