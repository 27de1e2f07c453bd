/*
 * Pushes local soft deletions to the server and then removes the rows locally. call selects rows
 * that have a remote id and are marked deleted. SendFoodInstancesAsDeleteRequests chains a delete
 * request to a local delete for each row, and requester.zipSingles joins the chains, with the
 * outcome going to OnSuccessLogTime or OnSyncError. If a request fails, its local delete never
 * runs, so the row still matches this query on the next run.
 */
package velrato.android.common.domain.sync.task.foodinstance

import velrato.android.common.domain.api.foodinstance.request.FoodInstanceApiRequestDelete
import velrato.android.common.domain.api.foodinstance.requester.FoodInstanceRequester
import velrato.android.common.domain.db.foodinstance.FoodInstanceDataMapper
import velrato.android.common.domain.db.foodinstance.FoodInstanceRepository
import velrato.android.common.domain.model.foodinstance.FoodInstance
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber
import rx.functions.Func1
import app.data.rxmap.SqlQueryBuilderFactory

class SendDeletedFoodInstances @Inject constructor() : Single.OnSubscribe<Any?> {

    @Inject lateinit var repository: FoodInstanceRepository
    @Inject lateinit var dataMapper: FoodInstanceDataMapper
    @Inject lateinit var requester: FoodInstanceRequester

    override fun call(foodInstanceSubscriber: SingleSubscriber<in Any?>) {

        val onError = OnSyncError(foodInstanceSubscriber)
        val event = OnSuccessLogTime<Any?>(
                foodInstanceSubscriber,
                "deleted food instances deleted"
        )
        // inst_id holds the remote id, which the download lookup matches against remoteId. Only
        // rows with a nonzero id and deleted = 1 get a delete request, so rows that were never
        // sent are left out.
        val query = SqlQueryBuilderFactory.builder().from("food_instance")
                .where("inst_id").isNotNull()
                .and("inst_id").notEqualTo(0)
                .and("deleted").equalTo(1)
                .build()

        repository.queryFoodInstances(query)
                .flatMap(SendFoodInstancesAsDeleteRequests())
                .subscribe(event, onError)

    }

    inner class SendFoodInstancesAsDeleteRequests : Func1<Any, Single<*>> {

        @Suppress("UNCHECKED_CAST")
        override fun call(foodInstancesFromDb: Any?): Single<*> {
            val foodInstances = foodInstancesFromDb as List<FoodInstance?>

            val foodInstanceApiRequestsInSingles = ArrayList<Single<*>>()
            for (foodInstance in foodInstances) {
                foodInstanceApiRequestsInSingles.add(
                        requester
                                .sendRequest(FoodInstanceApiRequestDelete(foodInstance!!))
                                .flatMap(DeleteLocalFoodInstance(foodInstance))
                )
            }

            
            // Combines every request-and-delete chain into the one Single that reaches the success
            // or error handler.
            return requester.zipSingles(foodInstanceApiRequestsInSingles)
        }
    }

    inner class DeleteLocalFoodInstance(val foodInstance: FoodInstance?) : Func1<Any, Single<*>> {

        override fun call(response: Any?): Single<*> {
            // The server response is not read; the local delete runs for any successful emission
            // of the request Single.
            return dataMapper.deleteFoodInstance(foodInstance!!)
        }
    }

}
