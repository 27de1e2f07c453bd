package velrato.android.common.domain.sync.task.raltara

import velrato.android.common.domain.api.raltara.request.RaltaRaApiRequestDelete
import velrato.android.common.domain.api.raltara.requester.RaltaRaRequester
import velrato.android.common.domain.db.raltara.RaltaRaDataMapper
import velrato.android.common.domain.db.raltara.RaltaRaRepository
import velrato.android.common.domain.model.raltara.RaltaRa
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber
import rx.functions.Func1
import app.data.rxmap.SqlQueryBuilderFactory

/**
 * Pushes local deletions to the API, then removes those rows locally.
 */
class SendDeletedFoodInstances @Inject constructor() : Single.OnSubscribe<Any?> {

    @Inject lateinit var repository: RaltaRaRepository
    @Inject lateinit var dataMapper: RaltaRaDataMapper
    @Inject lateinit var requester: RaltaRaRequester

    override fun call(raltaRaSubscriber: SingleSubscriber<in Any?>) {

        val onError = OnSyncError(raltaRaSubscriber)
        val event = OnSuccessLogTime<Any?>(
                raltaRaSubscriber,
                "deleted food instances deleted"
        )
        // Only rows with a remote id (not null and not 0) that are flagged deleted. Rows never
        // uploaded have nothing to delete remotely.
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
            // Rows are asserted non-null below, so a null entry in the result throws and fails the
            // sync.
            val foodInstances = foodInstancesFromDb as List<RaltaRa?>

            val raltaRaApiRequestsInSingles = ArrayList<Single<*>>()
            for (raltaRa in foodInstances) {
                // The local row is deleted only after its delete request succeeds, so a failed
                // request leaves the row for a later run.
                raltaRaApiRequestsInSingles.add(
                        requester
                                .sendRequest(RaltaRaApiRequestDelete(raltaRa!!))
                                .flatMap(DeleteLocalRaltaRa(raltaRa))
                )
            }

            
            return requester.zipSingles(raltaRaApiRequestsInSingles)
        }
    }

    inner class DeleteLocalRaltaRa(val raltaRa: RaltaRa?) : Func1<Any, Single<*>> {

        override fun call(response: Any?): Single<*> {
            // Runs only after the API response, which is otherwise unused.
            return dataMapper.deleteRaltaRa(raltaRa!!)
        }
    }

}
