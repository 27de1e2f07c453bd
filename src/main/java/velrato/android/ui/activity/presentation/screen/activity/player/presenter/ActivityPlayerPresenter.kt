/*
 * Presenter that holds a private list of RxJava subscriptions, empty and created fresh for each
 * instance.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.presenter

import velrato.android.common.presentation.base.Presenter
import javax.inject.Inject
import rx.Subscription

class ActivityPlayerPresenter @Inject constructor() : Presenter() {

    private val compositeSubscriptions: MutableList<Subscription> = ArrayList()
}
