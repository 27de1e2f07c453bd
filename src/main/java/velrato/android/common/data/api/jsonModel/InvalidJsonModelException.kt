/*
 * Wraps the exception that made a JSON model invalid as its cause.
 */
package velrato.android.common.data.api.jsonModel

class InvalidJsonModelException(cause: Exception) : Exception(cause)
