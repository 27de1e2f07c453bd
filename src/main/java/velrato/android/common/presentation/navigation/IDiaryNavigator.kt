/*
 * Declares IDiaryNavigator as an interface with no members to implement.
 */
package velrato.android.common.presentation.navigation

interface IDiaryNavigator
