package velrato.android.networking.factory

/**
 * Told when the tokens could not be refreshed and logging in again failed too.
 */
interface AuthFailedListener {
    fun onAuthFailed()
}
