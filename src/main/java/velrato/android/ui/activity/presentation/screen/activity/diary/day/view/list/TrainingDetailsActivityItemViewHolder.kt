/*
 * Binds one activity row of the diary day list and animates its changes. bind() stores the item,
 * attaches or clears click listeners depending on placeholder status and action mode, sets the
 * visibility of the action-mode controls, and fills in the thumbnail, title, subtitle and details
 * area. It then either schedules the done animation or sets the checkmark directly. The methods
 * that enter and leave action mode clone the row's ConstraintLayout constraints and apply them
 * inside a delayed transition, so visibility changes animate. Every method except the constructor
 * reads the lateinit item, so bind() must run before any of them, and injection in init must come
 * before bind().
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.extensions.conceal
import velrato.android.common.extensions.reveal
import velrato.android.common.extensions.toGONE
import velrato.android.common.extensions.toVISIBLE
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.common.presentation.widget.recyclerview.selectable.SelectableViewHolder
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView
import velrato.android.ui.activity.presentation.screen.activity.detail.view.StrengthSetCollectionView
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.DisplayDensity
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityActionModeViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder
import velrato.android.ui.activity.presentation.widget.activity.listitem.SwipeableViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.CanMoveActivityItemViewHolder
import velrato.android.virtuagym.pro.sportgooi.R
import app.dispatch.DeferredActionRunnable
import app.dispatch.DispatchRunnable
import javax.inject.Inject
import app.activitydetail.views.ActivityClickListener
import listeners.AnimatorConfigurator
import listeners.ScaleAnimationHelper
import listeners.TrainingDetailsClickListener
import listeners.TrainingDetailsLongClickListener
import listeners.ViewFinderHideUtils
import listeners.ViewFinderShowUtils
import app.touch.listeners.ViewTouchListener

/**
 * Row holder that also answers swipe, reorder, action-mode and selection callbacks from the list;
 * each answer is derived from the item stored by the last bind().
 */
