/*
 * Screen that shows one activity definition, passed in the launching intent, as a video header
 * above a numbered instruction list. onCreate inflates the layout, injects the presenter, styles
 * the system bars and toolbar, and wires the list to an ActivityInstructionAdapter. It then pushes
 * the definition into both the video view and the adapter. onResume tracks the analytics screen
 * and binds a video listener, onPause stops the video countdown, and finish adds a slide-out
 * animation.
 */
package velrato.android.virtuagym.presentation.screen.activity.instructions.view

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.activity_core.domain.model.activityinstruction.ActivityInstruction
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.applyNavigationBarInset
import velrato.android.common.extensions.applyStatusBarInset
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.ui.activity.presentation.screen.activity.instructions.presenter.ActivityInstructionsPresenter
import velrato.android.ui.activity.presentation.widget.video.activity.view.IActivityVideoView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_activity_instructions.*
import javax.inject.Inject

class ActivityInstructionsActivity : BaseActivity(), ActivityInstructionsPresenter.View {

    @Inject
    lateinit var presenter: ActivityInstructionsPresenter

    lateinit var adapter: ActivityInstructionAdapter

    /**
     * This is read on first access. The launching intent must carry a serialized
     * ActivityDefinition under EXTRA_ACTIVITY_DEFINITION, otherwise the cast throws.
     */
    val activityDefinition: ActivityDefinition by lazy { intent.getSerializableExtra(EXTRA_ACTIVITY_DEFINITION) as ActivityDefinition }

    companion object {
        const val EXTRA_ACTIVITY_DEFINITION = "extra_activity_definition"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run first because the later lines reach toolbar, screen_container, video and
        // instructions_list through synthetic accessors.
        setContentView(R.layout.activity_activity_instructions)
        // Injection fills presenter, which onResume reads, so it has to happen here, before the
        // activity resumes.
        Injector.getActivityComponent(this).injectActivityInstructionsActivity(this)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        toolbar.setTitle(R.string.dialog_activity_info_instructions_header)
        toolbar.applyStatusBarInset()

        adapter = ActivityInstructionAdapter()
        instructions_list.layoutManager = LinearLayoutManager(this)
        instructions_list.adapter = adapter
        instructions_list.applyNavigationBarInset()

        // The definition comes straight from the intent, so the screen needs no loading step
        // before it shows content.
        val definition = activityDefinition
        showActivityInfo(ActivityInfo(null, definition))
        setInstructions(definition.instructions)
    }

    fun showActivityInfo(activityInfo: ActivityInfo) {
        video.bindActivityInfo(activityInfo, true)
    }

    fun setInstructions(instructions: List<ActivityInstruction>) {
        // The adapter reads this list directly rather than a submitted list, so a full
        // notifyDataSetChanged is what redraws the rows.
        adapter.instructions = instructions
        adapter.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        // Stopping the countdown here keeps the video timer from running while the screen is not
        // in the foreground.
        video.stopCountdown()
    }

    override fun onResume() {
        super.onResume()

        // Track the analytics screen
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.ACTIVITY_INSTRUCTIONS)

        // Listen to actions from the video player
        video.bindListener(object : IActivityVideoView.Listener {
            override fun onBecomeProRequested(type: BecomeProController.BecomeProMessageType) {
            }
        })
    }

    /**
     * overridePendingTransition takes effect when called right after finish, so the order of these
     * two calls matters.
     */
    override fun finish() {
        super.finish()

        // Overriding pop transition
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

}
