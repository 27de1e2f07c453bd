/*
 * Shows a read-only summary of a client's intake data as a card, filled through the same
 * IntakePresenter.View callbacks that the edit screen uses. The mandatory-questionnaire flag
 * appears as a "filled in" or "pending" label. The main goal appears either as a chip or as a "no
 * goal" text, with the goal description placed below whichever of the two is shown. The card's
 * edit action opens EditIntakeActivity, and the callbacks that only apply to the spinner do
 * nothing here.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayout
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.extensions.addChip
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.presenter.IntakePresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class IntakeCard @JvmOverloads constructor(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), IntakePresenter.View {

    @Inject
    lateinit var presenter: IntakePresenter

    override fun shouldShowCard() = true

    override fun initViews() {
        Injector.getViewComponent(this).injectIntakeCard(this)
    }

    override fun onContentShown() {
        // The layout is inflated before presenter.view is set at the end of this method, so
        // presenter callbacks can find their views.
        setContentView(View.inflate(context, R.layout.widget_intake_card, null))

        setTopAction(resources.getString(R.string.menu_edit)) {
            context.startActivity(Intent(context, EditIntakeActivity::class.java))
        }
        setTitle(resources.getString(R.string.intake))
        // This sets the label to "pending" as the default until the presenter reports otherwise.
        setMandatoryQuestionnaire(false)
        presenter.view = this
    }

    override fun updateContent() {}

    override fun showLoading() {
        findViewById<TextView>(R.id.forms_label).visible()
        findViewById<TextView>(R.id.mandatory_intake_label).visible()
        findViewById<TextView>(R.id.mandatory_intake_value).visible()
    }

    override fun showQuestionnaire() {
        findViewById<FlexboxLayout>(R.id.main_goal_holder).gone()

        findViewById<TextView>(R.id.main_goal_no_goal).visible()
        (findViewById<TextView>(R.id.main_goal_description).layoutParams as ConstraintLayout.LayoutParams).topToBottom =
            R.id.main_goal_no_goal
    }

    override fun setMainGoalText(text: String) {
        findViewById<TextView>(R.id.main_goal_no_goal).gone()
        with(findViewById<FlexboxLayout>(R.id.main_goal_holder)) {
            // Old chips are cleared first, so the holder never shows more than the one chip added
            // next.
            removeAllViews()
            addChip(text)
            visible()
        }
        (findViewById<TextView>(R.id.main_goal_description).layoutParams as ConstraintLayout.LayoutParams).topToBottom =
            R.id.main_goal_holder
    }

    override fun setMainGoalDescription(description: String?) {
        // A null or empty description hides the view completely instead of showing a blank line.
        if (description.isNullOrEmpty()) {
            findViewById<TextView>(R.id.main_goal_description).gone()
        } else {
            findViewById<TextView>(R.id.main_goal_description).text = description
            findViewById<TextView>(R.id.main_goal_description).visible()
        }
    }

    override fun setMandatoryQuestionnaire(isSet: Boolean) {
        if (isSet) {
            findViewById<TextView>(R.id.mandatory_intake_value).text = resources.getString(R.string.filled_in)
            findViewById<TextView>(R.id.mandatory_intake_value).setTextColor(resources.getColor(R.color.positive))
        } else {
            findViewById<TextView>(R.id.mandatory_intake_value).text = resources.getString(R.string.pending)
            findViewById<TextView>(R.id.mandatory_intake_value).setTextColor(resources.getColor(R.color.warning))
        }
    }

    /**
     * The card has no spinner, so it reports -1 as the selected position.
     */
    override fun getSelectedGoalPosition() = -1

    override fun setGoalOptions(goalOptions: List<Goal>) = Unit

    override fun setSelectedMainGoal(position: Int) = Unit

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
