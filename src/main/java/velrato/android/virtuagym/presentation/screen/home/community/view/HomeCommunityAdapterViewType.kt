/*
 * Declares HomeCommunityAdapterViewType, an empty class with no members.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view

class HomeCommunityAdapterViewType
