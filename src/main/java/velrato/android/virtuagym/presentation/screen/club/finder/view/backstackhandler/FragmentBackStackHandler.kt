/*
 * Adds a placeholder entry to the fragment back stack and watches the stack, so that a Back press
 * removing that entry is reported once through the bus's shared onBackStackPopped subject.
 * pushBackStackEntry attaches the listener. onBackStackChanged detaches it on the first shrink.
 * popBackStack detaches it before popping, so its own pop is not reported.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.backstackhandler

import androidx.fragment.app.FragmentManager

class FragmentBackStackHandler(supportFragmentManager: FragmentManager) :
    FragmentManager.OnBackStackChangedListener {

    private val fragmentManager: FragmentManager = supportFragmentManager
    private var previousBackStackCount: Int = 0
    internal var listenerAttached: Boolean = false

    val bus: FragmentBackStackHandlerBus = FragmentBackStackHandlerBus()

    /**
     * Detaches first so that this pop sends no event; popBackStackImmediate then runs the pop
     * synchronously.
     */
    fun popBackStack() {
        fragmentManager.removeOnBackStackChangedListener(this)
        listenerAttached = false
        fragmentManager.popBackStackImmediate()
    }

    /**
     * Returns false and adds nothing while an entry is already being watched.
     */
    fun pushBackStackEntry(): Boolean {
        if (!listenerAttached) {
            fragmentManager.beginTransaction().addToBackStack(TAG).commit()
            listenerAttached = true
            fragmentManager.addOnBackStackChangedListener(this)
            return true
        }
        return false
    }

    override fun onBackStackChanged() {
        val backStackEntryCount = fragmentManager.backStackEntryCount

        // A count below the last one seen means an entry was popped; for example, push gives 1,
        // then Back gives 0.
        if (backStackEntryCount < previousBackStackCount) {
            listenerAttached = false
            fragmentManager.removeOnBackStackChangedListener(this)
            // Only the event matters to subscribers, no value is sent
            FragmentBackStackHandlerBus.onBackStackPopped.onNext(null)
        }

        previousBackStackCount = backStackEntryCount
    }

    companion object {
        private val TAG = "FragmentBackStackHandler"
    }
}
