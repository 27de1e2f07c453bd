/*
 * Hosts the club web schedule as a full-screen staff schedule opened from an intent.
 * createFragment reads a schedule id, which becomes the fragment's event type, and an optional
 * start date, which becomes the fragment's "/week/yyyy-MM-dd" segment. Up navigation is switched
 * on in the fragment. The screen view is tracked here on each resume, because the fragment skips
 * tracking for staff schedules. Closing uses a slide-out animation.
 */
package velrato.android.virtuagym.presentation.screen.schedule.webview

import android.os.Bundle
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.setPaddingSystemWindowInsets
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.base.FragmentWrapperActivity
import velrato.android.virtuagym.pro.sportgooi.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class ScheduleWebviewActivity : FragmentWrapperActivity() {
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    override val layoutResId: Int = R.layout.activity_web_schedule

    private var scheduleId: String? = null
    /**
     * Defaults to now, and is replaced by the intent's date in createFragment.
     */
    private var openOnDate: Timestamp = Timestamp.now()

    companion object {
        const val EXTRA_SCHEDULE_ID = "extra_schedule_id"
        const val EXTRA_SCHEDULE_OPEN_ON_DATE = "extra_schedule_open_on_date"
    }

    override fun createFragment(): Fragment {
        scheduleId = intent.getStringExtra(EXTRA_SCHEDULE_ID)
        // A missing or null date extra falls back to the current time.
        openOnDate = intent.getSerializableExtra(EXTRA_SCHEDULE_OPEN_ON_DATE) as Timestamp?
                ?: Timestamp.now()

        val webSchedule = ClubWebSchedule()
        webSchedule.isStaffSchedule = true
        webSchedule.showUpNavigation = true
        webSchedule.eventType = scheduleId
        // Uses the same format as the fragment's date picker, so both produce the same week path.
        webSchedule.specificDate = "/week/" +
                SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date(openOnDate.timeInMillis))
        return webSchedule
    }

    override fun setupContent() {
        // Injection happens here rather than in onCreate, so analyticsInteractor is ready by
        // onResume.
        Injector.getActivityComponent(this).injectScheduleWebviewActivity(this)
    }

    override fun setupToolbar() {
        fullscreen = true
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the slide-out replaces the default exit transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)

        val root: ConstraintLayout = findViewById(R.id.screen_container)
        setNavigationBarColor(R.color.white, root)
        val fragmentContainer: FrameLayout = findViewById(R.id.content)
        // Pads the fragment container by the system window insets so the web content stays clear
        // of the system bars.
        fragmentContainer.setPaddingSystemWindowInsets()
    }

    override fun onResume() {
        super.onResume()
        // Tracks every resume.
        analyticsInteractor.trackScreen(AnalyticsScreen.SCHEDULE_WEB)
    }
}
