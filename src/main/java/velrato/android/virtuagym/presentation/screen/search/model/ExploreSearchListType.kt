/*
 * Declares an empty class with no fields or behavior.
 */
package velrato.android.virtuagym.presentation.screen.search.model

class ExploreSearchListType
