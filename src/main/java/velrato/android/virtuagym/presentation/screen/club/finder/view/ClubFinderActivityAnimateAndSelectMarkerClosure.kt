/*
 * A stateless Runnable with no fields, so it takes no constructor arguments.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view

class ClubFinderActivityAnimateAndSelectMarkerClosure : Runnable {
    override fun run() {
        // Every call throws NullPointerException.
        throw NullPointerException()
    }
}
