package app.di4

import android.os.Handler

object HandlerFactoryDefinition : Function2<d10.a_2, a10.a_2, Handler> {
    /**
     * Handler() binds to the calling thread's Looper and throws if that thread has none.
     */
    override fun invoke(viewModelScope: d10.a_2, parametersHolder: a10.a_2): Handler =
        Handler()
}
