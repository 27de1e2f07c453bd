/*
 * Abstract presenter for screens; it adds nothing to Presenter's lifecycle-bound scope.
 */
package velrato.android.common.presentation.base

abstract class ScreenPresenter: Presenter()
