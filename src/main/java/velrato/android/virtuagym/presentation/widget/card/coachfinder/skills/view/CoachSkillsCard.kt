/*
 * Shows a coach's skills as chips in a wrapping flexbox and acts as the view side of
 * CoachSkillsCardPresenter. initViews injects the presenter and primary colour. onContentShown
 * inflates the layout, sets the skills title and hands this card to the presenter. updateContent
 * replaces the presenter's bus subscription with a new one for the loaded coach profile, and
 * onDestroy clears it.
 */
package velrato.android.virtuagym.presentation.widget.card.coachfinder.skills.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.flexbox.FlexboxLayout
import velrato.android.coaching.domain.model.coachprofile.CoachSkill
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.extensions.addChip
import velrato.android.virtuagym.presentation.widget.card.coachfinder.skills.presenter.CoachSkillsCardPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import subscription.CoachProfileLoadedAction
import javax.inject.Inject

class CoachSkillsCard(
        context: Context,
        attrs: AttributeSet): BaseCardView(context, attrs), CoachSkillsCardPresenter.View {

    @Inject lateinit var presenter: CoachSkillsCardPresenter
    @Inject lateinit var primaryColor: PrimaryColor

    override fun shouldShowCard(): Boolean {
        return true
    }

    /**
     * Each chip label is looked up from the skill's string resource id. The holder is emptied
     * first, so repeated calls replace the chips, and an empty list leaves no chips.
     */
    override fun showSkills(skills: List<CoachSkill>) {
        findViewById<FlexboxLayout>(R.id.skills_holder).removeAllViews()
        for (skill in skills) {
            findViewById<FlexboxLayout>(R.id.skills_holder).addChip(resources.getString(skill.nameResId))
        }
    }

    override fun initViews() {
        Injector.getViewComponent(this).injectCoachSkillsCard(this)
    }

    override fun updateContent() {
        // Each call clears the earlier bus subscription first, so repeated updates keep one
        // listener on the presenter.
        presenter.subscriptions.clear()
        presenter.subscriptions.add(presenter.coachDetailsBus.subscribeToCoachProfileLoaded(CoachProfileLoadedAction(presenter)))
    }

    /**
     * The presenter gets this card as its view only here, after the layout that holds
     * skills_holder has been set.
     */
    override fun onContentShown() {
        val cardContent = View.inflate(context, R.layout.widget_coach_skills_card, null)
        setContentView(cardContent)
        setTitle(resources.getString(R.string.skills))
        presenter.view = this
    }

    override fun show() {
        this.visible()
    }

    override fun hide() {
        this.gone()
    }

    /**
     * The host screen tears the card down when it pauses: the presenter's subscriptions end here.
     */
    fun onDestroy() {
        presenter.subscriptions.clear()
    }
}
