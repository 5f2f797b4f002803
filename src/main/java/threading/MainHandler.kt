package threading

import android.os.Handler
import android.os.Looper

/**
 * The handler that posts work to a looper, the main one wherever the app builds it.
 */
class MainHandler(looper: Looper) : Handler(looper)
