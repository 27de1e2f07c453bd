/*
 * Declares an empty class with no members or behaviour.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.groups.view

class GroupCardViewType
