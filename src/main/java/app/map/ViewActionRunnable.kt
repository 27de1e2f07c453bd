/*
 * Packs fourteen deferred UI actions into one Runnable. Each public constructor pairs a target
 * object with a fixed action number, and run() switches on that number, casts the target back to
 * the matching type and does that screen's work. The primary constructor is private, so instances
 * come only from the typed constructors, and the number and the target's type always agree.
 * Several branches read measured sizes, positions or view state, so their results depend on run()
 * being called once those views exist and have been laid out.
 */
package app.map

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import velrato.android.common.VelratoAppBase
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.getBottomBarHeight
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.toPx
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton
import velrato.android.common.presentation.widget.circlepageindicator.CirclePageIndicator
import velrato.android.common.presentation.widget.resizableviewpager.ResizableViewPager
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.DefaultClusterRenderer
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.AddClientActivity
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.AddClientAdvancedInfoFragment
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.CoachClientBankForm
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view.ComposeNoteActivity
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.presenter.ConnectionOverviewPresenter
import velrato.android.virtuagym.presentation.screen.home.community.view.compose.view.CommunityComposeItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.home.community.view.compose.view.CommunityComposeItemDelegateAdapterCommunityComposeItemViewHolderSetSpinnerItemSelectorClosure1x1
import velrato.android.virtuagym.presentation.screen.progress.overview.view.ProgressOverviewActivity
import velrato.android.virtuagym.presentation.screen.settings.main.view.SettingsActivity
import velrato.android.virtuagym.presentation.screen.streamitem.detail.presenter.StreamItemDetailPresenter
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryActivity
import velrato.android.virtuagym.presentation.screen.workout.detail.view.header.WorkoutDetailHeaderItemDelegateAdapter
import velrato.android.virtuagym.presentation.widget.NavigationItemView
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view.CalendarDayPageFragment
import velrato.android.virtuagym.presentation.widget.headerimageview.HeaderImageViewActivity
import velrato.android.virtuagym.presentation.widget.settings.SettingsNavigationView
import velrato.android.virtuagym.pro.sportgooi.R
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.ParticleSystem
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

