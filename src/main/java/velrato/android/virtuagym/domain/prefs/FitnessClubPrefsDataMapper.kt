/*
 * Extends the club preferences mapper so that a change to the coach-all-clients feature flag runs
 * the coach clients clean task before the new value is stored.
 */
package velrato.android.virtuagym.domain.prefs

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.prefs.ClubPrefsDataMapper
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.domain.cleaner.task.coach.CoachClientsCleanTask
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

/**
 * Fitness extension of the [ClubPrefsDataMapper].
 */
class FitnessClubPrefsDataMapper @Inject constructor() : ClubPrefsDataMapper() {

    @Inject
    lateinit var coachClientsCleanTask: CoachClientsCleanTask

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    override fun putBoolean(key: String, value: Boolean) {
        if (resourceRetriever.getBoolean(R.bool.has_coaching_features) && key == "feature.enable_coaches_coach_all_clients") {
            // Fails when clubFeatures was not injected
            clubFeatures
            // Clean the coach clients when this feature changes
            if (VelratoAppBase.prefs.getBoolean("feature.enable_coaches_coach_all_clients", false) != value) {
                // runBlocking holds the calling thread until the clean finishes, so putBoolean
                // returns only afterwards.
                runBlocking { coachClientsCleanTask.clean() }
            }
        }

        // Stored last so the comparison above still sees the old value; other keys, and apps
        // without coaching features, pass straight through.
        super.putBoolean(key, value)
    }
}
