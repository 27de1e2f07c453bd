/*
 * Function object that converts its Number argument to Float, then always throws
 * NullPointerException.
 */
package velrato.android.common.extensions

class ExtensionsUtilsForEachClosure2 protected constructor(): Function1<Any?, Nothing> {
  override fun invoke(p1: Any?): Nothing {
    (p1 as Number).toFloat()
    throw NullPointerException()
  }
}
