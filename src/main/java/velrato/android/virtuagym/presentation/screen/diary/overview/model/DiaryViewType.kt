/*
 * Declares a class with no members, state or behavior.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

class DiaryViewType
