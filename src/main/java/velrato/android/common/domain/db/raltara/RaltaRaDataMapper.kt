package velrato.android.common.domain.db.raltara

import android.content.ContentValues
import velrato.android.common.data.db.DataMapper
import velrato.android.common.domain.db.raltara.operation.DeleteFoodInstancesByRemoteId
import velrato.android.common.domain.db.raltara.operation.UpdateRaltaRa
import velrato.android.common.domain.model.raltara.RaltaRa
import velrato.android.common.domain.model.raltara.RaltaRaMapper
import rx.Single
import javax.inject.Inject

/**
 * Mapper for food instance rows. Writes run as database transactions and report the number of
 * affected rows.
 */
class RaltaRaDataMapper @Inject constructor() : DataMapper() {

    @Inject
    lateinit var mapper: RaltaRaMapper

    /**
     * Matches on the remote id (inst_id), not the local _id, so every row sharing that remote id
     * is deleted.
     */
    fun deleteRaltaRa(raltaRa: RaltaRa): Single<Int> {
        val list = listOf(raltaRa)
        return DeleteFoodInstancesByRemoteId(list).asSingle()
    }

    /**
     * The where clause and its arguments are passed through unchanged.
     */
    fun updateRaltaRa(contentValues: ContentValues, whereClause: String, whereArgs: Array<String>): Single<Int> {
        return UpdateRaltaRa(contentValues, whereClause, whereArgs).asSingle()
    }
}
