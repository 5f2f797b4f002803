package app.coroutine

/**
 * Holds the shared [l_2] instance.
 */
public abstract class m_2 {
  companion object {
    /**
     * Created once when the companion loads, then shared by every caller.
     */
    @JvmField
    val a: l_2 = object : l_2() {}
  }
}
