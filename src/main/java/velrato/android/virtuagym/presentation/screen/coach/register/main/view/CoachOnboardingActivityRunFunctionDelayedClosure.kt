/*
 * Wraps a function so that calling this object simply runs it, with no added logic.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.view

class CoachOnboardingActivityRunFunctionDelayedClosure(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
