/*
 * Supports the basic-info step: it lists the app's languages, keeps the chosen gender (starting as
 * MALE) and opens the birthday picker seeded from the view. The view must be set before
 * showBirthdayPicker runs.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.basicinfo

import velrato.android.common.data.Gender
import velrato.android.common.data.Language
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.ClientBasicInfoView
import java.util.Calendar
import javax.inject.Inject

class AddClientBasicInfoPresenter @Inject constructor() {

    @Inject
    lateinit var clubFeatures: ClubFeatures

    lateinit var view: ClientBasicInfoView

    var gender = Gender.MALE

    var isInitialized = true

    /**
     * toSet drops duplicate names, so two English locales give one "English", and the result is
     * sorted by display name.
     */
    fun getLanguages(): List<String> = Language.getAppSupportedLocales()
            .map { it.displayLanguage }.toSet().sorted()

    /**
     * Shows the date picker with the view's birth date, or 1 January 1980 when none is set.
     */
    fun showBirthdayPicker() {
        val factory = Timestamp.Factory
        val timestamp = factory.now()
        val calendar = timestamp.getCalendar(timestamp)
        val date = view.birthDate
        if (date != null) {
            calendar.time = date
        } else {
            // set(year, month, day) changes only the date fields, so the time of day taken from
            // now() stays.
            calendar.set(1980, Calendar.JANUARY, 1)
        }
        // A second now() value is passed beside the calendar.
        view.showDate(calendar, factory.now())
    }
}
