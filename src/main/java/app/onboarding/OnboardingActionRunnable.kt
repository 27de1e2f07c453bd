/*
 * Wraps a lambda as a Runnable; every kind value, unknown ones included, runs the same action.
 */
package app.onboarding

class OnboardingActionRunnable(private val action: () -> Unit, private val kind: Int) : java.lang.Runnable {
    override fun run() {
        when (kind) {
            0 -> action()
            1 -> action()
            else -> action()
        }
    }
}
