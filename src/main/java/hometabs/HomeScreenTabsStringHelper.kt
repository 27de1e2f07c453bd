/*
 * Resolves a resource id to its string through the resources of the activity held by the
 * interactor.
 */
package hometabs

import velrato.android.virtuagym.presentation.screen.home.overview.model.HomeScreenTabsInteractor

object HomeScreenTabsStringHelper {

    @JvmStatic
    fun getStringResource(interactor: HomeScreenTabsInteractor, resource: Int, description: String): String {
        return interactor.activity.resources.getString(resource)
    }
}