class TrainingDetailsActivityItemViewHolder(
    itemView: View,
    builderTrainingDetails: TrainingDetailsActivityItemViewHolderBuilder
) : CanMoveActivityItemViewHolder(itemView),
    SwipeableViewHolder, ActivityActionModeViewHolder,
    ActivityListItemViewHolderBuilder.IActivityListItemViewHolder, SelectableViewHolder {

    /**
     * Copied from the builder's checkBoxEnabled; this gates the checkbox in
     * updateCheckBoxVisibility and the SELECT controls in hasActionModeControls.
     */
    var selectable: Boolean = false
    /**
     * bind() only checks this for null before attaching a long-click listener that receives the
     * holder itself.
     */
    var longClickListener: TrainingDetailsActivityItemViewHolderBuilder.OnLongClickedListener? =
        null
    /**
     * A non-null value lets bind() attach a container click handler, built with this holder and 1.
     */
    var itemClickListener: ActivityListItemViewHolderBuilder.OnItemClickedListener<ActivityDiaryDayItem>? =
        null
    /**
     * A non-null value lets bind() attach a thumbnail click handler, built with this holder and 0,
     * for items that are not placeholders.
     */
    var thumbnailClickListener: TrainingDetailsActivityItemViewHolderBuilder.OnThumbnailClickedListener? =
        null
    var checkBoxChangedListener: ActivityListItemViewHolderBuilder.OnCheckBoxChangedListener<ActivityDiaryDayItem>? =
        null
    /**
     * A non-null value turns on the REORDER controls, and bind() needs it before it shows any
     * action container at all.
     */
    var dragListener: ActivityActionModeViewHolder.OnDragListener? = null
    var advanceStateClickListener: TrainingDetailsActivityItemViewHolderBuilder.OnAdvanceStateClickedListener? =
        null
    /**
     * Set by bind(), so calling canSwipeLeft, onActionModeEntered or any other reader before the
     * first bind throws UninitializedPropertyAccessException.
     */
    lateinit var item: ActivityDiaryDayItem

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var durationFormatter: DurationFormatter

    init {
        // Injection has to happen before bind(), which uses imageLoader and durationFormatter.
        InjectorActivityUI.getViewComponent(itemView).injectTrainingDetailsActivityItemViewHolder(this)

        // Drag overlay click listener.
        val overlay = itemView.findViewById<View>(R.id.drag_overlay)
        overlay.setOnClickListener(ActivityClickListener.trainingDetailsClick)

        // Touch listener on the action container.
        val actionContainer = itemView.findViewById<FrameLayout>(R.id.action_container)
        actionContainer.setOnTouchListener(ViewTouchListener(this))

        // The listeners are copied once here, so changing the builder later does not affect
        // holders that already exist.
        this.selectable = builderTrainingDetails.checkBoxEnabled
        this.longClickListener = builderTrainingDetails.onLongPressedListener
        this.itemClickListener = builderTrainingDetails.onItemClickedListener
        this.checkBoxChangedListener = builderTrainingDetails.onCheckBoxChangedListener
        this.dragListener = builderTrainingDetails.onDragListener
        this.thumbnailClickListener = builderTrainingDetails.onThumbnailClickedListener
        this.advanceStateClickListener = builderTrainingDetails.onAdvanceStateClickedListener
    }

    override fun bind(item: ActivityListItem) {
        // The cast throws ClassCastException if the list passes any other ActivityListItem type.
        val diaryItem = item as ActivityDiaryDayItem
        this.item = diaryItem

        // Attach click listeners. Placeholder items only get the item click listener in the default action mode.
        val thumbnailClickListener = thumbnailClickListener
        // The else branch clears the listener, because a recycled view could still hold a handler
        // from the item it showed before.
        if (thumbnailClickListener != null && !diaryItem.isPlaceholder) {
            itemView.findViewById<ImageView>(R.id.thumbnail)
                .setOnClickListener(TrainingDetailsClickListener(this, 0))
        } else {
            itemView.findViewById<ImageView>(R.id.thumbnail).setOnClickListener(null)
        }

        val itemClickListener = itemClickListener
        // This reduces to "not a placeholder, or a placeholder in DEFAULT mode". A placeholder in
        // SELECT or REORDER mode therefore gets no container click.
        if (itemClickListener != null && (!diaryItem.isPlaceholder || (
                    diaryItem.isPlaceholder && diaryItem.actionMode == ActivityDiaryDayItem.ActionMode.DEFAULT)
                )
        ) {
            itemView.findViewById<ConstraintLayout>(R.id.container)
                .setOnClickListener(TrainingDetailsClickListener(this, 1))
        } else {
            itemView.findViewById<ConstraintLayout>(R.id.container).setOnClickListener(null)
        }

        val longClickListener = longClickListener
        // A long click is only offered on real items outside action mode, so a long press cannot
        // start a second action mode.
        if (longClickListener != null && !diaryItem.isPlaceholder && diaryItem.actionMode == ActivityDiaryDayItem.ActionMode.DEFAULT
        ) {
            itemView.findViewById<ConstraintLayout>(R.id.container)
                .setOnLongClickListener(TrainingDetailsLongClickListener(this))
        } else {
            itemView.findViewById<ConstraintLayout>(R.id.container).setOnLongClickListener(null)
        }

        // Every item, selected or not, is fully rebound, because a recycled view may still show
        // another item's controls and data.
        run {
            // Show/Hide Action Mode Controls (Drag Handler, Checkmark, etc.)
            if (dragListener == null ||
                diaryItem.actionMode == ActivityDiaryDayItem.ActionMode.DEFAULT
            ) {
                // This branch also runs in SELECT mode when dragListener is null, so the checkbox
                // is hidden here first. updateCheckBoxVisibility below may reveal it again.
                itemView.findViewById<FrameLayout>(R.id.action_container).toGONE()
                itemView.findViewById<BrandAwareCheckBox>(R.id.checkbox).toGONE()
                itemView.findViewById<ImageView>(R.id.drag_handler).toGONE()
                ViewFinderHideUtils.findAndHide(itemView, R.id.drag_overlay, "itemView.drag_overlay")
            } else {
                // If there are no controls for this mode, the views keep whatever visibility they
                // already had.
                if (hasActionModeControls()) {
                    applyActionModeVisibility()
                    itemView.findViewById<FrameLayout>(R.id.action_container).toVISIBLE()
                }
            }
            // Runs on both branches, so the checkbox's final state depends only on selectable and
            // isPlaceholder.
            updateCheckBoxVisibility()

            // Bind the item data.
            val placeholderId = diaryItem.thumbnailFallbackResId

            // The thumbnail is resized to the list's thumbnail dimension, and
            // thumbnailFallbackResId is shown if the load fails.
            val imageLoaderBuilder =
                imageLoader.loadThumb(diaryItem.thumbnailImageId, ImageQualityPath.ACTIVITY_THUMB_180_180)
            imageLoaderBuilder.resizeDimen(R.dimen.list_item_height_activity_thumb, R.dimen.list_item_height_activity_thumb)
            imageLoaderBuilder.error(placeholderId)
            imageLoaderBuilder.into(itemView.findViewById<ImageView>(R.id.thumbnail))

            itemView.findViewById<TextView>(R.id.title).text = diaryItem.title
            // activity is dereferenced with !!, so bind() requires a non-null activity in DEFAULT
            // density here and again in the subtitle code.
            if (diaryItem.displayDensity == DisplayDensity.DEFAULT && diaryItem.activity!!.hasNotes && !diaryItem.activity!!.hasExternalOrigin) {
                itemView.findViewById<BrandAwareImageView>(R.id.note_icon).toVISIBLE()
            } else {
                itemView.findViewById<BrandAwareImageView>(R.id.note_icon).toGONE()
            }

            // Show the external source logo in place of the note icon when there is one.
            val sourceLogo: Int? = diaryItem.sortOrder
            // A positive sortOrder is used as an image resource id for external_source_image. Zero
            // or null hides that image and leaves the note icon as set above.
            if (sourceLogo != null && sourceLogo > 0) {
                itemView.findViewById<ImageView>(R.id.external_source_image).setImageResource(sourceLogo)
                itemView.findViewById<ImageView>(R.id.external_source_image).toVISIBLE()
                itemView.findViewById<BrandAwareImageView>(R.id.note_icon).conceal()
            } else {
                itemView.findViewById<ImageView>(R.id.external_source_image).toGONE()
            }

            // Example: DEFAULT density, type 1 with 3 sets, item done gives "<3 sets plural>   •
            // <amount_kcal text>". Any other type leaves part one empty, so the subtitle starts
            // with the separator. Non-DEFAULT density has no separator at all.
            var subtitle = ""
            if (diaryItem.displayDensity == DisplayDensity.DEFAULT) {
                var subtitlePart1 = ""
                when (diaryItem.type) {
                    0 -> {
                        subtitlePart1 += durationFormatter.format(
                            diaryItem.activity!!.duration,
                            DurationFormatter.DurationFormat.VERY_SHORT
                        )
                    }

                    1 -> {
                        val setCount: Int = diaryItem.activity!!.sets.size
                        subtitlePart1 += itemView.resources.getQuantityString(
                            R.plurals.sets,
                            setCount,
                            setCount
                        )
                    }
                }
                subtitle += "$subtitlePart1   •   "
            }
            if (diaryItem.isDone) {
                subtitle += itemView.resources.getString(R.string.amount_kcal, diaryItem.activity!!.kcal)
            } else {
                val amountText =
                    if (diaryItem.equipment == null || diaryItem.equipment!!.isEmpty()) {
                        itemView.resources.getString(R.string.workouts_no_equipment)
                    } else {
                        diaryItem.equipment!!
                    }
                subtitle += amountText
            }
            itemView.findViewById<TextView>(R.id.subtitle).text = subtitle

            // Set dynamic padding for the subtitle based on the presence of the note icon.
            val paddingSizeResId = if (itemView.findViewById<BrandAwareImageView>(R.id.note_icon).visibility !=
                View.GONE
            ) R.dimen.content_spacing else R.dimen.keyline1 // The note icon is not gone
            itemView.findViewById<TextView>(R.id.subtitle).setPadding(
                itemView.resources.getDimensionPixelSize(paddingSizeResId), 0, 0, 0
            )

            // Called last, so the details area reflects the current density and action mode after
            // the controls are set.
            updateDataContainer()

            // Handle the done animation of recently modified items.
            val shouldAnimate =
                diaryItem.hasExpandableDetails() &&
                        diaryItem.showAnimations &&
                        diaryItem.activity!!.modified.timeInMillis >= Timestamp.Factory.now().timeInMillis - ANIMATE_DONE_STATE_TIME_LIMIT
            if (shouldAnimate) {
                // Delay the animation until after the layout pass.
                val observer = itemView.findViewById<View>(R.id.green_background).viewTreeObserver
                // The listener is registered on each animated bind and gets this holder, so it can
                // start the animation once the background has its laid-out size.
                observer.addOnGlobalLayoutListener(TrainingDetailsActivityItemViewHolderAnimateDoneClosure(this))
            } else {
                updateDoneCheckmark()
            }
        }
    }

    /**
     * The details area is shown only in ADVANCED density while the item is in DEFAULT mode.
     * Otherwise it is hidden, and bottom_spacing is anchored to the thumbnail instead of the note
     * text.
     */
    fun updateDataContainer() {
        if (item.displayDensity == DisplayDensity.ADVANCED && item.actionMode == ActivityDiaryDayItem.ActionMode.DEFAULT
        ) {
            val data: ActivityEditableData = item.editableData

            itemView.findViewById<FrameLayout>(R.id.data_container).toVISIBLE()
            val noteText = buildNoteText(data)
            if (noteText.isNotEmpty()) {
                itemView.findViewById<TextView>(R.id.note_text).text = noteText
                itemView.findViewById<TextView>(R.id.note_text).toVISIBLE()
            } else {
                itemView.findViewById<TextView>(R.id.note_text).toGONE()
            }

            (itemView.findViewById<Space>(R.id.bottom_spacing).layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                R.id.note_text

            // Weighted sets show the strength view and hide the cardio view. Anything else does
            // the reverse, so exactly one of the two is visible.
            if (data.allSetsWeighted()) {
                val activityDetailView = itemView.findViewById<StrengthSetCollectionView>(R.id.strength_data_collection)
                val cardioDataCollectionView =
                    itemView.findViewById<CardioDataCollectionView>(R.id.cardio_data_collection)
                cardioDataCollectionView.toGONE()
                activityDetailView.toVISIBLE()
                // post() queues the runnable on the view's message queue, so the data is handed
                // over after the current pass instead of immediately.
                activityDetailView.post(DispatchRunnable(view = activityDetailView, data = data, holder = this))
            } else {
                val activityDetailView = itemView.findViewById<CardioDataCollectionView>(R.id.cardio_data_collection)
                val strengthDataCollectionView =
                    itemView.findViewById<StrengthSetCollectionView>(R.id.strength_data_collection)
                strengthDataCollectionView.toGONE()
                activityDetailView.toVISIBLE()
                activityDetailView.post(DispatchRunnable(view = activityDetailView, data = data, holder = this))
            }
        } else {
            // The note text is hidden too; otherwise bottom_spacing would sit below a stale note
            // from a recycled item.
            itemView.findViewById<FrameLayout>(R.id.data_container).toGONE()
            itemView.findViewById<TextView>(R.id.note_text).toGONE()
            (itemView.findViewById<Space>(R.id.bottom_spacing).layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                R.id.thumbnail
        }
    }

    /**
     * Checkbox shown for selectable real items, with a deferred runnable queued after it.
     * Placeholders and non-selectable rows get GONE.
     */
    fun updateCheckBoxVisibility() {
        if (selectable && !item.isPlaceholder) {
            itemView.findViewById<BrandAwareCheckBox>(R.id.checkbox).reveal()
            itemView.findViewById<BrandAwareCheckBox>(R.id.checkbox)
                .post(DeferredActionRunnable(holder = this))
        } else {
            itemView.findViewById<BrandAwareCheckBox>(R.id.checkbox).toGONE()
        }
    }

    override fun canSwipeLeft(): Boolean = isReorderable()

    /**
     * Right swipe needs isReorderable() and the planned-day check below.
     */
    override fun canSwipeRight(): Boolean = isReorderable() && isActivityToday()

    override fun isReorderable(): Boolean {
        return item.actionMode == ActivityDiaryDayItem.ActionMode.DEFAULT && !item.isPlaceholder
    }

    /**
     * True when the start of the planned day is before now, which holds for today and every
     * earlier day. Example: planned yesterday gives true, planned tomorrow gives false. plannedFor
     * and activity must be non-null.
     */
    override fun isActivityToday(): Boolean {
        return item.actionMode == ActivityDiaryDayItem.ActionMode.DEFAULT &&
                !item.isPlaceholder &&
                item.activity!!.plannedFor!!.startOfDay().isBefore(Timestamp.Factory.now())
    }

    /**
     * Leaves the row as it is only when there is no drag listener and the density is DEFAULT.
     * ADVANCED rows still collapse their details.
     */
    override fun onActionModeEntered() {
        // Nothing changes without a drag listener in the default density.
        if (this.dragListener == null && item.displayDensity == DisplayDensity.DEFAULT) {
            return
        }

        val hasActionModeControls = hasActionModeControls()
        if (hasActionModeControls) {
            applyActionModeVisibility()
        }

        // Animate the change in layout.

        val constraintLayout = itemView.findViewById<ConstraintLayout>(R.id.container)
        // The constraints are cloned from the live layout, so only the changes below differ from
        // the current state.
        val constraintSet = ConstraintSet().apply { clone(constraintLayout) }
        if (hasActionModeControls) {
            constraintSet.setVisibility(R.id.action_container, View.VISIBLE)
        }
        if (item.displayDensity == DisplayDensity.ADVANCED) {
            // ADVANCED rows collapse to thumbnail height while in action mode, which matches
            // updateDataContainer hiding details outside DEFAULT mode.
            constraintSet.connect(R.id.bottom_spacing, ConstraintSet.TOP, R.id.thumbnail, ConstraintSet.BOTTOM)
            constraintSet.setVisibility(R.id.data_container, View.GONE)
            constraintSet.setVisibility(R.id.note_text, View.GONE)
        }

        // A 200 ms AutoTransition with all parts played together.
        val transition = AutoTransition().apply {
            // Play all transitions together.
            ordering = TransitionSet.ORDERING_TOGETHER
            duration = 200L
        }

        // beginDelayedTransition must run before applyTo, so that it captures the starting layout
        // and animates towards the new constraints.
        TransitionManager.beginDelayedTransition(constraintLayout, transition)
        constraintSet.applyTo(constraintLayout)
    }

    // === Util Functions ===
    fun hasActionModeControls(): Boolean {
        when (item.actionMode) {
            ActivityDiaryDayItem.ActionMode.SELECT -> {
                return selectable && !item.isPlaceholder
            }

            ActivityDiaryDayItem.ActionMode.REORDER -> {
                return dragListener != null
            }

            else -> return false
        }
    }

    /**
     * Shows the controls for the current mode without touching other views; DEFAULT and other
     * modes do nothing.
     */
    fun applyActionModeVisibility() {
        // Show the appropriate action mode controls.
        when (item.actionMode) {
            ActivityDiaryDayItem.ActionMode.SELECT -> {
                itemView.findViewById<BrandAwareCheckBox>(R.id.checkbox).toVISIBLE()
                updateCheckBoxVisibility()
            }

            ActivityDiaryDayItem.ActionMode.REORDER -> {
                itemView.findViewById<ImageView>(R.id.drag_handler).toVISIBLE()
                ViewFinderShowUtils.findAndShow(itemView, R.id.drag_overlay, "itemView.drag_overlay")
            }

            else -> {
            }
        }
    }

    /**
     * Clears isChecked on the item model itself, so the selection does not survive leaving action
     * mode even after a rebind.
     */
    override fun onActionModeExited() {
        item.isChecked = false

        itemView.findViewById<ImageView>(R.id.drag_handler).toGONE()
        itemView.findViewById<BrandAwareCheckBox>(R.id.checkbox).toGONE()
        ViewFinderHideUtils.findAndHide(itemView, R.id.drag_overlay, "itemView.drag_overlay")

        // The animation is skipped in DEFAULT density without a drag listener, which mirrors the
        // early return in onActionModeEntered.
        if (dragListener != null || item.displayDensity == DisplayDensity.ADVANCED) {
            // Animate hiding the action container.

            val transition = AutoTransition().apply {
                // Play all transitions together.
                ordering = TransitionSet.ORDERING_TOGETHER
                duration = 200L
            }

            // Animate the layout.
            val constraintLayout = itemView.findViewById<ConstraintLayout>(R.id.container)
            val constraintSet = ConstraintSet().apply { clone(constraintLayout) }
            constraintSet.setVisibility(R.id.action_container, View.GONE)
            if (item.displayDensity == DisplayDensity.ADVANCED) {
                constraintSet.setVisibility(R.id.data_container, View.VISIBLE)
                // The note is shown only when buildNoteText gives text, the same rule
                // updateDataContainer uses.
                if (buildNoteText(item.editableData).isNotEmpty()) {
                    constraintSet.setVisibility(R.id.note_text, View.VISIBLE)
                }
                constraintSet.connect(R.id.bottom_spacing, ConstraintSet.TOP, R.id.note_text, ConstraintSet.BOTTOM)

                transition.addListener(object : Transition.TransitionListener {
                    override fun onTransitionStart(transition: Transition) {
                    }

                    // Rebinding after the transition fills the restored details views. This shows
                    // data only if item.actionMode is DEFAULT by then.
                    override fun onTransitionEnd(transition: Transition) {
                        // Update the data container once the layout has changed.
                        updateDataContainer()
                    }

                    override fun onTransitionCancel(transition: Transition) {
                    }

                    override fun onTransitionPause(transition: Transition) {
                    }

                    override fun onTransitionResume(transition: Transition) {
                    }
                })
            }

            TransitionManager.beginDelayedTransition(constraintLayout, transition)
            constraintSet.applyTo(constraintLayout)
        }
    }

    /**
     * Selection changes only affect the checkbox, so the rest of the row is not rebound.
     */
    override fun onSelectionChanged() {
        updateCheckBoxVisibility()
    }

    /**
     * Alpha and scale are reset because the done and undone animations leave the checkmark at
     * other values, and a recycled view may keep them.
     */
    fun updateDoneCheckmark() {
        if (item.isDone) {
            itemView.findViewById<ImageView>(R.id.done_checkmark).alpha = 1.0f
            itemView.findViewById<ImageView>(R.id.done_checkmark).scaleX = 1.0f
            itemView.findViewById<ImageView>(R.id.done_checkmark).scaleY = 1.0f
            itemView.findViewById<ImageView>(R.id.done_checkmark).toVISIBLE()
        } else {
            itemView.findViewById<ImageView>(R.id.done_checkmark).conceal()
        }
    }

    /**
     * Starts from the fully shown checkmark so the animation runs from a known state whatever was
     * shown before.
     */
    internal fun animateUndone() {
        itemView.findViewById<ImageView>(R.id.done_checkmark).toVISIBLE()
        itemView.findViewById<ImageView>(R.id.done_checkmark).alpha = 1.0f
        itemView.findViewById<ImageView>(R.id.done_checkmark).scaleX = 1.0f
        itemView.findViewById<ImageView>(R.id.done_checkmark).scaleY = 1.0f

        val animationTime =
            200

        // Shrink and fade out.
        val scale1 = ScaleAnimationHelper.scale(
            itemView.findViewById<ImageView>(R.id.done_checkmark),
            0.0f,
            0.5f,
            0.5f
        )
        // The shrink runs for 200 ms with an accelerating curve and no delay. What happens when it
        // ends is left to the listener closure.
        scale1.setDuration(animationTime.toLong())
        scale1.setInterpolator(AccelerateInterpolator())
        scale1.setStartDelay(0L)
        scale1.setListener(TrainingDetailsActivityItemViewHolderStartUndoneAnimationClosure(this))
        scale1.start()
    }

    /**
     * Timeline: the circular reveal and the background fade run from 0 to 400 ms, the checkmark
     * starts at 250 ms for 400 ms, and the sparkles start at 300 ms for 800 ms. The whole sequence
     * ends around 1100 ms.
     */
    internal fun animateDone() {
        ViewFinderShowUtils.findAndShow(itemView, R.id.green_background, "itemView.green_background")
        itemView.findViewById<View>(R.id.green_background).setAlpha(1.0f)

        itemView.findViewById<ImageView>(R.id.done_checkmark).toVISIBLE()
        itemView.findViewById<ImageView>(R.id.done_checkmark).alpha = 0.0f
        itemView.findViewById<ImageView>(R.id.done_checkmark).scaleX = 0.5f
        itemView.findViewById<ImageView>(R.id.done_checkmark).scaleY = 0.5f

        itemView.findViewById<ImageView>(R.id.sparkles).toVISIBLE()
        itemView.findViewById<ImageView>(R.id.sparkles).scaleX = 0.0f
        itemView.findViewById<ImageView>(R.id.sparkles).scaleY = 0.0f
        itemView.findViewById<ImageView>(R.id.sparkles).alpha = 1.0f

        val doneAnimationTime =
            400
        // Exposing circular mask
        val evenAnimator = ViewAnimationUtils.createCircularReveal(
            itemView.findViewById<View>(R.id.green_background),
            0,
            itemView.height / 2,
            0f,
            itemView.findViewById<View>(R.id.green_background).width.toFloat()
        )
        // The reveal is centred on the row's left edge at half its height and grows from radius 0
        // to the background's width.
        evenAnimator.setInterpolator(DecelerateInterpolator())
        evenAnimator.setDuration(doneAnimationTime.toLong())
        evenAnimator.start()

        // Fade out bg color
        itemView.findViewById<View>(R.id.green_background).animate().alpha(0.0f).apply {
            setDuration(doneAnimationTime.toLong())
            setInterpolator(DecelerateInterpolator())
            setStartDelay(0)
            start()
        }

        // Fade in from invisible.
        val scaleAnimator = ScaleAnimationHelper.scale(
            itemView.findViewById<ImageView>(R.id.done_checkmark), 1.0f, 1.0f, 1.0f
        )
        AnimatorConfigurator.configure(scaleAnimator, doneAnimationTime.toLong(), 3.0f)
        // Starting at 250 ms lets the checkmark appear while the background reveal is still
        // running.
        scaleAnimator.setStartDelay(250L)
        scaleAnimator.start()

        // Sparkles:
        val sparklesAnimationTime =
            800

        // Grow and fade out.
        val scaleAnimator2 =
            ScaleAnimationHelper.scale(itemView.findViewById<ImageView>(R.id.sparkles), 0.0f, 1.8f, 1.8f)
        scaleAnimator2.setDuration(sparklesAnimationTime.toLong())
        scaleAnimator2.setInterpolator(DecelerateInterpolator())
        scaleAnimator2.setStartDelay(300L)
        // The listener closure gets this holder and handles the end of the sparkles animation.
        scaleAnimator2.setListener(TrainingDetailsActivityItemViewHolderAnimateSparklesClosure(this))
        scaleAnimator2.start()
    }

    /**
     * Example: workout "Warm up" and personal "Felt good" give "Warm up", two line separators,
     * then "Felt good". Only one note gives that note alone. Both null give "", which callers
     * treat as "hide the note".
     */
    fun buildNoteText(data: ActivityEditableData): String {
        val noteBuilder = StringBuilder()
        val personalNote = data.personalNote ?: ""
        val workoutNote = data.workoutNote ?: ""

        noteBuilder.append(workoutNote)
        if (personalNote.isNotEmpty()) {
            if (workoutNote.isNotEmpty()) {
                noteBuilder.append(System.getProperty("line.separator")).append(
                    System.getProperty("line.separator")
                )
            }
            noteBuilder.append(personalNote)
        }

        return noteBuilder.toString()
    }

    companion object {
        /**
         * A time in milliseconds, compared with the activity's modified time in bind(). Only items
         * changed within the last 200 ms play the done animation.
         */
        private const val ANIMATE_DONE_STATE_TIME_LIMIT = 200
    }
}
