/*
 * Sends each block to DefaultDispatcher's scheduler tagged with the IO task context, so IO work
 * shares its workers; the context argument is ignored.
 */
package dispatch

import app.coroutine.j0_2
import app.coroutine.u1_2
import app.coroutine.o1_2
import iw.g_2
import kz.o_2

/**
 * Hands IO work over to [DefaultDispatcher] with the IO task context.
 */
internal object DefaultIoDispatcher : j0_2() {
    override fun r0(context: g_2, block: Runnable) {
        DefaultDispatcher.dispatchInternal(block, ContentListTypes.ioTaskContext, tailDispatch = false)
    }

    @u1_2
    override fun s0(context: g_2, block: Runnable) {
        // The only difference from r0 is that tailDispatch is true.
        DefaultDispatcher.dispatchInternal(block, ContentListTypes.ioTaskContext, tailDispatch = true)
    }

    @o1_2
    override fun y0(parallelism: Int): j0_2 {
        o_2.a(parallelism)
        // The cutoff here is maxPoolSize, not the corePoolSize that DefaultDispatcher uses.
        if (parallelism >= ContentListTypes.maxPoolSize) return this
        return super.y0(parallelism)
    }
}
