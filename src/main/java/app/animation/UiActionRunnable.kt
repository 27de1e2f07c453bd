package app.animation

import velrato.android.coaching.domain.model.credit.ClubMemberCredit
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverViewNoteItem
import android.animation.AnimatorSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import app.onboarding.OnboardingActionRunnable
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import velrato.android.common.extensions.applyTint
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.show
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.widget.search.FixedSearchBar
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.virtuagym.domain.extensions.addChip
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubContactItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubNameHeader
import velrato.android.virtuagym.presentation.screen.club.detail.view.services.ClubServicesCard
import velrato.android.virtuagym.presentation.screen.club.detail.view.services.ClubServicesItem
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderAnimatorHandler
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderStateHandler
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.algo.PreCachingAlgorithmDecorator
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.CoachClientBankForm
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewFragment
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailHeaderItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.onboarding.coach.view.MyCoachBreadCrumbFragment
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity
import velrato.android.virtuagym.presentation.widget.card.coach.product.ClubMemberProductCard
import velrato.android.virtuagym.presentation.widget.card.productscard.view.HomeMeProductsCard
import velrato.android.virtuagym.presentation.widget.coachselection.MyCoachSelectorView
import velrato.android.virtuagym.pro.sportgooi.R
import kotlin.math.roundToInt

/**
 * Bundles one deferred UI action into a single Runnable, so that any of twelve different screens
 * can post work without its own Runnable class. Each constructor stores a type code, the object to
 * act on (target) and the data it needs (argument), and run() switches on the code and casts both
 * back to the classes that constructor took. Each of the codes 0 to 12 is set by exactly one
 * constructor, so the casts in run() match as long as only these constructors create instances.
 */
class UiActionRunnable : Runnable {

    /**
     * Code 7: after the group description has been laid out, run() decides whether to offer a
     * "more" link for it, using the ViewHolder's item view.
     */
    constructor(textView: TextView, holder: GroupDetailHeaderItemDelegateAdapter.ViewHolder) {
        type = 7
        target = textView
        argument = holder
    }

    /**
     * Code 0: fills the club header with the name, logo background colour and logo taken from the
     * contact item.
     */
    constructor(header: ClubNameHeader, item: ClubContactItem) {
        type = 0
        target = header
        argument = item
    }

    /**
     * Code 1: rebuilds the service chip grid of the card from the item's service list.
     */
    constructor(view: ClubServicesCard, item: ClubServicesItem) {
        type = 1
        target = view
        argument = item
    }

    /**
     * Code 2: plays the club finder transition, with the handler supplying the views to animate
     * and the state listeners.
     */
    constructor(activity: ClubFinderActivity, handler: ClubFinderAnimatorHandler) {
        type = 2
        target = activity
        argument = handler
    }

    /**
     * Code 3: asks the decorator to pre-cache the cluster carried by the given PreCacheRunnable.
     */
    constructor(decorator: PreCachingAlgorithmDecorator<*>, runnable: PreCachingAlgorithmDecorator.PreCacheRunnable) {
        type = 3
        target = decorator
        argument = runnable
    }

    /**
     * Code 4: writes the given BIC/SWIFT value into the bank form's field.
     */
    constructor(viewHolder: CoachClientBankForm, bicValue: String) {
        type = 4
        target = viewHolder
        argument = bicValue
    }

    /**
     * Code 5: run() casts the list to List<NoteOverViewNoteItem> without checking, so callers must
     * pass only such items.
     */
    constructor(notesFragment: NoteOverviewFragment, list: List<*>) {
        type = 5
        target = notesFragment
        argument = list
    }

    /**
     * Code 6: scrolls the diary list to the position of the given item.
     */
    constructor(diaryActivity: DiaryActivity, item: ListItem) {
        type = 6
        target = diaryActivity
        argument = item
    }

    /**
     * Code 8: pads the coach selector so it sits midway between its own position and the anchor
     * view.
     */
    constructor(view: MyCoachBreadCrumbFragment, anchor: View) {
        type = 8
        target = view
        argument = anchor
    }

