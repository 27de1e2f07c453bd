/*
 * Shows a card with the current club's logo, name and today's opening hours, a tappable details
 * area and an optional switch action in the header. Injection runs in initViews, and
 * onContentShown inflates the layout and wires the details click. updateContent registers this
 * card as the presenter's view and subscribes to the current club, filling the card or hiding it
 * when the club is null. It then sets whether details are clickable and picks the header action.
 * Its subscription goes into the presenter's CompositeSubscription, so that owner controls when it
 * is released.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view.club

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.clicks.ViewClickListener

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.club.ClubOpeningPeriodHandler
import velrato.android.common.domain.model.club.Club
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class AccountClubView(
    context: Context,
    attrs: AttributeSet
) : BaseCardView(context, attrs), AccountClubViewPresenter.AccountClubView {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    @Inject lateinit var presenter: AccountClubViewPresenter
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var userDetails: UserDetails

    /**
     * The card is shown only to a logged-in user, so userDetails must be injected before this is
     * asked.
     */
    override fun shouldShowCard(): Boolean {
        return userDetails.isLoggedIn
    }

    override fun initViews() {
        Injector.getViewComponent(this).injectAccountClubView(this)
    }

    /**
     * presenter.view is assigned first because every update below goes through presenter.view, a
     * lateinit property that throws if read before it is set.
     */
    override fun updateContent() {
        presenter.view = this

        val subscription = RxJavaExtensionsUtils.subscribeOnNext(
            RxJavaExtensionsUtils.applySchedulers(presenter.clubRepository.getCurrentClub())
        ) { club: Club? ->
            if (club != null) {
                // The print logo wins when present: with logo "a.png" and a print logo "b.png",
                // "b.png" is loaded; with neither, an empty url is passed on.
                var url = club.logo ?: ""
                if (club.hasPrintLogo()) {
                    url = club.printLogo!!
                }
                presenter.view.setIcon(url)
                presenter.view.setIconBackgroundColor(presenter.primaryColor.colorValue)
                presenter.view.setName(club.name)
                // Only today's hours are shown; an empty result makes setOpeningHours hide the
                // row.
                val openingPeriodHandler = ClubOpeningPeriodHandler(club.openingHours)
                val todayOpeningHours = openingPeriodHandler.getTodayOpeningHours()
                presenter.view.setOpeningHours(todayOpeningHours)
            } else {
                // A null club removes the whole card with GONE, not just its content.
                presenter.view.hide()
            }
        }
        presenter.subscriptions.add(subscription)

        // With freemium coaching the details area stays visible but stops taking taps.
        if (presenter.clubFeatures.isFreemiumCoachingEnabled()) {
            presenter.view.disableDetails()
        } else {
            presenter.view.enableDetails()
        }

        // Without coaching features, or with coaching and at most one coach club id, the header
        // action is removed; only two or more coach club ids show the switch button.
        if (!presenter.userDetails.hasCoachingFeatures()) {
            presenter.view.showAddClub()
        } else if (presenter.userDetails.coachClubIds.size > 1) {
            presenter.view.showSwitchButton()
        } else {
            presenter.view.showAddClub()
        }
    }

    override fun onContentShown() {
        setTitle(resources.getString(R.string.club))
        val view = View.inflate(context, R.layout.widget_home_me_club, null)
        setContentView(view)

        // Tapping the details area opens club details; disableDetails later turns this off by
        // clearing isClickable.
        UIExtensionsUtils.onClick(findViewById<ConstraintLayout>(R.id.club_details_container)) { presenter.navigator.openNewClubDetail() }
    }

    override fun enableDetails() {
        findViewById<ConstraintLayout>(R.id.club_details_container).isClickable = true
    }

    override fun setOpeningHours(openingHours: String) {
        if (openingHours.length > 0) {
            findViewById<TextView>(R.id.club_opening_hours).text = openingHours
            UIExtensionsUtils.visible(findViewById<TextView>(R.id.club_opening_hours))
        } else {
            UIExtensionsUtils.gone(findViewById<TextView>(R.id.club_opening_hours))
        }
    }

    override fun disableDetails() {
        findViewById<ConstraintLayout>(R.id.club_details_container).isClickable = false
    }

    override fun showAddClub() {
        hideTopAction()
    }

    override fun showSwitchButton() {
        val buttonText = resources.getString(R.string.switch_word)
        setTopAction(buttonText, ViewClickListener(this))
    }

    override fun hide() {
        visibility = View.GONE
    }

    override fun setIcon(url: String) {
        val builder = imageLoader.load(url)
        builder.centerInside()
        builder.into(findViewById<ImageView>(R.id.club_icon))
    }

    override fun setIconBackgroundColor(color: Int) {
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // views that share the same background resource.
        val clubIconBackgroundDrawable = findViewById<View>(R.id.club_icon_background).background.mutate()
        UIExtensionsUtils.tint(clubIconBackgroundDrawable, color)
    }

    override fun setName(name: String) {
        findViewById<AppCompatTextView>(R.id.club_name).text = name
    }
}
