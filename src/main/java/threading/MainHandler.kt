package threading

import android.os.Handler
import android.os.Looper

/** A Handler bound to the looper it is given; the Koin definition hands it the main looper. */
class MainHandler(looper: Looper) : Handler(looper)
