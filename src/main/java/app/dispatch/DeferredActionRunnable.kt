/*
 * A Runnable that performs one deferred UI or player action on a single target object. Each public
 * constructor pairs its parameter with a fixed kind code, and run() branches on that code to cast
 * the target back and act on it. The actions are independent of one another: disabling a button,
 * resetting scroll positions, resyncing checkboxes without firing their listeners, trimming extra
 * rows, binding tabs to pagers, drawing a dashed link line with icons, and starting animations. An
 * instance holds no state besides its kind and target, so running it again repeats the same action
 * on the same object.
 */
package app.dispatch

import android.animation.AnimatorSet
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.screen.equipmentfilter.view.FilterEquipmentBottomSheetFragment
import velrato.android.common.presentation.selection.Selectable
import velrato.android.common.presentation.widget.card.progress.view.ProgressCard
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox
import velrato.android.common.presentation.widget.confirmation.view.ConfirmationView
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.common.presentation.widget.inappwebview.VideoEnabledWebView
import velrato.android.common.presentation.widget.loader.BrandAwareLoader
import velrato.android.common.presentation.widget.resizableviewpager.ResizableViewPager
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActivityEditorStrengthView
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.AdjustResizeKeyboardScrollViewHelper
import velrato.android.ui.activity.presentation.screen.activity.player.view.ActivityPlayerTimelineItemView
import velrato.android.ui.activity.presentation.screen.activity.player.view.ActivityPlayerTimelineView
import velrato.android.ui.activity.presentation.screen.workout.detail.view.header.WorkoutDetailHeaderItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.CanSelectLinkedActivitiesItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesItemViewHolder
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerPageFragment
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderAnimatorHandler
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderAnimatorHandlerPlayOpeningAnimationClosure
import velrato.android.virtuagym.pro.sportgooi.R

import listeners.CheckedChangeListener

import kotlin.math.roundToInt

/** Runs one of several deferred UI or player actions on [target], selected by [kind]. */
class DeferredActionRunnable private constructor(val kind: Int, val target: Any) : Runnable {

    /** Kind codes are private and tied one-to-one to a parameter type. */
    constructor(button: MaterialButton) : this(13, button)
    constructor(fragment: FilterEquipmentBottomSheetFragment) : this(15, fragment)
    constructor(card: ProgressCard) : this(14, card)
    constructor(view: ConfirmationView) : this(16, view)
    constructor(webView: VideoEnabledWebView) : this(17, webView)
    constructor(activity: VideoWorkoutDetailActivity) : this(18, activity)
    constructor(holder: TrainingDetailsActivityItemViewHolder) : this(19, holder)
    constructor(strengthView: ActivityEditorStrengthView) : this(20, strengthView)
    constructor(helper: AdjustResizeKeyboardScrollViewHelper) : this(21, helper)
    constructor(timelineView: ActivityPlayerTimelineView) : this(22, timelineView)
    constructor(holder: WorkoutDetailHeaderItemViewHolder) : this(23, holder)
    constructor(holder: CanSelectLinkedActivitiesItemViewHolder<*, *>) : this(24, holder)
    constructor(holder: LinkedActivitiesItemViewHolder<*, *>) : this(25, holder)
    constructor(fragment: MonthCalendarBottomSheetFragment) : this(26, fragment)
    constructor(fragment: ActivityPlayerPageFragment) : this(27, fragment)
    constructor(activity: ChallengeDetailActivity) : this(28, activity)
    /**
     * This constructor uses code 29, which run() has no explicit case for; it falls to the else
     * branch. Because the primary constructor is private, 29 is the only code that can reach that
     * branch.
     */
    constructor(handler: ClubFinderAnimatorHandler) : this(29, handler)

