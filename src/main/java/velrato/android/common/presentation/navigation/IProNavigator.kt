/*
 * Declares one callback, openPro, whose feature id may be passed as null.
 */
package velrato.android.common.presentation.navigation

interface IProNavigator {

    fun openPro(proFeatureId: Int?)
}