    /**
     * Code 9: plays the long-press gesture hint animation, then hands onEnd to an
     * OnboardingActionRunnable when the animation ends.
     */
    constructor(
        trainingDetailsOnboardingActivity: TrainingDetailsOnboardingActivity,
        onEnd: () -> Unit
    ) {
        type = 9
        target = trainingDetailsOnboardingActivity
        argument = onEnd
    }

    /**
     * Code 10: puts the query text into the activity's search bar.
     */
    constructor(activity: WorkoutOverviewActivity, query: String) {
        type = 10
        target = activity
        argument = query
    }

    /**
     * Code 11: the list replaces the card adapter's items and is cast to List<ClubMemberCredit>,
     * so its elements must be of that type.
     */
    constructor(productCard: ClubMemberProductCard, items: List<*>) {
        type = 11
        target = productCard
        argument = items
    }

    /**
     * Code 12: has no branch of its own in run(); the else branch handles it, with the same list
     * rule as code 11.
     */
    constructor(productCard: HomeMeProductsCard, items: List<*>) {
        type = 12
        target = productCard
        argument = items
    }

    // selects which of the actions below is run
    @JvmField
    val type: Int

    /**
     * The object that run() acts on. Its runtime class is fixed by the constructor that set type,
     * and run() casts it with `as`.
     */
    @JvmField
    val target: Any

    /**
     * The data for the action: an item, list, string, view, handler or callback, depending on
     * type.
     */
    @JvmField
    val argument: Any

