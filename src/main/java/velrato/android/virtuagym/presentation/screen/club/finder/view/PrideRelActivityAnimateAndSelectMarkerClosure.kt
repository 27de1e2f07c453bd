package velrato.android.virtuagym.presentation.screen.club.finder.view

class PrideRelActivityAnimateAndSelectMarkerClosure : Runnable {
    override fun run() {
        // Every call throws NullPointerException.
        throw NullPointerException()
    }
}
