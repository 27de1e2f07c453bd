/*
 * Wraps another exception as the cause of a cursor-related failure.
 */
package velrato.android.common.data.db

@Suppress("unused")
class InvalidCursorException : Exception {

    constructor(exception: Exception) : super(exception)
}
