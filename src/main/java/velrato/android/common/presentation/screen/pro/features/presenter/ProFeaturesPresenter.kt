/*
 * Holds what the Pro features screen needs: user details, the analytics interactor and a view
 * callback. The activity must set all three lateinit fields before they are read.
 */
package velrato.android.common.presentation.screen.pro.features.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.ScreenPresenter
import javax.inject.Inject

class ProFeaturesPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    lateinit var view: View

    interface View {
        fun arrangeViews()
        fun openProPricing()
        fun finish()
    }
}
