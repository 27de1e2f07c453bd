/*
 * Contract for diary items that report whether they are done.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

interface DoableDiaryItem {
    fun isDone(): kotlin.Boolean
}