    /**
     * Dispatch is on the kind code fixed by whichever constructor was used, so each branch's cast
     * always matches the constructor's parameter type.
     */
    override fun run() {
        // The codes run from 13 to 29 with no gaps, and each maps to exactly one constructor
        // above.
        when (kind) {
            13 -> {
                val button = target as MaterialButton
                // Setting the colors directly, along with the enabled flag, forces the disabled
                // look. The tint is a single-color list, so the background shows the same color in
                // every state.
                button.isEnabled = false
                button.setTextColor(button.resources.getColor(R.color.button_text_disabled))
                button.backgroundTintList = ColorStateList.valueOf(
                    button.resources.getColor(R.color.button_background_disabled)
                )
            }
            14 -> (target as ProgressCard).refreshCardVisibility()
            15 -> {
                val fragment = target as FilterEquipmentBottomSheetFragment
                val recyclerView = fragment.recyclerView
                // Scrolls the sheet's list back to its first item. Position 0 is used whatever the
                // adapter holds.
                recyclerView.scrollToPosition(0)
            }
            16 -> (target as ConfirmationView).animateIn()
            17 -> {
                val webView = target as VideoEnabledWebView
                // Only a view with a chrome client attached is asked to leave its custom
                // (full-screen) view. Without a client, this branch does nothing.
                if (webView.videoEnabledWebChromeClient != null) {
                    webView.videoEnabledWebChromeClient!!.onHideCustomView()
                }
            }
            18 -> {
                val activity = target as VideoWorkoutDetailActivity
                // The loader is shown before the load call so it is already visible while the
                // catalog load runs. The load is passed the activity's current portrait-lock flag.
                activity.findViewById<BrandAwareLoader>(R.id.loader).visible()
                activity.loadVideoFromCatalog(activity.isPortraitLocked)
            }
            19 -> {
                val holder = target as TrainingDetailsActivityItemViewHolder
                // Clearing the listener first matters because setting isChecked fires the
                // checked-change callback. Without this, the programmatic sync with the item would
                // look like a user toggle; a fresh listener is attached only after the state is
                // set.
                holder.itemView.findViewById<BrandAwareCheckBox>(androidx.appcompat.R.id.checkbox).setOnCheckedChangeListener(null)
                holder.itemView.findViewById<BrandAwareCheckBox>(androidx.appcompat.R.id.checkbox).isChecked = holder.item.isChecked
                holder.itemView.findViewById<BrandAwareCheckBox>(androidx.appcompat.R.id.checkbox).setOnCheckedChangeListener(CheckedChangeListener(holder))
            }
            20 -> {
                val strengthView = target as ActivityEditorStrengthView
                // This is the number of child views beyond the number of sets, not the total child
                // count. If there are fewer views than sets, the value is zero or negative, and
                // the branch neither removes nor adds anything.
                val childCount = strengthView.childCount - strengthView.editableData.sets.size
                if (childCount > 0) {
                    for (i in 0 until childCount) {
                        // The index is computed against the live childCount, which shrinks after
                        // each removal. Removing at childCount - 1 therefore always takes the
                        // current last view: with 7 children and 2 to remove, it removes index 6
                        // and then index 5 of the now 6 views.
                        strengthView.removeViewAt(strengthView.childCount - 1)
                    }
                }
            }
            // The safe call makes this a no-op when no keyboard listener has been registered.
            21 -> (target as AdjustResizeKeyboardScrollViewHelper).onKeyboardChangeListener?.onKeyboardChanged()
            22 -> {
                val timelineView = target as ActivityPlayerTimelineView
                val linearLayout = timelineView.findViewById<LinearLayout>(R.id.activity_list)
                val targetX: Float
                // In linked mode, rows can hold several items. The target is the row's x plus the
                // selected item's x inside that row; for example, a row at 300 with its item at 80
                // gives 380. A row with one child adds 0.
                if (timelineView.hasLinkedItems) {
                    val selectedChild = linearLayout.getChildAt(timelineView.selectedRowIndex)
                    targetX = selectedChild.x + if (selectedChild is ActivityPlayerTimelineItemView && selectedChild.childCount > 1) {
                        selectedChild.getChildAt(timelineView.selectedItemInRow).x
                    } else {
                        0f
                    }
                } else {
                    // Without linked items, each child of the list is a single entry, so the flat
                    // selected index picks it directly.
                    targetX = linearLayout.getChildAt(timelineView.selectedIndex).x
                }
                // Scrolls so the selected entry sits one item width plus one keyline in from the
                // left edge. For example, with a target of 380, an item size of 48 and a keyline
                // of 16, it scrolls to 316.
                timelineView.findViewById<HorizontalScrollView>(R.id.scroll_view)
                    .smoothScrollTo(targetX.toInt() - (timelineView.resources.getDimensionPixelSize(R.dimen.timeline_item_size) + timelineView.resources.getDimensionPixelSize(R.dimen.keyline1)), 0)
            }
            23 -> {
                val holder = target as WorkoutDetailHeaderItemViewHolder
                // Disabling state saving stops the pager inside this recycled header from saving
                // or restoring its own state under its view id.
                holder.itemView.findViewById<ResizableViewPager>(R.id.view_pager).isSaveEnabled = false
                // The adapter must be set before the tab layout is linked, because
                // setupWithViewPager builds its tabs from the pager's current adapter.
                holder.itemView.findViewById<ResizableViewPager>(R.id.view_pager).setAdapter(holder.tabAdapter)
                holder.itemView.findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(holder.itemView.findViewById<ResizableViewPager>(R.id.view_pager))
                holder.itemView.findViewById<TabLayout>(R.id.tab_layout).setSelectedTabIndicatorColor(holder.accentColor.colorValue)
            }
            24 -> {
                val holder = target as CanSelectLinkedActivitiesItemViewHolder<*, *>
                // The checkbox is made visible first, and then the same detach, set and reattach
                // order is used so restoring the selection does not trigger the listener. The item
                // must implement Selectable, or the cast throws.
                holder.itemView.findViewById<BrandAwareCheckBox>(R.id.linked_activities_checkbox).visible()
                holder.itemView.findViewById<BrandAwareCheckBox>(R.id.linked_activities_checkbox).setOnCheckedChangeListener(null)
                holder.itemView.findViewById<BrandAwareCheckBox>(R.id.linked_activities_checkbox).isChecked = (holder.item as Selectable).isSelected()
                holder.itemView.findViewById<BrandAwareCheckBox>(R.id.linked_activities_checkbox).setOnCheckedChangeListener(CheckedChangeListener(holder))
            }
            25 -> {
                val holder = target as LinkedActivitiesItemViewHolder<*, *>
                val rowOffsets = ArrayList<Int>()
                // The loop collects the top y of each row whose view holder exists. It also finds
                // the line's height: the last found row's top plus its guide view's y. Positions
                // that are not laid out return null and are skipped, which leaves rowOffsets
                // shorter than the item count.
                var itemCount = holder.adapter.itemCount
                val lineHeight = if (itemCount > 0) {
                    var lastGuideOffset = 0
                    var position = 0
                    do {
                        val viewHolder = holder.itemView.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(position)
                        if (viewHolder != null) {
                            val rowY = viewHolder.itemView.y.roundToInt()
                            rowOffsets.add(rowY)
                            lastGuideOffset = rowY + viewHolder.itemView.findViewById<View>(R.id.guide).y.roundToInt()
                        }
                        position++
                    } while (position < itemCount)
                    lastGuideOffset
                } else 0
                // The count is read again, and nothing is drawn unless every position produced an
                // offset. For example, 4 items with only 3 laid out returns early, so no partial
                // line or icons are ever added.
                itemCount = holder.adapter.itemCount
                if (itemCount != rowOffsets.size) {
                    return
                }
                // The line starts 16dp from the top at x = 64dp, is 2dp wide, and is exactly as
                // tall as the guide offset computed above.
                val lineTop = holder.dimensionConverter.dpToPx(16.0f)
                val lineX = holder.dimensionConverter.dpToPx(64.0f)
                val lineWidth = holder.dimensionConverter.dpToPx(2.0f)
                val lineView = ImageView(holder.itemView.context, null as AttributeSet?)
                lineView.setBackgroundResource(R.drawable.linked_activities_line)
                ((lineView.background as LayerDrawable).getDrawable(0) as GradientDrawable).setStroke(3, holder.primaryColor.colorValue, 5.0f, 3.0f)
                // The software layer is used for the dashed stroke drawn on
                // this view.
                lineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                lineView.x = lineX.toFloat()
                lineView.y = lineTop.toFloat()
                // Placement comes from the x and y set above, not from layout rules, so the params
                // only give the size.
                lineView.layoutParams = RelativeLayout.LayoutParams(lineWidth, lineHeight)
                holder.itemView.findViewById<RelativeLayout>(R.id.link_container).addView(lineView)
                val iconSize = holder.dimensionConverter.dpToPx(16.0f)
                // No icon is drawn for the first row, since links sit between rows. With one row,
                // 1..0 is empty. With zero items, the range is also empty, but the line is still
                // added with a height of 0.
                for (index in 1..(rowOffsets.size - 1)) {
                    // The icon's right edge sits at 72dp, and it is centered vertically on the
                    // row's top. For example, with a 48 px icon and a row at 300, y is 300 - 24 =
                    // 276.
                    val iconX = holder.dimensionConverter.dpToPx(72.0f) - iconSize
                    val iconY = rowOffsets.get(index) - Math.round(iconSize.toFloat() / 2.0f)
                    val linkIcon = BrandAwareImageView(holder.itemView.context, null as AttributeSet?)
                    linkIcon.setImageResource(R.drawable.ic_link_variant)
                    linkIcon.usePrimaryColor = true
                    linkIcon.x = iconX.toFloat()
                    linkIcon.y = iconY.toFloat()
                    linkIcon.layoutParams = RelativeLayout.LayoutParams(iconSize, iconSize)
                    // A white strip 1dp wide at x = 64dp covers the left part of the dashed line
                    // behind each icon. It spans the icon's height and top.
                    val linkBackground = ImageView(holder.itemView.context)
                    linkBackground.x = holder.dimensionConverter.dpToPx(64.0f).toFloat()
                    linkBackground.y = linkIcon.y
                    linkBackground.layoutParams = RelativeLayout.LayoutParams(holder.dimensionConverter.dpToPx(1.0f), iconSize)
                    linkBackground.setBackgroundColor(Color.WHITE)
                    // The strip is added before the icon so the icon, as the later child, draws on
                    // top of it.
                    holder.itemView.findViewById<RelativeLayout>(R.id.link_container).addView(linkBackground)
                    holder.itemView.findViewById<RelativeLayout>(R.id.link_container).addView(linkIcon)
                }
            }
            26 -> {
                val bottomSheetFragment = target as MonthCalendarBottomSheetFragment
                // Swiping on the calendar pager is switched on only if it is currently off, so an
                // already-enabled pager is left alone.
                if (!(bottomSheetFragment.view?.findViewById<View>(R.id.view_pager) as ViewPager2).isUserInputEnabled) {
                    (bottomSheetFragment.view?.findViewById<View>(R.id.view_pager) as ViewPager2).isUserInputEnabled = true
                }
            }
            27 -> {
                val playerPageFragment = target as ActivityPlayerPageFragment
                // The flag is set before the presenter's view is updated. In both branches below,
                // the edit button is hidden.
                playerPageFragment.hasPendingChanges = true
                val activityPlayerPagePresenter = playerPageFragment.presenter
                val activityDefinition = activityPlayerPagePresenter.activityDefinition
                val activityInfo = ActivityInfo(null, activityDefinition)
                // With access, the content is replaced by info built from the presenter's activity
                // definition. Without access, only the empty state is shown.
                if (activityPlayerPagePresenter.hasAccess()) {
                    activityPlayerPagePresenter.view.hideEditButton()
                    activityPlayerPagePresenter.view.hideContent()
                    activityPlayerPagePresenter.view.showActivityInfo(activityInfo)
                } else {
                    activityPlayerPagePresenter.view.hideEditButton()
                    activityPlayerPagePresenter.view.showEmptyState()
                }
            }
            28 -> {
                val activity = target as ChallengeDetailActivity
                // Linking the tabs first creates one tab per pager page. Titles are then
                // overwritten only when there are exactly 2 or 3 tabs; any other count keeps the
                // titles the link produced.
                activity.findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(activity.findViewById(R.id.pager))
                when (activity.findViewById<TabLayout>(R.id.tab_layout).tabCount) {
                    2 -> {
                        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)?.setText(ChallengeDetailActivity.tabTitles[0])
                        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)?.setText(ChallengeDetailActivity.tabTitles[1])
                    }
                    3 -> {
                        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)?.setText(ChallengeDetailActivity.tabTitles[0])
                        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)?.setText(ChallengeDetailActivity.tabTitles[1])
                        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)?.setText(ChallengeDetailActivity.tabTitles[2])
                    }
                }
            }
            else -> {
                val animatorHandler = target as ClubFinderAnimatorHandler
                // The set's 400 ms duration applies to both child animators, which start together.
                // The listener is attached before start() so it receives every callback of this
                // run.
                AnimatorSet().apply {
                    duration = 400L
                    playTogether(
                        animatorHandler.listCoordinatorLayout!!.getToTopAnimator(),
                        animatorHandler.activity!!.createHideAnimator(),
                    )
                    addListener(ClubFinderAnimatorHandlerPlayOpeningAnimationClosure(animatorHandler))
                }.start()
            }
        }
    }
}
