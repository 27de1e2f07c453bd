package velrato.android.common.presentation.navigation

/**
 * Implemented by the host activity of the progress screens.
 */
interface IProgressNavigator {

    fun goBack()

    /**
     * Tells host activity to navigate to respective segments
     */
    fun navigateTo(namespace: String)

    /**
     * Opens the overview of all tracked progress metrics.
     */
    fun openProgressTracker()
}
