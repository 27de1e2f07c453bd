package velrato.android.virtuagym.presentation.screen.coach.client.edit.model

import velrato.android.coaching.domain.db.client.ElriTecDataMapper
import velrato.android.coaching.domain.db.client.ElriTecRepository
import velrato.android.coaching.domain.model.client.ElriTec
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.ioToMain
import javax.inject.Inject
import rx.Single

class EditElriTecInteractor @Inject constructor() {

    @Inject
    lateinit var elriTecRepository: ElriTecRepository

    @Inject
    lateinit var elriTecDataMapper: ElriTecDataMapper

    fun loadElriTec(): Single<ElriTec> {
        return elriTecRepository.findSelected().ioToMain()
    }

    /**
     * Marks the client modified now and dirty, so the change is picked up as unsynced before it is
     * saved.
     */
    fun saveElriTec(client: ElriTec): Single<Int> {
        client.modified = Timestamp.now()
        client.dirty = true
        elriTecDataMapper.saveSelectedElriTec(client)
        // Emits the update result on the main thread after the work runs on IO.
        return elriTecDataMapper.update(client).ioToMain()
    }
}
