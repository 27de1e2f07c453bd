/*
 * Presents the scheduling form and serves as the presenter's View. onCreate injects dependencies,
 * binds the presenter and seeds startDate from the intent extra. It wires the date label and the
 * schedule button through ScheduleWorkoutClickListener modes 1 and 0. Every assignment to
 * startDate normalises it to the start of its day and writes it into the label, and endDate is
 * derived from it. finishWithPlanInstance, called by PrepareScreenToFinishSubscription, returns
 * the ids and start date as RESULT_OK.
 */
package velrato.android.virtuagym.presentation.screen.workout.schedule.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import kotlinx.android.synthetic.main.activity_schedule_workout.*
import schedule.ScheduleWorkoutClickListener
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.workout.schedule.presenter.ScheduleWorkoutPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Lets the user pick the start date and the week days on which a workout is scheduled. Started by
 * the workout detail with "extra_plan_definition_local_id", "extra_workout_start_date" (millis) and
 * "extra_workout_user_weights"; returns the new plan instance to it.
 */
class ScheduleWorkoutActivity : BaseActivity(), ScheduleWorkoutPresenter.View {

    /**
     * A scheduled workout runs for this many weeks from its start date.
     */
    private val scheduleWeeks = 4

    @Inject
    lateinit var presenter: ScheduleWorkoutPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * The initializer bypasses the setter; the setter runs on every later assignment, including
     * the one in onCreate after setContentView, so the label view exists by then.
     */
    var startDate: Timestamp = Timestamp.now()
        set(value) {
            field = value.startOfDay()
            // The pattern gives the full weekday, the unpadded day, the full month name and a
            // four-digit year, in the device locale.
            schedule_workout_start_date.text = field.format(SimpleDateFormat("EEEE d MMMM yyyy", Locale.getDefault()))
        }

    val endDate: Timestamp
        get() = Timestamp.fromMillis(startDate.timeInMillis + scheduleWeeks * 7L * 24 * 60 * 60 * 1000).endOfDay()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule_workout)
        Injector.getActivityComponent(this).injectScheduleWorkoutActivity(this)

        setSupportActionBar(schedule_workout_toolbar)
        displayBackArrow(schedule_workout_toolbar)
        presenter.view = this

        // Without the extra, now is used; the setter truncates either value to the start of its
        // day.
        startDate = Timestamp.fromMillis(intent.getLongExtra("extra_workout_start_date", System.currentTimeMillis()))
        // Mode 1 for the date label and mode 0 for the button select the action inside
        // ScheduleWorkoutClickListener.
        schedule_workout_start_date.setOnClickListener(ScheduleWorkoutClickListener(this, 1))
        schedule_workout_button.setOnClickListener(ScheduleWorkoutClickListener(this, 0))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Cancels a pending scheduling chain so its result does not reach a destroyed activity.
        presenter.subscriptions.clear()
        super.onDestroy()
    }

    /**
     * Returns 0 when the extra is missing.
     */
    override fun getPlanDefinitionId(): Long = intent.getLongExtra("extra_plan_definition_local_id", 0L)

    override fun showLoading() {
        schedule_workout_progress.visibility = View.VISIBLE
        // Disabling the button blocks a second scheduling request while one is running.
        schedule_workout_button.isEnabled = false
    }

    override fun showAssignedMessage(userCount: Int) {
        // userCount both selects the plural form and fills in the number.
        Toast.makeText(this, resources.getQuantityString(R.plurals.schedule_workout_assigned, userCount, userCount), Toast.LENGTH_LONG).show()
    }

    override fun finishWithPlanInstance(planInstanceLocalId: Long, planInstanceRemoteId: Long, startDate: Timestamp) {
        // The result carries the passed-in start date, not this activity's startDate field, next
        // to the local and remote ids.
        val data = Intent()
            .putExtra("extra_plan_instance_local_id", planInstanceLocalId)
            .putExtra("extra_plan_instance_remote_id", planInstanceRemoteId)
            .putExtra("extra_timestamp", startDate)
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
