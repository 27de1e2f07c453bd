/*
 * Shows the user's activity totals as a card, or hides itself when the club's activity calendar is
 * off. After injecting itself, it registers as the presenter's view once its content is shown.
 * updateContent then either shows the loader and requests the user profile, keeping the request in
 * the presenter's subscriptions, or fills the totals from stored preferences. Last, it sets the
 * distance label for the unit. onPause clears those subscriptions so a pending request stops.
 */
package velrato.android.virtuagym.presentation.widget.card.statistics.view

import rx.functions.Action1
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.statistics.ProfileStatisticsAction
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.invisible
import velrato.android.common.extensions.show
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.loader.BrandAwareLoader
import velrato.android.common.presentation.widget.nocontent.NoContentView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.statistics.presenter.StatisticsCardPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class StatisticsCard(
    context: Context,
    attrs: AttributeSet
) : BaseCardView(context, attrs), StatisticsCardPresenter.StatisticsView {

    @Inject
    lateinit var presenter: StatisticsCardPresenter

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    /**
     * The card is hidden only for a user who has coaching features but no selected coach client.
     */
    override fun shouldShowCard(): Boolean {
        return userDetails.hasSelectedCoachClient || !userDetails.hasCoachingFeatures()
    }

    /**
     * The host screen is left: the card's loads and reloads stop (its host's onPause calls this).
     */
    fun onPause() {
        presenter.subscriptions.clear()
    }

    override fun initViews() {
        // Must run before any @Inject field here or in the presenter is read. Otherwise
        // updateContent and shouldShowCard throw UninitializedPropertyAccessException.
        Injector.getViewComponent(this).injectStatisticsCard(this)
    }

    override fun updateContent() {
        // Relies on presenter.view, which onContentShown sets, so updateContent has to run after
        // onContentShown.
        if (!presenter.clubFeatures.isActivityCalendarEnabled()) {
            presenter.view.hide()
        } else {
            presenter.view.show()

            if (presenter.userDetails.hasCoachingFeatures()) {
                presenter.view.showLoader()
                presenter.view.showContent()

                // The two ProfileStatisticsAction objects are passed as the success and error
                // handlers. Adding the subscription to the presenter's group is what lets onPause
                // stop it.
                presenter.subscriptions.add(presenter.statisticsCardRetrieveInteractor.userProfileRequester.requestUserProfile(presenter.userDetails.userId).applySchedulers().subscribe(
                    ProfileStatisticsAction(presenter, 0),
                    ProfileStatisticsAction(presenter, 1) as Action1<Throwable>
                ))
            } else {
                // Without coaching features the totals come from the locally stored profile values
                presenter.showCaloriesBurned(VelratoAppBase.prefs.preferences.getLong("profile.total_kcal", 0))
                // A key that was never stored defaults to 0, which the card shows as "0".
                presenter.showMinutesOfExercise(VelratoAppBase.prefs.preferences.getLong("profile.total_min", 0))
                // The stored value is in kilometres, so it goes through showTotalTraveled, which
                // converts it when the unit is miles.
                presenter.showTotalTraveled(VelratoAppBase.prefs.preferences.getLong("profile.total_km", 0))
                presenter.showFitnessPoints(VelratoAppBase.prefs.preferences.getLong("profile.fitnesspoints", 0))
            }

            // The label is set on both paths, whether the values came from the request or from
            // preferences.
            when (presenter.distanceUnit) {
                DistanceUnit.KM -> presenter.view.setTotalTraveledLabelText(R.string.stats_profile_distance_new)
                DistanceUnit.MILES -> presenter.view.setTotalTraveledLabelText(R.string.stats_profile_distance_new_imp)
            }
        }
    }

    override fun onContentShown() {
        // Inflated without a parent; setContentView attaches it to the card.
        val view = inflate(context, R.layout.widget_activity_total_statistics, null)
        setContentView(view)
        setTitle(resources.getString(R.string.statistics))
        // From this point the presenter's show methods update this card.
        presenter.view = this
    }

    override fun showError(message: String) {
        // Sets the message and makes the error view visible in one step, so showLoadError needs
        // only this call.
        findViewById<NoContentView>(R.id.error_message).setText(message)
        findViewById<NoContentView>(R.id.error_message).setVisibility(View.VISIBLE)
    }

    override fun hideError() {
        findViewById<NoContentView>(R.id.error_message).hide()
    }

    override fun showLoader() {
        findViewById<BrandAwareLoader>(R.id.loader).show()
    }

    override fun showContent() {
        findViewById<ConstraintLayout>(R.id.statistics_content).invisible()
    }

    override fun hide() {
        // GONE also removes the card's space from the layout, unlike making it invisible.
        visibility = View.GONE
    }

    override fun hideLoader() {
        findViewById<BrandAwareLoader>(R.id.loader).hide()
    }

    override fun hideContent() {
        findViewById<ConstraintLayout>(R.id.statistics_content).show()
    }

    override fun setCaloriesBurned(valueText: String) {
        findViewById<TextView>(R.id.calories).text = valueText
    }

    override fun setFitnessPoints(valueText: String) {
        findViewById<TextView>(R.id.fitness_points).text = valueText
    }

    override fun setMinutesOfExercise(valueText: String) {
        findViewById<TextView>(R.id.minutes_of_exercise).text = valueText
    }

    override fun setTotalTraveled(valueText: String) {
        findViewById<TextView>(R.id.total_traveled).text = valueText
    }

    override fun setTotalTraveledLabelText(stringResId: Int) {
        findViewById<TextView>(R.id.total_traveled_label).setText(stringResId)
    }

    override fun show() {
        // Reverses hide(). updateContent calls this whenever the activity calendar is enabled.
        visibility = View.VISIBLE
    }
}
