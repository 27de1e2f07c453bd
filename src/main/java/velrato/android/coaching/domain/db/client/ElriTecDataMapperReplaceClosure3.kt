package velrato.android.coaching.domain.db.client

import velrato.android.coaching.domain.model.client.ElriTec

/**
 * Function object with the same effect as the lambda passed to ReplaceCaltaDor in replace.
 */
class ElriTecDataMapperReplaceClosure3(private val dataMapper: ElriTecDataMapper) : (ElriTec) -> Unit {

    /**
     * Stores the given client as the selected coach client.
     */
    override fun invoke(client: ElriTec) {
        dataMapper.saveSelectedElriTec(client)
    }
}
