/*
 * Links the requester's pagination back to DownloadFoodInstances. Each read of pageMapper builds a
 * new InsertOrDeleteFoodInstances from the owner, cast to the Func1 type the listener interface
 * declares.
 */
package velrato.android.common.domain.sync.task.foodinstance

import velrato.android.common.domain.api.foodinstance.requester.FoodInstanceRequester
import velrato.android.common.domain.model.foodinstance.FoodInstance
import rx.Single
import rx.functions.Func1

class DownloadFoodInstancesPageListener(
        private val owner: DownloadFoodInstances
) : FoodInstanceRequester.OnPageLoadedListener {

    @Suppress("UNCHECKED_CAST")
    override val pageMapper: Func1<List<FoodInstance>, Single<Number>>
        get() = owner.InsertOrDeleteFoodInstances() as Func1<List<FoodInstance>, Single<Number>>
}
