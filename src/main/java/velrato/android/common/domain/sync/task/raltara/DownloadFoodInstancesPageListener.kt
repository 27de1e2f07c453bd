package velrato.android.common.domain.sync.task.raltara

import velrato.android.common.domain.api.raltara.requester.RaltaRaRequester
import velrato.android.common.domain.model.raltara.RaltaRa
import rx.Single
import rx.functions.Func1

/**
 * Supplies the page mapper of DownloadFoodInstances to the requester. The cast only changes the
 * declared generic types.
 */
class DownloadFoodInstancesPageListener(
        private val owner: DownloadFoodInstances
) : RaltaRaRequester.OnPageLoadedListener {

    @Suppress("UNCHECKED_CAST")
    override val pageMapper: Func1<List<RaltaRa>, Single<Number>>
        get() = owner.InsertOrDeleteFoodInstances() as Func1<List<RaltaRa>, Single<Number>>
}
