/*
 * Always shows a card that links to the club's mobile app. updateContent points the presenter's
 * view at this card and subscribes to the current club. The success callback then calls back into
 * the four View methods here. Each of those checks the freemium-coaching flag and swaps the club's
 * name or logo for the generic fitness-app name and a fixed thumbnail. A click opens whatever
 * application id is stored in preferences.
 */
package velrato.android.virtuagym.presentation.widget.card.fitnessapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.setTintColor
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.VelratoAppBase
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.fitnessapp.presenter.FitnessAppCardPresenter
import velrato.android.virtuagym.presentation.widget.card.fitnessapp.presenter.FitnessAppCardPresenterLoadDataSubscription
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class FitnessAppCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), FitnessAppCardPresenter.View {

    override fun shouldShowCard(): Boolean {
        // Unlike other cards, there is no feature gate: the card is always shown.
        return true
    }

    @Inject
    lateinit var presenter: FitnessAppCardPresenter

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun initViews() {
        Injector.getViewComponent(this).injectFitnessAppCard(this)
    }

    override fun updateContent() {
        // Set before subscribing so the callback can reach this card. If the presenter instance is
        // shared, the card that last called updateContent receives the results.
        presenter.view = this

        val clubRepository = presenter.clubRepository
        // Each call to updateContent replaces any pending load in the shared container, so only
        // the latest result updates this card.
        presenter.subscriptions.clear()
        presenter.subscriptions.add(
                clubRepository.getCurrentClub()
                        .applySchedulers()
                        .subscribeOnSuccess(FitnessAppCardPresenterLoadDataSubscription(presenter))
        )
    }

    override fun onContentShown() {
        val view = View.inflate(context, R.layout.view_account_fitnessapp_card, null)
        setContentView(view)

        setCardClickListener {
            val packageName = "com.example.client.android"
            // Reads the stored application id for the primary club and falls back to the literal
            // package name when the key is absent; either value is passed to openUrl.
            presenter.navigator.externalActionHandler.openUrl(VelratoAppBase.prefs.getString("primary_club.android_application_id", packageName))
        }
    }

    override fun setCardTitle(clubName: String) {
        if (clubFeatures.isFreemiumCoachingEnabled()) {
            // With freemium coaching on, the club name is ignored and the title is built from two
            // string resources. Otherwise a club named "Gym" gets "Gym " followed by the app
            // string.
            setTitle(resources.getString(R.string.fitness_app) + " " + resources.getString(R.string.app))
        } else {
            setTitle(clubName + " " + resources.getString(R.string.app))
        }
    }

    override fun setDescriptionText(clubName: String) {
        if (clubFeatures.isFreemiumCoachingEnabled()) {
            val appName = resources.getString(R.string.fitness_app)
            // The same description template is filled with either the generic app name or the club
            // name.
            findViewById<TextView>(R.id.content_text).text = resources.getString(R.string.fitness_app_description, appName)
        } else {
            findViewById<TextView>(R.id.content_text).text = resources.getString(R.string.fitness_app_description, clubName)
        }
    }

    override fun setIcon(iconUrl: String) {
        var url = iconUrl
        if (clubFeatures.isFreemiumCoachingEnabled()) {
            // Freemium coaching replaces the club logo with a fixed thumbnail at 140x140 quality.
            // It also hides the coloured background, so the later setIconBackgroundColor call
            // tints a hidden view.
            url = imageLoader.getThumbUrl(
                    "a9c07912d9a65855f4d69b1023dd639cdb22.png",
                    ImageQualityPath.NOTIFICATION_THUMB_140_140
            )
            findViewById<View>(R.id.club_icon_background).visibility = View.GONE
        }
        imageLoader
                .load(url)
                .into(findViewById<ImageView>(R.id.content_image))
    }

    override fun setIconBackgroundColor(color: Int) {
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // views using the same background resource.
        val clubIconBackground = findViewById<View>(R.id.club_icon_background).background.mutate()
        clubIconBackground.setTintColor(color)
    }
}
