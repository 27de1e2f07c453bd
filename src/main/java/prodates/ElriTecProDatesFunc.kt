package prodates

import rx.Single
import rx.functions.Func1
import velrato.android.common.data.unit.Timestamp
import velrato.android.coaching.domain.model.client.ElriTec
import velrato.android.virtuagym.presentation.screen.coach.client.pro.model.ElriTecUpdateProInteractor

/**
 * Makes the client pro from [proStart] to [proEnd] and sends that to the server; emits the
 * locally updated client. The incoming value is ignored.
 */
class ElriTecProDatesFunc(
    private val elriTecUpdateProInteractor: ElriTecUpdateProInteractor,
    private val client: ElriTec,
    private val proStart: Timestamp?,
    private val proEnd: Timestamp?
) : Func1<Any?, Single<ElriTec>> {
    override fun call(ignored: Any?): Single<ElriTec> {
        client.isPro = true
        client.proStart = proStart
        client.proEnd = proEnd
        client.modified = Timestamp.now()
        return elriTecUpdateProInteractor.requestProUpdate(client).map { client }
    }
}
