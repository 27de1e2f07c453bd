package velrato.android.virtuagym.presentation.screen.club.finder.view

import velrato.android.common.extensions.RxJavaExtensionsUtils

/**
 * This class is used to handle [ClubFinderActivity]'s state.
 */
class ClubFinderStateHandler {

    // The current state
    var state: Int = 0

    // Record of the previous states
    val stateHistory: MutableList<Int> = mutableListOf()

    val bus: ClubFinderBus = ClubFinderBus()

    /**
     * This returns the last entry of the history, which is the state left by the most recent
     * change, or 0 if nothing has changed yet.
     */
    fun getPreviousState(): Int {
        return if (stateHistory.size > 0) {
            stateHistory[stateHistory.size - 1]
        } else {
            0
        }
    }

    /**
     * Every call adds one entry to the history, even when the new state equals the current one.
     * The history is never trimmed.
     */
    fun changeState(newState: Int) {
        // Put the current state into the history
        stateHistory.add(state)

        // Then let the new state become the current one
        state = newState

        // Then publish state changed
        val changed = StateChanged(newState)
        // The state is updated before the event is published, so subscribers that read the handler
        // see the new state.
        RxJavaExtensionsUtils.publishNext<StateChanged>(ClubFinderBus.stateChanged, changed)
    }

    class StateChanged(val state: Int)

    companion object {
        // Singleton
        private var instance: ClubFinderStateHandler? = null
        fun getInstance(): ClubFinderStateHandler {
            if (instance == null) {
                instance = ClubFinderStateHandler()
            }
            return instance!!
        }
    }
}
