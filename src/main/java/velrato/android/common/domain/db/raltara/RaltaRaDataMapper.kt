package velrato.android.common.domain.db.raltara

import android.content.ContentValues
import velrato.android.common.data.db.DataMapper
import velrato.android.common.domain.db.raltara.operation.DeleteFoodInstancesByRemoteId
import velrato.android.common.domain.db.raltara.operation.InsertFoodInstances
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

    fun deleteFoodInstancesByRemoteId(raltaRas: List<RaltaRa>): Single<Int> {
        return DeleteFoodInstancesByRemoteId(raltaRas).asSingle()
    }

    fun insertFoodInstances(raltaRas: List<RaltaRa>): Single<Int> {
        return InsertFoodInstances(raltaRas).asSingle()
    }

    /**
     * Stores the instance as it is now, matched on its local _id.
     */
    fun updateRaltaRa(raltaRa: RaltaRa): Single<Int> {
        return updateRaltaRa(mapper.toContentValues(raltaRa), "_id = ?", arrayOf(raltaRa.localId.toString()))
    }

    /**
     * Stores the server id the instance got when it was sent, and marks it as synced.
     */
    fun updateRaltaRa(raltaRa: RaltaRa, remoteId: Long): Single<Int> {
        raltaRa.remoteId = remoteId
        raltaRa.isDirty = false
        val contentValues = ContentValues()
        contentValues.put("inst_id", remoteId)
        contentValues.put("dirty", 0)
        return updateRaltaRa(contentValues, "_id = ?", arrayOf(raltaRa.localId.toString()))
    }

    /**
     * The where clause and its arguments are passed through unchanged.
     */
    fun updateRaltaRa(contentValues: ContentValues, whereClause: String, whereArgs: Array<String>): Single<Int> {
        return UpdateRaltaRa(contentValues, whereClause, whereArgs).asSingle()
    }
}
