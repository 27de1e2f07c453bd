/*
 * Writes coach clients through ReplaceCoachClients and UpdateCoachClient operations exposed as rx
 * Singles, and stores the selected client's fields in app prefs under selected_coach_client keys.
 * CoachClientRepository reads those id keys to find the selected client.
 */
package velrato.android.coaching.domain.db.client

import android.content.ContentValues
import velrato.android.coaching.domain.db.client.operation.ReplaceCoachClients
import velrato.android.coaching.domain.db.client.operation.UpdateCoachClient
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.client.CoachClientMapper
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.DataMapper
import velrato.android.logging.Logger
import javax.inject.Inject
import rx.Single

class CoachClientDataMapper @Inject constructor() : DataMapper() {

    @Inject lateinit var mapper: CoachClientMapper

    /**
     * Returns update(coachClient) as is, so the Single comes from UpdateCoachClient.
     */
    fun saveWithDirtyFlag(coachClient: CoachClient): Single<Int> {
        val fields = ContentValues()

        fields.put("dirty", 0)

        return update(coachClient)
    }

    fun replace(client: CoachClient): Single<Int> {
        // Wraps the single client in a list and gives ReplaceCoachClients saveSelectedCoachClient
        // as its callback, the same call that CoachClientDataMapperReplaceClosure3 makes.
        return ReplaceCoachClients(listOf(client), mapper, { this@CoachClientDataMapper.saveSelectedCoachClient(it) }).asSingle()
    }

    fun update(coachClient: CoachClient): Single<Int> {
        return UpdateCoachClient(coachClient, mapper).asSingle()
    }

    fun saveSelectedCoachClient(coachClient: CoachClient) {
        Logger.logWithDefaultTag("Update selected coach client : local member id : " + coachClient.getLocalMemberId())
        Logger.logWithDefaultTag("Update selected coach client : remote member id: " + coachClient.memberId)

        val app = VelratoAppBase.Companion

        // Ids are stored as Int. A null id becomes 0, the same default the repository's getters
        // return, and a Long outside Int range wraps, e.g. 2147483648 becomes -2147483648.
        app.prefs.putInt2("selected_coach_client.user_id", (coachClient.userId ?: 0L).toInt())
        app.prefs.putInt2("selected_coach_client.local_member_id", (coachClient.getLocalMemberId() ?: 0L).toInt())
        app.prefs.putInt2("selected_coach_client.member_id", (coachClient.memberId ?: 0L).toInt())
        // picture and birthday are stored as given, and the name joins first name and last name
        // with one space.
        app.prefs.putString2("selected_coach_client.picture", coachClient.picture)
        app.prefs.putString2("selected_coach_client.name", coachClient.firstname + " " + coachClient.lastname)
        // length and weight each go through a separate editor, saved with apply(), which writes to
        // disk asynchronously.
        app.prefs.preferences.edit().putFloat("selected_coach_client.length", coachClient.length).apply()
        app.prefs.preferences.edit().putFloat("selected_coach_client.weight", coachClient.weight).apply()
        app.prefs.putString2("selected_coach_client.birthday", coachClient.birthday)
        app.prefs.putBoolean2("selected_coach_client.is_pending", coachClient.userActivationPending)
        app.prefs.putBoolean2("selected_coach_client.is_pro", coachClient.isPro)

        // With a null gender the key is removed, so an earlier client's gender does not stay in
        // prefs.
        val gender = coachClient.gender
        if (gender != null) {
            app.prefs.putString2("selected_coach_client.gender", gender.initial)
        } else {
            app.prefs.preferences.edit().remove("selected_coach_client.gender").apply()
        }
    }
}
