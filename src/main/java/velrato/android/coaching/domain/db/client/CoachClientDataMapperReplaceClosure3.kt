/*
 * Function object that forwards a client to saveSelectedCoachClient, in the same shape as the
 * callback that replace passes to ReplaceCoachClients.
 */
package velrato.android.coaching.domain.db.client

import velrato.android.coaching.domain.model.client.CoachClient

class CoachClientDataMapperReplaceClosure3(private val dataMapper: CoachClientDataMapper) : (CoachClient) -> Unit {

    override fun invoke(client: CoachClient) {
        dataMapper.saveSelectedCoachClient(client)
    }
}
