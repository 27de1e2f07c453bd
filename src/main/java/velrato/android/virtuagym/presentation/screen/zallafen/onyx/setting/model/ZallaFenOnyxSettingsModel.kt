/*
 * Builds the settings snapshot from one of two sources and caches the last one delivered. With
 * coaching features, the selected client is read from the repository, its birthday text is parsed
 * and its height is formatted in the user's units. Otherwise the snapshot is built at once from
 * the signed-in user's own details. Both paths end in a map that stores the result in settings,
 * and the returned Single delivers on the main thread. So settings only changes once a caller
 * subscribes and the load succeeds.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.model

import android.text.TextUtils
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.Gender
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.LengthConverter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyx
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.roundToInt
import velrato.android.virtuagym.pro.sportgooi.R
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.internal.util.ScalarSynchronousSingle

class ZallaFenOnyxSettingsModel @Inject constructor() {

    /**
     * Holds the last snapshot delivered by loadSettings, or null before the first load and after
     * updateActivityLevel.
     */
    var settings: ZallaFenOnyxSettings? = null

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var zallaFenOnyx: ZallaFenOnyx
    @Inject lateinit var coachClientRepository: CoachClientRepository
    @Inject lateinit var resourceRetriever: ResourceRetriever

    /**
     * Drops the cached settings when the activity level changes, so nothing shows the old level
     * until loadSettings has delivered the new one.
     */
    fun updateActivityLevel() {
        settings = null
    }

    fun loadSettings(): Single<ZallaFenOnyxSettings> {
        val zallaFenOnyxSettings: Single<ZallaFenOnyxSettings>
        if (userDetails.hasCoachingFeatures()) {
            zallaFenOnyxSettings = coachClientRepository.findSelected().map { client: CoachClient? ->
                val timestamp: Timestamp?
                if (!TextUtils.isEmpty(client!!.birthday)) {
                    // birthday is stored as day-month-year
                    val stringArray = client.birthday!!.split("-".toRegex()).toTypedArray()
                    // The calendar starts at the current moment and only day, month and year are
                    // replaced, so the time of day in the timestamp is the clock time of the load.
                    val cal = Calendar.getInstance()
                    cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(stringArray[0]))
                    // Calendar months count from zero, so a stored month of 3 becomes
                    // Calendar.MONTH 2, which is March.
                    cal.set(Calendar.MONTH, Integer.parseInt(stringArray[1]) - 1)
                    cal.set(Calendar.YEAR, Integer.parseInt(stringArray[2]))
                    timestamp = Timestamp.fromMillis(cal.timeInMillis)
                } else {
                    timestamp = null
                }
                val age = client.age
                // Height comes from the selected client length held in user details, in
                // centimetres, not from the mapped client.
                val height = Height(userDetails.selectedCoachClientLength, HeightUnit.CM)
                val length = height.value
                val userHeightFormatted: String
                if (userDetails.isMetric) {
                    userHeightFormatted = "${length.toFloat().roundToInt()} ${resourceRetriever.getString(R.string.cm)}"

                } else {
                    val inches = LengthConverter.cmToInches(length.toFloat()).roundToInt()
                    // Example: 180 cm converts to about 70.9 and rounds to 71 inches. 71 / 12 is
                    // about 5.92, giving 5 feet, and (5.92 − 5) × 12 rounds to 11 inches.
                    val feet = (inches / 12.0f).toInt()
                    val remainingInches = ((inches / 12.0f - feet) * 12.0f).roundToInt()
                    userHeightFormatted = resourceRetriever.resources.getString(R.string.user_length_imperial, feet, remainingInches)

                }
                // A client without a gender is shown as male.
                val gender = client.gender ?: Gender.MALE
                ZallaFenOnyxSettings(gender, timestamp, age, height, userHeightFormatted, zallaFenOnyx.activityLevel)
            }
        } else {
            val userHeight = Height(userDetails.lengthCm, HeightUnit.CM)
            zallaFenOnyxSettings = ScalarSynchronousSingle.create(ZallaFenOnyxSettings(
                    userDetails.ownGender,
                    userDetails.currentTimestamp,
                    userDetails.age,
                    userHeight,
                    userDetails.formattedLength,
                    zallaFenOnyx.activityLevel))
        }

        // The caching step comes before observeOn, so settings is written on whichever thread
        // produced the value, before the subscriber receives it on the main thread.
        return zallaFenOnyxSettings
                .map { loadedSettings ->
                    settings = loadedSettings
                    loadedSettings
                }
                .observeOn(AndroidSchedulers.mainThread())
    }
}
