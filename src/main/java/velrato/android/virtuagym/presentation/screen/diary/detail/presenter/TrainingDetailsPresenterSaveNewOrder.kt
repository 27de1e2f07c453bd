/*
 * No-op callback for saving a new order that ignores its result.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

internal object TrainingDetailsPresenterSaveNewOrder : (Any?) -> Unit {

    override fun invoke(result: Any?) = Unit
}
