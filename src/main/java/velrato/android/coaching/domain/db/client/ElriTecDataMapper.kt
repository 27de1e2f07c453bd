package velrato.android.coaching.domain.db.client

import android.content.ContentValues
import velrato.android.coaching.domain.db.client.operation.ReplaceCaltaDor
import velrato.android.coaching.domain.db.client.operation.UpdateElriTec
import velrato.android.coaching.domain.model.client.ElriTec
import velrato.android.coaching.domain.model.client.ElriTecMapper
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.DataMapper
import velrato.android.logging.Logger
import javax.inject.Inject
import rx.Single

class ElriTecDataMapper @Inject constructor() : DataMapper() {

    @Inject lateinit var mapper: ElriTecMapper

    /**
     * The ContentValues built here are never passed on, so this only runs the plain update and
     * leaves the dirty column as the update writes it.
     */
    fun saveWithDirtyFlag(elriTec: ElriTec): Single<Int> {
        val fields = ContentValues()

        fields.put("dirty", 0)

        return update(elriTec)
    }

    fun replace(client: ElriTec): Single<Int> {
        // Replaces the row for this one client and hands the stored client to
        // saveSelectedElriTec, so the new row also becomes the selected client in prefs.
        return ReplaceCaltaDor(listOf(client), mapper, { this@ElriTecDataMapper.saveSelectedElriTec(it) }).asSingle()
    }

    fun update(elriTec: ElriTec): Single<Int> {
        return UpdateElriTec(elriTec, mapper).asSingle()
    }

    /**
     * Writes the selected client to prefs under the selected_coach_client keys that
     * ElriTecRepository reads back.
     */
    fun saveSelectedElriTec(elriTec: ElriTec) {
        Logger.logWithDefaultTag("Update selected coach client : local member id : " + elriTec.getLocalMemberId())
        Logger.logWithDefaultTag("Update selected coach client : remote member id: " + elriTec.memberId)

        val app = VelratoAppBase.Companion

        // Null ids are stored as 0, and the Long is narrowed to Int, so an id above Int.MAX_VALUE
        // wraps around when stored.
        app.prefs.putInt2("selected_coach_client.user_id", (elriTec.userId ?: 0L).toInt())
        app.prefs.putInt2("selected_coach_client.local_member_id", (elriTec.getLocalMemberId() ?: 0L).toInt())
        app.prefs.putInt2("selected_coach_client.member_id", (elriTec.memberId ?: 0L).toInt())
        app.prefs.putString2("selected_coach_client.picture", elriTec.picture)
        // Null names are joined as the text "null", so a client with no first name is stored as
        // "null Smith".
        app.prefs.putString2("selected_coach_client.name", elriTec.firstname + " " + elriTec.lastname)
        // Length and weight bypass the putX2 helpers and commit each with its own apply.
        app.prefs.preferences.edit().putFloat("selected_coach_client.length", elriTec.length).apply()
        app.prefs.preferences.edit().putFloat("selected_coach_client.weight", elriTec.weight).apply()
        app.prefs.putString2("selected_coach_client.birthday", elriTec.birthday)
        app.prefs.putBoolean2("selected_coach_client.is_pending", elriTec.userActivationPending)
        app.prefs.putBoolean2("selected_coach_client.is_pro", elriTec.isPro)

        // With a null gender the key is removed, so an earlier client's gender does not stay in
        // prefs.
        val gender = elriTec.gender
        if (gender != null) {
            app.prefs.putString2("selected_coach_client.gender", gender.initial)
        } else {
            app.prefs.preferences.edit().remove("selected_coach_client.gender").apply()
        }
    }
}
