/*
 * Contract for ending a session from a coroutine, since endSession suspends.
 */
package velrato.android.common.data.session

interface SessionHandler {
    suspend fun endSession()
}
