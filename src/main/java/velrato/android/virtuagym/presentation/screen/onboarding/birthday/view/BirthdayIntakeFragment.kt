/*
 * Lets the user pick a birth date on a spinner-style date picker and stores it on the shared user
 * details when the breadcrumb step is confirmed. onViewCreated runs injection first, because the
 * following lines read userDetails. It then inflates the layout, caps the picker at the present
 * moment and seeds it from userDetails.currentTimestamp. setUpContent reads the three picker
 * fields back, builds a Calendar from them, saves it and asks the listener to go back.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.birthday.view

import android.os.Bundle
import android.view.View
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.fragment_intake_birthday.*
import java.util.Calendar
import javax.inject.Inject

class BirthdayIntakeFragment : BreadCrumbFragment() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    override fun getAnalyticsScreen(): AnalyticsScreen {
        return AnalyticsScreen.INTAKE_BIRTHDAY
    }

    override fun onLoadData() {
    }

    override fun setUpContent() {
        val chosenYear = date_picker_spinner.year
        val chosenMonth = date_picker_spinner.month
        val chosenDay = date_picker_spinner.dayOfMonth

        // The instance starts at the present instant, so the time of day and time zone stay as
        // they are now and only the date fields are replaced. The picker's month is zero-based
        // like Calendar.MONTH, so month 0 maps straight to January with no offset.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, chosenYear)
        calendar.set(Calendar.MONTH, chosenMonth)
        calendar.set(Calendar.DAY_OF_MONTH, chosenDay)

        userDetails.setBirthDate(calendar)
        listener?.onNavigateBack()
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.INTAKE_BIRTHDAY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Injector.getFragmentComponent(this).injectBirthdayIntakeFragment(this)

        setTitle(R.string.intake_birthday_title)

        val contentView = View.inflate(context, R.layout.fragment_intake_birthday, null)
        setContentView(contentView)

        // Bounding the picker by the present time keeps a birth date in the future from being
        // chosen.
        date_picker_spinner.maxDate = Timestamp.factory.now().timeInMillis

        val cal = userDetails.currentTimestamp.let { it.getCalendar(it) }
        // The null listener means no change callback is registered, so the chosen date is read
        // only when setUpContent runs.
        date_picker_spinner.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), null)
    }
}