/** Runs one of several deferred view actions; [actionId] selects which one is applied to [target]. */
class ViewActionRunnable private constructor(
    val actionId: Int,
    val target: Any
) : Runnable {
    /**
     * Each constructor fixes the action number for its target type. Numbers 0 to 12 match explicit
     * branches in run(), and 13 falls to the else branch.
     */
    constructor(target: DefaultClusterRenderer.ViewModifier) : this(0, target)
    constructor(target: AddClientActivity) : this(1, target)
    constructor(target: AddClientAdvancedInfoFragment) : this(2, target)
    constructor(target: ComposeNoteActivity) : this(3, target)
    constructor(target: ConnectionOverviewPresenter) : this(4, target)
    constructor(target: CommunityComposeItemDelegateAdapter.CommunityComposeItemViewHolder) : this(5, target)
    constructor(target: ProgressOverviewActivity) : this(6, target)
    constructor(target: SettingsActivity) : this(7, target)
    constructor(target: StreamItemDetailPresenter) : this(8, target)
    constructor(target: TrainingSummaryActivity) : this(9, target)
    constructor(target: WorkoutDetailHeaderItemDelegateAdapter.ViewHolder) : this(10, target)
    constructor(target: NavigationItemView) : this(11, target)
    constructor(target: CalendarDayPageFragment) : this(12, target)
    constructor(target: HeaderImageViewActivity) : this(13, target)

    /**
     * The cast in each branch holds because actionId can only be set through the typed constructor
     * that stores the matching target.
     */
    override fun run() {
        when(actionId) {
            0 -> with(target as DefaultClusterRenderer.ViewModifier) {
                // Sends an empty message with code 1 to the target; what that code triggers is
                // defined by the target.
                sendEmptyMessage(1)
            }
            1 -> with(target as AddClientActivity) {
                // Copies contact details into the basic info and address forms; when the details
                // are null, no field is touched.
                val clientPresenter = presenter
                val contactDetails = clientPresenter.view.contactDetails
                if (contactDetails != null) {
                    val basicInfoView = clientPresenter.view.basicInfoView
                    basicInfoView.firstName = contactDetails.firstName
                    basicInfoView.lastName = contactDetails.lastName
                    // Optional fields are written only when non-null, so a missing birthday, email
                    // or phone keeps what the form already holds, while first and last name are
                    // always assigned.
                    contactDetails.birthday?.let { basicInfoView.birthDate = it }
                    contactDetails.email?.let { basicInfoView.email = it }
                    contactDetails.phoneMobile?.let { basicInfoView.phoneNumber = it }
                    val addressView = clientPresenter.view.addressView
                    // Address fields follow the same rule: each is written only when the contact
                    // has a value for it.
                    contactDetails.streetName?.let { addressView.streetName = it }
                    contactDetails.zipCode?.let { addressView.zipcode = it }
                    contactDetails.city?.let { addressView.city = it }
                }
            }
            2 -> with(target as AddClientAdvancedInfoFragment) {
                // Smoothly scrolls so the bank form's top edge reaches the top of the scroll view;
                // top is read at run time, so it reflects the form's laid-out position.
                view!!.findViewById<ScrollView>(R.id.scrollview).smoothScrollTo(0, view!!.findViewById<CoachClientBankForm>(R.id.bank_form).top)
            }
            3 -> with(target as ComposeNoteActivity) {
                // Focus goes to the message field first so the keyboard opens for it; the input
                // mode is then set to visible and the keyboard toggled with SHOW_IMPLICIT.
                findViewById<EditText>(R.id.message).requestFocus()
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            }
            4 -> with(target as ConnectionOverviewPresenter) {
                refreshItems()
            }
            5 -> with(target as CommunityComposeItemDelegateAdapter.CommunityComposeItemViewHolder) {
                // Installs the spinner's selection listener, handing it this view holder.
                itemView.findViewById<AppCompatSpinner>(R.id.content_type_selector).onItemSelectedListener =
                    CommunityComposeItemDelegateAdapterCommunityComposeItemViewHolderSetSpinnerItemSelectorClosure1x1(this)
            }
            6 -> with(target as ProgressOverviewActivity) {
                // Switches the pager to its second page (index 1).
                findViewById<ViewPager>(R.id.pager).currentItem = 1
            }
            7 -> with(target as SettingsActivity) {
                // Sums the measured heights of the visible settings rows and the version label,
                // then sizes the spacer to fill what remains of the scroll view above the bottom
                // bar.
                var totalSettingsHeight = 0
                for (view in listOf<View>(
                    findViewById<SettingsNavigationView>(R.id.dev_settings),
                    findViewById<SettingsNavigationView>(R.id.account_settings),
                    findViewById<SettingsNavigationView>(R.id.player_settings),
                    findViewById<SettingsNavigationView>(R.id.notification_settings),
                    findViewById<SettingsNavigationView>(R.id.devices_connections_settings),
                    findViewById<SettingsNavigationView>(R.id.privacy_settings),
                    findViewById<SettingsNavigationView>(R.id.help_settings),
                    findViewById<SettingsNavigationView>(R.id.access_settings),
                    findViewById<SettingsNavigationView>(R.id.sync_settings),
                    findViewById<SettingsNavigationView>(R.id.logout_settings),
                    findViewById<TextView>(R.id.app_version))) {
                    // Rows that are GONE or INVISIBLE add nothing, so hiding rows makes the spacer
                    // taller.
                    if (view.visibility == View.VISIBLE) {
                        totalSettingsHeight += view.measuredHeight
                    }
                }
                val viewHeight = findViewById<NestedScrollView>(R.id.scroll_view).measuredHeight
                val bottomBarHeight = getBottomBarHeight()
                // For example, a 1800 px scroll view, 1400 px of visible rows and a 150 px bottom
                // bar leave a 250 px spacer.
                val emptySpaceHeight = viewHeight - totalSettingsHeight - bottomBarHeight
                val layoutParams = findViewById<Space>(R.id.empty_spacing).layoutParams as ConstraintLayout.LayoutParams
                // Clamped at zero: when rows plus bar exceed the scroll view's height, the
                // difference is negative and the spacer collapses instead.
                layoutParams.height = Math.max(emptySpaceHeight, 0)
                // Assigning the params back requests a new layout so the new height takes effect.
                findViewById<Space>(R.id.empty_spacing).layoutParams = layoutParams
            }
            8 -> with(target as StreamItemDetailPresenter) {
                view.showRetry()
            }
            9 -> with(target as TrainingSummaryActivity) {
                // The display width is used only to centre the confetti burst horizontally.
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                val displayWidthPx = displayMetrics.widthPixels
                // Bursts 150 squares and circles in the primary and accent colours in all
                // directions, from a box 2 × dpToPx(32f) wide centred on the screen and lying 16
                // to 30 toPx units below the guideline. For example, on a 1080 px wide screen with
                // dpToPx(32f) at 84, x runs from 456 to 624.
                ParticleSystem(findViewById<KonfettiView>(R.id.confetti)).addColors(primaryColor.colorValue, accentColor.colorValue).setDirection(0.0, 360.0).setSpeed(6f, 12f).setFadeOutEnabled(true).addShapes(Shape.Square, Shape.Circle).addSizes(Size(12)).setPosition((displayWidthPx / 2 - dimensionConverter.dpToPx(32f)).toFloat(), (displayWidthPx / 2 + dimensionConverter.dpToPx(32f)).toFloat(), findViewById<Guideline>(R.id.guideline).y + 16.toPx(this), findViewById<Guideline>(R.id.guideline).y + 30.toPx(this)).burst(150)
                val player = activityAudioPlayer
                // Playback is stopped before the orchestra asset starts; the sound plays only when
                // the sound.effects preference is true, and an unset preference counts as true.
                player.stop()
                if (VelratoAppBase.prefs.getBoolean("sound.effects", true)) {
                    player.playAsset(player.mediaPlayer, player.context.getString(R.string.assetpath_audio_orchestra))
                }
                // The calorie summary and the share button's fade-in happen whatever the sound
                // setting is.
                showCalorieSummary()
                findViewById<BrandAwareRaisedButton>(R.id.share_results_button).fadeIn()
            }
            10 -> with(target as WorkoutDetailHeaderItemDelegateAdapter.ViewHolder) {
                // With saving disabled, the pager neither saves nor restores its own state, so the
                // shown page comes from the new adapter and the setCurrentItem(0) call below.
                itemView.findViewById<ResizableViewPager>(R.id.view_pager).isSaveEnabled = false
                itemView.findViewById<ResizableViewPager>(R.id.view_pager).adapter = tabAdapter
                val indicator = itemView.findViewById<CirclePageIndicator>(R.id.indicator)
                indicator.setFillColor(primaryColor.colorValue)
                indicator.setStrokeColor(primaryColor.colorValue)
                // The indicator is bound only after the adapter is set, uses the primary colour
                // for both fill and stroke, and is reset to the first page.
                indicator.setViewPager(itemView.findViewById<ResizableViewPager>(R.id.view_pager))
                indicator.setCurrentItem(0)
            }
            11 -> with(target as NavigationItemView) {
                // Both values are in pixels. An icon shorter than the minimum is hidden; one not
                // yet laid out has height 0, so it is also hidden whenever the minimum is
                // positive.
                val minIconSize = resources.getDimension(R.dimen.min_navigation_icon_size)
                if (findViewById<ImageView>(R.id.navigation_icon).height < minIconSize) {
                    findViewById<ImageView>(R.id.navigation_icon).gone()
                }
            }
            12 -> with(target as CalendarDayPageFragment) {
                // The safe-call chain makes this branch do nothing when the fragment has no view
                // or the list is absent.
                view?.findViewById<RecyclerView>(R.id.list)?.let {
                    val layoutParams = it.layoutParams
                    // The params object is changed in place, so it is requestLayout that makes the
                    // list re-measure at its content height.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    it.requestLayout()
                }
            }
            else -> with(target as HeaderImageViewActivity) {
                val list = findViewById<RecyclerView>(R.id.list)
                // The offset is the cover image height minus the list's y position minus the card
                // spacing. For example, a 600 px cover, a list at y = 200 and 24 px spacing give
                // 376 px.
                val verticalOffset = findViewById<ImageView>(R.id.cover_image).measuredHeight - list.y - resources.getDimensionPixelSize(R.dimen.workout_card_spacing)
                // The same offset, truncated to whole pixels, becomes the top padding of both the
                // list and the scroll view, and their other paddings are kept.
                list.setPadding(list.paddingLeft, verticalOffset.toInt(), list.paddingRight, list.paddingBottom)
                val scrollView = findViewById<NestedScrollView>(R.id.scroll_view)
                scrollView.setPadding(scrollView.paddingLeft, verticalOffset.toInt(), scrollView.paddingRight, scrollView.paddingBottom)
            }
        }
    }
}
