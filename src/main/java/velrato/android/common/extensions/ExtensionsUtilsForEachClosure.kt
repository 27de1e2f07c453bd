/*
 * Function object returning its Number argument converted to Float.
 */
package velrato.android.common.extensions

class ExtensionsUtilsForEachClosure protected constructor(): Function1<Any?, Float> {
  override fun invoke(p1: Any?): Float = 0f  + (p1 as Number).toFloat()
}
