/*
 * Keeps one AppAuth AuthState, stored as JSON under "state" in private shared preferences,
 * together with an in-memory copy. The authState getter loads the stored JSON on first read and
 * caches the result. saveAuthState writes to preferences first and then replaces the cached copy.
 * updateAuthState reads the state, applies a server result to it and saves it. A ReentrantLock
 * serializes preference reads and writes, and the instance itself is shared through a weakly held
 * cache.
 */
package velrato.android.vg_oauth.domain.prefs

import android.content.Context
import androidx.annotation.AnyThread
import velrato.android.logging.Logger
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.Preconditions
import org.json.JSONException

class VgOauthStatePrefsInteractor private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("AuthState", Context.MODE_PRIVATE)
    private val lock = ReentrantLock()
    /**
     * Null until the first read or save; saveAuthState(null) resets it to null, so the next read
     * finds no "state" key and returns a fresh AuthState.
     */
    private val currentAuthState = AtomicReference<AuthState>()

    companion object {
        private val cachedInstance = AtomicReference<WeakReference<VgOauthStatePrefsInteractor>>(WeakReference(null))

        @AnyThread
        fun getInstance(context: Context): VgOauthStatePrefsInteractor {
            var instance = cachedInstance.get().get()
            if (instance == null) {
                // The application context is stored so the shared instance does not hold on to an
                // Activity.
                instance = VgOauthStatePrefsInteractor(context.applicationContext)
                cachedInstance.set(WeakReference(instance))
            }

            return instance
        }
    }

    val authState: AuthState
        get() {
            val cached = currentAuthState.get()
            // Fast path with no lock once a state is cached.
            if (cached != null) {
                return cached
            }

            lock.lock()
            val currentState = try {
                val currentStateJson = prefs.getString("state", null)
                // A missing key and unparsable JSON both yield an empty AuthState; the bad string
                // is not removed from preferences.
                if (currentStateJson == null) {
                    AuthState()
                } else {
                    try {
                        AuthState.jsonDeserialize(currentStateJson)
                    } catch (ex: JSONException) {
                        Logger.logMessage("Failed to deserialize stored auth state - discarding${ex.message}")
                        AuthState()
                    }
                }
            } finally {
                lock.unlock()
            }

            // If another thread cached a state after this one started loading, compareAndSet fails
            // and that state is returned, so all callers share one object.
            return if (currentAuthState.compareAndSet(null, currentState)) currentState else currentAuthState.get()
        }

    fun saveAuthState(authState: AuthState?): AuthState? {
        lock.lock()
        try {
            val editor = prefs.edit()
            if (authState == null) {
                editor.remove("state")
            } else {
                editor.putString("state", authState.jsonSerializeString())
            }

            // commit writes synchronously; if it returns false, check throws IllegalStateException
            // and the cached copy keeps its old value.
            check(editor.commit()) { "Failed to write state to shared prefs" }
        } finally {
            lock.unlock()
        }

        currentAuthState.set(authState)
        return authState
    }

    /**
     * Updates and stores an AuthState based on a response from an authorization server.
     *
     * @return an instance whose current state reflects the change.
     */
    fun updateAuthState(authResponse: AuthorizationResponse?, authException: AuthorizationException?): AuthState? {
        // The state is loaded before the arguments are checked, so a call that fails the check may
        // still read preferences.
        val currentState = authState
        Preconditions.checkArgument(
                (authException != null) xor (authResponse != null),
                "exactly one of authResponse or authException should be non-null")

        // Only authorization errors (type 1) are kept in the state; a response replaces the
        // previous one and clears the tokens and configuration.
        currentState.update(authResponse, authException)

        // update changed the shared cached object in place, so other holders already see the
        // change before it is written.
        saveAuthState(currentState)

        return currentState
    }
}
