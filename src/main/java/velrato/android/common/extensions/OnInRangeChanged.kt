/*
 * Shared do-nothing callback, the default range-change listener.
 */
package velrato.android.common.extensions

object OnInRangeChanged : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // no-op
    }
}
