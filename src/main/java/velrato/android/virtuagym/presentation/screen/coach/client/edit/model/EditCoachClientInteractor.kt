/*
 * Loads the selected coach client and saves edits to it, with both Singles passed through
 * ioToMain. Saving changes the given object in place: it stamps modified with the current time and
 * sets dirty. Only then does it hand the client to the data mapper, first as the selected client
 * and then as an update. The update's Int comes back as the result.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.model

import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.ioToMain
import javax.inject.Inject
import rx.Single

class EditCoachClientInteractor @Inject constructor() {

    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    @Inject
    lateinit var coachClientDataMapper: CoachClientDataMapper

    fun loadCoachClient(): Single<CoachClient> {
        return coachClientRepository.findSelected().ioToMain()
    }

    fun saveCoachClient(client: CoachClient): Single<Int> {
        client.modified = Timestamp.now()
        client.dirty = true
        coachClientDataMapper.saveSelectedCoachClient(client)
        return coachClientDataMapper.update(client).ioToMain()
    }
}
