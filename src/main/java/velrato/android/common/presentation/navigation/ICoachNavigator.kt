package velrato.android.common.presentation.navigation

/**
 * Implemented by the host that shows coach screens. startOnProgram defaults to false.
 */
interface ICoachNavigator {

    /**
     * @param showFindCoach Set it true to show only Find A Coach screen, or if false, basic screen template would be shown.
     *
     * @param startOnProgram - Indicates the coach should start on the Programs  tab
     */
    fun navigate(showFindCoach: Boolean, startOnProgram: Boolean = false)

    fun goBack()

    /**
     * Opens the screen where the coach picks the client to work with.
     */
    fun openSelectCoachClient()
}
