package app.coroutine

import java.lang.reflect.Method

/**
 * Platform-dependent operations. [a] attaches a suppressed throwable through the
 * `addSuppressed` method looked up in [a_2], when that method exists.
 */
public abstract class l_2 {

  public open fun b(): kotlin.random.Random = kotlin.random.Random

  /**
   * Adds [exception] to the suppressed throwables of [cause]; does nothing if the platform
   * has no `addSuppressed` method.
   */
  public open fun a(cause: Throwable, exception: Throwable) {
    // When the lookup failed, the ?. skips invoke and exception is dropped. Passing the same
    // throwable as both arguments makes addSuppressed reject it, which reflection rethrows as
    // InvocationTargetException.
    a_2.b?.invoke(cause, exception)
  }

  public object a_2 {
    @JvmField
    public val b: Method?
    @JvmField
    public val c: Method?

    /**
     * Looks up [Throwable.addSuppressed] and [Throwable.getSuppressed] if they are available,
     * taking the first match of each.
     */
    init {
      // methods returns only public members, including those inherited from Object.
      val throwableMethods = Throwable::class.java.methods
      var addSuppressedLocal: Method? = null
      var getSuppressedLocal: Method? = null
      for (method in throwableMethods) {
        when (method.name) {
          "addSuppressed"
          -> if (addSuppressedLocal == null && method.parameterTypes.size == 1 && method.parameterTypes[0] == Throwable::class.java) {
            addSuppressedLocal = method
          }
          "getSuppressed" -> if (getSuppressedLocal == null) getSuppressedLocal = method
        }
      }
      // Both fields stay null on a platform without these methods; callers must check.
      b = addSuppressedLocal
      c = getSuppressedLocal
    }
  }
}
