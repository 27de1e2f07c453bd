/*
 * Renders a coach's profile header inside a card and acts as the presenter's View, so the
 * presenter drives every text, image and icon change. On construction it injects its dependencies,
 * inflates the layout, hooks itself to the presenter and asks for a first bind. updateContent
 * subscribes to the coach details bus for profile loads and connected-coach changes, and onDestroy
 * ends those subscriptions. A long bio is clipped to three lines, and the whole card becomes a
 * one-time tap target that expands it.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.profileheader.view

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import velrato.android.common.data.Gender
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.coach.profileheader.presenter.CoachProfileHeaderCardPresenter
import imageloading.ImageLoaderFactory
import coach.profileheader.CoachProfileLoadAction
import rx.functions.Action1
import velrato.android.coaching.domain.model.coachprofile.CoachProfile
import javax.inject.Inject
import kotlinx.android.synthetic.main.widget_coach_profile_header_card.view.*

class CoachProfileHeaderCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), CoachProfileHeaderCardPresenter.View {

    @Inject
    lateinit var presenter: CoachProfileHeaderCardPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    init {
        // Injection must come first, because presenter and imageLoader are lateinit and are used
        // just below.
        Injector.getViewComponent(this).injectCoachProfileHeaderCard(this)
        val view = View.inflate(context, velrato.android.virtuagym.pro.sportgooi.R.layout.widget_coach_profile_header_card, null)
        setContentView(view)

        // The view is assigned before bindProfile because bindProfile calls straight into it.
        presenter.view = this
        presenter.bindProfile()
    }

    override fun initViews() {
        Injector.getViewComponent(this).injectCoachProfileHeaderCard(this)
    }

    override fun shouldShowCard(): Boolean {
        return true
    }

    override fun updateContent() {
        // Each call clears the earlier subscriptions before adding these two, so the bus rebinds
        // the profile or connection state once whenever they change.
        presenter.subscriptions.clear()
        presenter.subscriptions.add(presenter.coachDetailsBus.subscribeToCoachProfileLoaded(CoachProfileLoadAction(presenter, 0) as Action1<CoachProfile>))
        presenter.subscriptions.add(presenter.coachDetailsBus.subscribeToConnectedCoachesChanged(CoachProfileLoadAction(presenter, 1) as Action1<ArrayList<Long>>))
    }

    override fun setCoachName(name: String) {
        coach_name.text = name
    }

    override fun setCoachProfession(profession: String) {
        coach_profession.text = profession
    }

    override fun setCoachProfilePicture(imageId: String) {
        // The thumbnail is requested at the 220x220 coach-home quality, with ic_gender_neutral as
        // the placeholder drawable.
        val thumnailBuilder = ImageLoaderFactory.loadImageWithQuality(imageLoader, imageId, ImageQualityPath.COACH_HOME_THUMB_220_220, velrato.android.virtuagym.pro.sportgooi.R.drawable.ic_gender_neutral)
        thumnailBuilder.into(profile_picture)
    }

    fun setPictureTransitionName(transitionName : String) {
        // Naming the holder lets a shared-element transition pair it with a view of the same name
        // on another screen.
        coach_picture_holder.transitionName = transitionName
    }

    override fun setGender(gender: Gender) {
        gender_icon.setImageDrawable(ContextCompat.getDrawable(context, gender.drawableResId))
        gender_icon.visibility = View.VISIBLE
    }

    override fun showConnected() {
        connected_with_coach_checkmark.visibility = View.VISIBLE
    }

    override fun hideConnected() {
        // INVISIBLE rather than GONE keeps the checkmark's space, so the layout does not shift
        // when the connection state flips.
        connected_with_coach_checkmark.visibility = View.INVISIBLE
    }

    override fun restoreCardState() {
        clearCardClickListener()
    }

    override fun collapseBio() {
        // A five-line bio, for example, is clipped to three lines with a full-bio prompt. A
        // three-line bio is left whole, and the card gets no click action.
        if (coach_bio_text.lineCount > 3) {
            coach_bio_text.maxLines = 3
            show_more_text.text = resources.getString(velrato.android.virtuagym.pro.sportgooi.R.string.full_bio)
            UIExtensionsUtils.show(show_more_text)
            setCardClickListener {
                presenter.view.expandBio()
                // restoreCardState drops this listener, so the card expands once and then stops
                // reacting to taps.
                presenter.view.restoreCardState()
            }
        } else {
            clearCardClickListener()
        }
    }

    override fun expandBio() {
        UIExtensionsUtils.hide(show_more_text)

        // A fresh transition with CHANGING enabled is set before maxLines grows, so the change in
        // the bio's height is animated.
        coach_profile_container.layoutTransition = android.animation.LayoutTransition()
        coach_profile_container.layoutTransition.enableTransitionType(android.animation.LayoutTransition.CHANGING)

        // A limit of 500 lines is large enough to show the whole bio.
        coach_bio_text.maxLines = 500
    }

    override fun setCoachBio(bio: String?) {
        coach_bio_text.text = bio
        UIExtensionsUtils.show(coach_bio_text)
    }

    companion object

    /**
     * The host screen tears the card down when it pauses: the presenter's subscriptions end here.
     */
    fun onDestroy() {
        // In RxJava 1, clear unsubscribes and empties the composite but keeps it usable, so a
        // later updateContent can add to it again.
        presenter.subscriptions.clear()
    }
}