    /**
     * Runs the single branch chosen by type. Most branches change views, so on Android they have
     * to run on the thread that owns those views.
     */
    override fun run() {
        when (type) {
            7 -> {
                val textView = target as TextView
                val gdVH = argument as GroupDetailHeaderItemDelegateAdapter.ViewHolder
                // Overflow test. For example, lineCount 5 with maxLines 3 gives true; text that
                // fits in its line count but whose first line was cut short with an ellipsis also
                // gives true.
                val showMore = textView.lineCount > textView.maxLines || textView.layout.getEllipsisCount(
                    0
                ) > 0

                // The same expanding listener goes on both the description and the "more" label,
                // so tapping either one expands the text. The label is made visible only when the
                // text overflows.
                if (showMore) {
                    val listener = GroupDetailHeaderItemDelegateAdapter.DescriptionExpandingListener(gdVH)
                    gdVH.itemView.findViewById<TextView>(R.id.group_description).setOnClick(listener)
                    gdVH.itemView.findViewById<BrandAwareTextView>(R.id.group_description_more).setOnClick(listener)
                    gdVH.itemView.findViewById<BrandAwareTextView>(R.id.group_description_more).show()
                }
            }
            0 -> {
                val header = target as ClubNameHeader
                val clubContactItem = argument as ClubContactItem
                header.apply {
                    findViewById<TextView>(R.id.club_name).text = clubContactItem.clubName

                    // mutate() gives this background its own drawable state, so the tint does not
                    // spread to other views that share the same drawable.
                    findViewById<RelativeLayout>(R.id.club_icon_background).background.mutate()
                        .applyTint(clubContactItem.clubLogoBackgroundColor!!)

                    // The logo is loaded from the URL, scaled with centerInside, and delivered
                    // into the club_icon ImageView.
                    val imageLoader = imageLoader.load(clubContactItem.clubLogoUrl)
                    imageLoader.centerInside()
                    imageLoader.into(findViewById<ImageView>(R.id.club_icon))
                }
            }
            1 -> {
                val view = target as ClubServicesCard
                val clubServicesItem = argument as ClubServicesItem
                view.apply {
                    // The grid is cleared first, so running this again does not duplicate chips.
                    // One chip is then added per service, in list order.
                    findViewById<FlexboxLayout>(R.id.club_services_grid).removeAllViews()

                    for (service in clubServicesItem.services) {
                        findViewById<FlexboxLayout>(R.id.club_services_grid).addChip(service.serviceName)
                    }
                }
            }
            2 -> {
                val activity = target as ClubFinderActivity
                val animatorHandler = argument as ClubFinderAnimatorHandler
                with(activity) {
                    // Empty results: if the previous state was 3, the state is set straight back
                    // to 3 with no animation. Otherwise the FAB moves up by the footer's measured
                    // height while the footer slides up, over 400 ms, and the listener switches to
                    // state 3 when the animation ends. For example, a footer 120 px tall lifts the
                    // FAB by 120 px.
                    if (listItems.isEmpty()) {
                        if (ClubFinderStateHandler.getInstance().getPreviousState() == 3) {
                            ClubFinderStateHandler.getInstance().changeState(3)
                        } else {
                            val set = AnimatorSet()
                            set.duration = 400L

                            val listFooterMarginTop = animatorHandler.footerContainer!!.measuredHeight

                            set.playTogether(
                                    animatorHandler.fabContainer!!.animateUpBy(listFooterMarginTop),
                                    animatorHandler.footerContainer!!.getSlideUpAnimator()
                            )

                            set.addListener(animatorHandler.StateChangeListener(3))
                            set.start()
                        }
                    } else {
                        // Non-empty results: when the previous state was 3, the FAB and footer
                        // animations from the empty case are reversed first.
                        val currentState = ClubFinderStateHandler.getInstance().getPreviousState()

                        val set = AnimatorSet()
                        set.duration = 400L

                        if (currentState == 3) {
                            set.playTogether(
                                    animatorHandler.fabContainer!!.getToOriginal(),
                                    animatorHandler.footerContainer!!.getSlideDownAnimator()
                            )
                        }

                        // play() with no before/after link only adds these animators to the set,
                        // so they start together with everything else when the set starts. The
                        // listener then switches to state 2.
                        set.play(animatorHandler.activity!!.createHideAnimator())
                        set.play(animatorHandler.listCoordinatorLayout!!.getToTopAnimator())

                        set.addListener(animatorHandler.StateChangeListener(2))
                        set.start()
                    }
                }
            }
            3 -> {
                val algorithmDecorator = target as PreCachingAlgorithmDecorator<*>
                val runnable = argument as PreCachingAlgorithmDecorator.PreCacheRunnable
                // Only the cluster stored in the PreCacheRunnable is passed on to preCache.
                algorithmDecorator.preCache(runnable.cluster)
            }
            4 -> {
                val coachClientBankForm = target as CoachClientBankForm
                val bicSwift = argument as String
                coachClientBankForm.apply {
                    // The hint animation is turned off while the text is set, so the floating
                    // label moves without animating. It is turned back on afterwards for the
                    // user's own edits.
                    findViewById<TextInputLayout>(R.id.bic_swift_layout).isHintAnimationEnabled = false
                    findViewById<TextInputEditText>(R.id.bic_swift).setText(bicSwift)
                    findViewById<TextInputLayout>(R.id.bic_swift_layout).isHintAnimationEnabled = true
                }
            }
            5 -> {
                val notesFragment = target as NoteOverviewFragment
                @Suppress("UNCHECKED_CAST")
                val listItems = argument as List<NoteOverViewNoteItem>
                notesFragment.apply {
                    // submitList hands the new list to the adapter, and notifyDataSetChanged then
                    // forces every visible row to rebind.
                    noteOverviewAdapter.submitList(listItems)
                    noteOverviewAdapter.notifyDataSetChanged()
                }
            }
            6 -> {
                val diaryActivity = target as DiaryActivity
                val listItem = argument as ListItem
                with(diaryActivity) {
                    // Stopping the current scroll first keeps a running fling from carrying the
                    // list past the jump. The target position is the first adapter item equal to
                    // listItem.
                    findViewById<RecyclerView>(R.id.list).stopScroll()
                    findViewById<RecyclerView>(R.id.list).scrollToPosition(adapter.items.indexOf(listItem))
                }
            }
            8 -> {
                val myCoachBreadCrumbFragment = target as MyCoachBreadCrumbFragment
                val targetView = argument as View
                with(myCoachBreadCrumbFragment) {
                    // Works only when the fragment has a view that contains the coach selector.
                    if (view?.findViewById<MyCoachSelectorView>(R.id.coach_selector) != null) {
                        val selectorLocation = IntArray(2)
                        val anchorLocation = IntArray(2)

                        view?.findViewById<MyCoachSelectorView>(R.id.coach_selector)!!.getLocationOnScreen(
                                selectorLocation
                        )
                        targetView.getLocationOnScreen(anchorLocation)

                        // Index 1 of getLocationOnScreen holds the y coordinate.
                        val selectorTop = selectorLocation[1]
                        val selectorBottom =
                                selectorTop + view?.findViewById<MyCoachSelectorView>(R.id.coach_selector)!!
                                        .measuredHeight
                        val anchorTop = anchorLocation[1]
                        // Worked example: selector top 200 and measured height 100 give a bottom
                        // of 300; an anchor top of 400 then leaves 100 px of space.
                        val availableSpaceBetweenDots = anchorTop - selectorBottom

                        // Nothing changes when the anchor is at or above the selector's bottom.
                        // Otherwise half the space becomes top padding (100 gives 50), and left,
                        // right and bottom padding are set to 0.
                        if (availableSpaceBetweenDots > 0) {
                            val topPadding = availableSpaceBetweenDots / 2.0f
                            view?.findViewById<MyCoachSelectorView>(R.id.coach_selector)!!.setPadding(
                                    0,
                                    topPadding.roundToInt(),
                                    0,
                                    0
                            )
                        }
                    }
                }
            }
            9 -> {
                val trainingDetailsOnboardingActivity = target as TrainingDetailsOnboardingActivity
                @Suppress("UNCHECKED_CAST")
                val onEnd = argument as () -> Unit
                with(trainingDetailsOnboardingActivity) {
                    // After a 1200 ms delay, the circle grows to three times its size and fades to
                    // fully transparent over 400 ms, easing in and out.
                    findViewById<ImageView>(R.id.gesture_long_press_circle)
                            .animate()
                            .scaleY(3.0f)
                            .scaleX(3.0f)
                            .alpha(0.0f)
                            .setStartDelay(1200L)
                            .setDuration(400L)
                            .setInterpolator(AccelerateDecelerateInterpolator())
                            .withEndAction(OnboardingActionRunnable(onEnd, 2))
                            .start()
                }
            }
            10 -> {
                val workoutOverviewActivity = target as WorkoutOverviewActivity
                val searchQuery = argument as String
                with(workoutOverviewActivity) {
                    // The search bar is looked up by an AppCompat id, and its text is replaced
                    // with the query.
                    findViewById<FixedSearchBar>(androidx.appcompat.R.id.search_bar).setText(searchQuery)
                }
            }
            11 -> {
                val clubMemberProductCard = target as ClubMemberProductCard
                @Suppress("UNCHECKED_CAST")
                val listItemsClubMemberCard = argument as List<ClubMemberCredit>
                with(clubMemberProductCard) {
                    // Any transitions still running on the layout are jumped to their end before
                    // the adapter's items are swapped and every row is rebound.
                    TransitionManager.endTransitions(findViewById<ConstraintLayout>(R.id.constraint_layout))
                    adapter.items = listItemsClubMemberCard
                    adapter.notifyDataSetChanged()
                }
            }
            else -> {
                // Handles code 12, and any other code that has no branch above, by doing the same
                // as code 11 on a HomeMeProductsCard.
                val homeMeProductsCard = target as HomeMeProductsCard
                @Suppress("UNCHECKED_CAST")
                val listItems = argument as List<ClubMemberCredit>
                with(homeMeProductsCard) {
                    TransitionManager.endTransitions(findViewById<ConstraintLayout>(R.id.constraint_layout))
                    adapter.items = listItems
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
