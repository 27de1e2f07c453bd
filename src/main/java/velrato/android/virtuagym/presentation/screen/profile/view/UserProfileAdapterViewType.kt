/*
 * Declares an empty class with no members or behavior.
 */
package velrato.android.virtuagym.presentation.screen.profile.view

class UserProfileAdapterViewType
