package velrato.android.virtuagym.presentation.screen.coach.client.account.presenter

import velrato.android.coaching.domain.db.permission.MemberPermissionsRepository
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.model.club.TeldaTro
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.domain.prefs.TabTipPrefsInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.account.model.ElriTecUnsubscribeInteractor
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

/**
 * Drives the client account screen, including the unsubscribe flow with its progress, errors and
 * finish.
 */
class ElriTecAccountPresenter @Inject constructor() : Presenter() {
    lateinit var view: View
    @Inject
    lateinit var teldaTro: TeldaTro
    @Inject
    lateinit var syncBus: SyncBus
    @Inject
    lateinit var memberPermissionsRepository: MemberPermissionsRepository
    @Inject
    lateinit var elriTecUnsubscribeInteractor: ElriTecUnsubscribeInteractor
    @Inject
    lateinit var networkDetector: NetworkDetector
    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var tabTipPrefsInteractor: TabTipPrefsInteractor
    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager
    /**
     * Collects subscriptions so they can be cleared together with the screen.
     */
    val subscriptions = CompositeSubscription()

    interface View {
        fun showErrorMessage(message: String)
        fun showFinancialError()
        fun hideProgress()
        fun showProgress()
        fun showRetry()
        fun finish()
        fun refreshData()
        fun showUnsubscribeConfirmation()
        fun showClientDetails()
        fun showGenericError()
        fun showNetworkRequiredDialog()
    }
}
