/*
 * Builds a user-settings model from two local preference values, uploads it and then stores that
 * same model back in preferences. The two preference reads, the builder and the save call run in
 * order within call. The success handler only logs timing and does not touch a sync timestamp.
 */
package velrato.android.common.domain.sync.task.usersettings

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.api.usersettings.requester.UserSettingsRequester
import velrato.android.common.domain.model.usersettings.UserSettings
import velrato.android.common.domain.model.usersettings.UserSettingsBuilder
import velrato.android.common.domain.model.usersettings.UserSettingsMapper
import velrato.android.common.domain.prefs.UserSettingsPrefsDataMapper
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber

class SendUserSettings @Inject constructor() : Single.OnSubscribe<Number> {

    @Inject
    lateinit var prefsDataMapper: UserSettingsPrefsDataMapper

    @Inject
    lateinit var userSettingsRequester: UserSettingsRequester

    @Inject
    lateinit var userSettingsMapper: UserSettingsMapper

    override fun call(singleSubscriber: SingleSubscriber<in Number>) {
        val onSuccess = OnSuccessLogTime<Number>(singleSubscriber, "user settings sent")

        val onError = OnSyncError(singleSubscriber)

        // The boolean is sent as a number: true becomes 1, and false or a missing key becomes 0.
        val addNutritionExerciseCalories = if (VelratoAppBase.prefs
                .getBoolean("usersettings.nutrition_add_calories_burned", false)) 1 else 0

        val avatarType = VelratoAppBase.prefs
            .getInt("usersettings.avatar_type", 0)

        val builder = UserSettingsBuilder()
        builder.withSetting(UserSettings.UserSettingsOption.ADD_NUTRITION_EXERCISE_CALORIES, addNutritionExerciseCalories)
        builder.withSetting(UserSettings.UserSettingsOption.AVATAR_TYPE, avatarType)
        // The settings model is built only from what the builder has collected, which is the two
        // options added above.
        val userSettings = UserSettings(builder.settings)

        // The local model is stored, not a server response. onErrorResumeNext turns a failed save
        // or a failed store into a success with value 1, so the subscriber sees success in either
        // case.
        userSettingsRequester.saveUserSettings(userSettings)
            .map { prefsDataMapper.mapAndStoreModelInPrefs(userSettings) }
            .map { 1 }
            .onErrorResumeNext { Single.just(1) }
            .subscribe(onSuccess, onError)
    }
}
