package velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.addCount
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.presenter.MuscleGroupsUsedPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * A view that gives an overview of muscle groups based on a user's activity history. Colored areas on the image of the
 * body overlap based on the muscle groups used. This assumes every muscle group can only occur once in the front
 * image and once in the rear image - no images with multiple drawings of the same body part.
 */
class MuscleGroupsView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), MuscleGroupsUsedPresenter.View {

    /**
     * orientation 0 places the image in the front container and 1 (backOrientation) in the back
     * one; any other value is silently not shown.
     */
    inner class MuscleGroupImage(val resId: Int, val orientation: Int)
    inner class MuscleGroupWeightedImage(val image: MuscleGroupImage, var weight: Int)

    class MuscleGroupItem(val primaryMuscleGroupKeys: List<String>, val secondaryMuscleGroupKeys: List<String>, val durationInSeconds: Int)

    @Inject
    lateinit var presenter: MuscleGroupsUsedPresenter
    @Inject
    lateinit var activity: Activity
    @Inject
    lateinit var primaryColor: PrimaryColor

    /**
     * When set to a color, the image will use this color when highlighting an image instead of the primary color.
     */
    private var color: Int? = null

    /**
     * Only the back value has a name; the front is the literal 0 used in the map and in
     * addHighlightImage.
     */
    private val backOrientation = 1

    private val backArmsForearms = R.drawable.man_back_arms_forearms
    private val backHand = R.drawable.man_back_hand
    private val backArmsTriceps = R.drawable.man_back_arms_triceps
    private val backBackLats = R.drawable.man_back_back_lats
    private val backBackLower = R.drawable.man_back_back_lower
    private val backBackUpper = R.drawable.man_back_back_upper
    private val backLegsAbductor = R.drawable.man_back_legs_abductor
    private val backLegsCalves = R.drawable.man_back_legs_calves
    private val backLegsGlutes = R.drawable.man_back_legs_glutes
    private val backLegsHamstrings = R.drawable.man_back_legs_hamstrings
    private val backNeck = R.drawable.man_back_neck_
    private val backShouldersDeltoids = R.drawable.man_back_shoulders_deltoids
    private val backFullBody = R.drawable.man_back_full_body

    private val frontAbsStraight = R.drawable.man_front_abs_straight
    private val frontAbsObliques = R.drawable.man_front_abs_obliques
    private val frontArmsBiceps = R.drawable.man_front_arms_biceps
    private val frontArmsForearms = R.drawable.man_front_arms_forearms
    private val frontCardio = R.drawable.man_front_cardio
    private val frontChest = R.drawable.man_front_chest_
    private val frontHand = R.drawable.man_front_hand
    private val frontLegsAbductor = R.drawable.man_front_legs_abductor
    private val frontLegsAdductor = R.drawable.man_front_legs_adductor
    private val frontLegsCalves = R.drawable.man_front_legs_calves
    private val frontLegsQuads = R.drawable.man_front_legs_quads
    private val frontLegsShins = R.drawable.man_front_legs_shins
    private val frontNeck = R.drawable.man_front_neck_
    private val frontShouldersDeltoids = R.drawable.man_front_shoulders_deltoids
    private val frontFullBody = R.drawable.man_front_full_body

    private val imagesByMuscleGroup = HashMap<String, List<MuscleGroupImage>>()

    init {
        // Injection has to come first: presenter, activity and primaryColor are lateinit and the
        // last lines here and addHighlightImage read them.
        InjectorActivityUI.getViewComponent(this).injectMuscleGroupsView(this)

        // Inflating adds the highlight_front_container and highlight_back_container frames that
        // highlight images are added to.
        View.inflate(context, R.layout.widget_used_muscle_groups, this)

        imagesByMuscleGroup["arms_forearms"] = listOf(MuscleGroupImage(frontArmsForearms, 0), MuscleGroupImage(backArmsForearms, 1))
        imagesByMuscleGroup["arms_triceps"] = listOf(MuscleGroupImage(backArmsTriceps, 1))
        imagesByMuscleGroup["back_lats"] = listOf(MuscleGroupImage(backBackLats, 1))
        imagesByMuscleGroup["back_lower"] = listOf(MuscleGroupImage(backBackLower, 1))
        imagesByMuscleGroup["back_upper"] = listOf(MuscleGroupImage(backBackUpper, 1))
        imagesByMuscleGroup["hands"] = listOf(MuscleGroupImage(frontHand, 0), MuscleGroupImage(backHand, 1))
        imagesByMuscleGroup["legs_abductor"] = listOf(MuscleGroupImage(frontLegsAbductor, 0), MuscleGroupImage(backLegsAbductor, 1))
        imagesByMuscleGroup["legs_calves"] = listOf(MuscleGroupImage(frontLegsCalves, 0), MuscleGroupImage(backLegsCalves, 1))
        imagesByMuscleGroup["legs_glutes"] = listOf(MuscleGroupImage(backLegsGlutes, 1))
        imagesByMuscleGroup["legs_hamstrings"] = listOf(MuscleGroupImage(backLegsHamstrings, 1))
        imagesByMuscleGroup["neck_all"] = listOf(MuscleGroupImage(frontNeck, 0), MuscleGroupImage(backNeck, 1))
        imagesByMuscleGroup["shoulders_deltoidsfront"] = listOf(MuscleGroupImage(frontShouldersDeltoids, 0))
        imagesByMuscleGroup["shoulders_deltoidsback"] = listOf(MuscleGroupImage(backShouldersDeltoids, 1))
        imagesByMuscleGroup["shoulders_deltoidsmiddle"] = listOf(MuscleGroupImage(frontShouldersDeltoids, 0), MuscleGroupImage(backShouldersDeltoids, 1))
        imagesByMuscleGroup["shoulders_all"] = listOf(MuscleGroupImage(frontShouldersDeltoids, 0), MuscleGroupImage(backShouldersDeltoids, 1))
        imagesByMuscleGroup["abs_straight"] = listOf(MuscleGroupImage(frontAbsStraight, 0))
        imagesByMuscleGroup["abs_obliques"] = listOf(MuscleGroupImage(frontAbsObliques, 0))
        imagesByMuscleGroup["abs_all"] = listOf(MuscleGroupImage(frontAbsStraight, 0), MuscleGroupImage(frontAbsObliques, 0))
        imagesByMuscleGroup["arms_biceps"] = listOf(MuscleGroupImage(frontArmsBiceps, 0))
        imagesByMuscleGroup["cardiovascular_all"] = listOf(MuscleGroupImage(frontCardio, 0))
        imagesByMuscleGroup["chest_all"] = listOf(MuscleGroupImage(frontChest, 0))
        imagesByMuscleGroup["chest_lower"] = listOf(MuscleGroupImage(frontChest, 0))
        imagesByMuscleGroup["chest_upper"] = listOf(MuscleGroupImage(frontChest, 0))
        imagesByMuscleGroup["legs_adductor"] = listOf(MuscleGroupImage(frontLegsAdductor, 0))
        imagesByMuscleGroup["legs_quads"] = listOf(MuscleGroupImage(frontLegsQuads, 0))
        imagesByMuscleGroup["legs_shins"] = listOf(MuscleGroupImage(frontLegsShins, 0))

        // Note that back_all and arms_all and legs_all are meta-categories and don't define a muscle group
        imagesByMuscleGroup["back_all"] = listOf(MuscleGroupImage(backBackUpper, 1), MuscleGroupImage(backBackLats, 1), MuscleGroupImage(backBackLower, 1))
        imagesByMuscleGroup["arms_all"] = listOf(MuscleGroupImage(frontArmsForearms, 0), MuscleGroupImage(frontArmsBiceps, 0), MuscleGroupImage(backArmsForearms, 1), MuscleGroupImage(backArmsTriceps, 1))
        imagesByMuscleGroup["legs_all"] = listOf(MuscleGroupImage(frontLegsAbductor, 0), MuscleGroupImage(frontLegsAdductor, 0), MuscleGroupImage(frontLegsCalves, 0), MuscleGroupImage(frontLegsQuads, 0), MuscleGroupImage(frontLegsShins, 0), MuscleGroupImage(backLegsGlutes, 1), MuscleGroupImage(backLegsAbductor, 1), MuscleGroupImage(backLegsCalves, 1), MuscleGroupImage(backLegsHamstrings, 1))
        // Note that fullbody also is a meta-category and doesn't define a muscle group
        imagesByMuscleGroup["fullbody_all"] = listOf(MuscleGroupImage(backFullBody, 1), MuscleGroupImage(frontFullBody, 0))

        // Assigned last so the presenter can call back into a view whose image map is already
        // filled.
        presenter.view = this
    }

    override fun addMuscleGroup(muscleGroup: String, alpha: Float) {
        // Unknown keys show nothing; images are appended, so calling this twice for one key stacks
        // a second overlay.
        val images = imagesByMuscleGroup[muscleGroup]
        if (images != null) {
            for (image in images) {
                addHighlightImage(image, alpha)
            }
        }
    }

    override fun clearMuscleGroups() {
        // Only the highlight overlays are removed; the base body images from the layout stay.
        findViewById<FrameLayout>(R.id.highlight_front_container).removeAllViews()
        findViewById<FrameLayout>(R.id.highlight_back_container).removeAllViews()
    }

    /**
     * Each call adds a new ImageView; nothing is replaced, so callers clear the containers first
     * when redrawing.
     */
    fun addHighlightImage(image: MuscleGroupImage, alpha: Float) {
        val view = ImageView(activity)
        view.alpha = alpha
        // A color set through setColor wins over the branding primary color, but only for images
        // added afterwards.
        val colorFilter = color ?: primaryColor.colorValue
        // SRC_ATOP tints only the drawable's opaque pixels, so the color takes the shape of the
        // muscle.
        view.setColorFilter(colorFilter, PorterDuff.Mode.SRC_ATOP)
        view.setImageResource(image.resId)

        when (image.orientation) {
            0 -> findViewById<FrameLayout>(R.id.highlight_front_container).addView(view)
            backOrientation -> findViewById<FrameLayout>(R.id.highlight_back_container).addView(view)
        }
    }

    /**
     * Given data of used muscle groups for an activity, add a colored semi-transparent image of each muscle group to
     * the front or back images. The alpha of each muscle group will be based on the relative time spent on that muscle
     * in comparison to other used muscle groups.
     *
     * The secondary and primary activity muscle keys are summed and weighted based on the exercise time. The secondary
     * muscle keys are weighted 1 time the exercise time and the primary muscle keys are weighted 3 times the exercise
     * time.
     */
    fun updateMuscleGroups(muscleGroups: List<MuscleGroupItem>) {
        val heavinessByPrimeMuscle = HashMap<String, Int>()
        for (muscleGroup in muscleGroups) {
            val weight = muscleGroup.durationInSeconds
            for (primeKey in muscleGroup.primaryMuscleGroupKeys) {
                // Primary muscles count three times the duration: a 60 second item with one
                // primary and one secondary key adds 180 and 60.
                heavinessByPrimeMuscle.addCount(primeKey, weight * 3)
            }
            for (secondaryKey in muscleGroup.secondaryMuscleGroupKeys) {
                heavinessByPrimeMuscle.addCount(secondaryKey, weight)
            }
        }

        // Keyed by drawable id, so a drawable reached through several muscle keys (e.g. frontChest
        // via chest_all, chest_lower and chest_upper) gets one view with their summed weight
        // instead of stacked overlays. Insertion order fixes the order views are added, so later
        // ones draw on top.
        val heavinessByResource = LinkedHashMap<Int, MuscleGroupWeightedImage>()
        for ((key, value) in heavinessByPrimeMuscle.entries) {
            for (weightedImage in imagesByMuscleGroup[key] ?: emptyList()) {
                var imageResourceId = heavinessByResource[weightedImage.resId]
                if (imageResourceId != null) {
                    // The same object is stored back under its key, so this adds into the entry
                    // already in the map.
                    imageResourceId.weight += value
                } else {
                    imageResourceId = MuscleGroupWeightedImage(weightedImage, value)
                }
                heavinessByResource[weightedImage.resId] = imageResourceId
            }
        }

        // Determine the maximum duration that is tracked per muscle group
        @Suppress("CascadeIf")
        val maxDuration = heavinessByResource.values.maxByOrNull {
            if (isTrackable(it.image)) {
                it.weight
            } else {
                0
            }
        }?.weight ?: 0

        // Determine the number of unique tracked muscle groups
        var numberOfMuscleGroups = 0
        // Counts distinct drawables, not muscle keys, so keys sharing an image count once.
        for (heavinessByResourceEntry in heavinessByResource.entries) {
            if (isTrackable(heavinessByResourceEntry.value.image)) {
                numberOfMuscleGroups++
            }
        }

        for (muscleGroup in heavinessByResource.values) {
            val image = muscleGroup.image
            // Scale the relative duration from the maximum duration
            var alpha = muscleGroup.weight.toFloat() / maxDuration.toFloat()
            // The full body is special, because it's immediately partially tracked by arms, legs, etc
            if (image.resId == frontFullBody || image.resId == backFullBody) {
                // Three tracked images give max(0.2, 0.6 - 0.3) = 0.3; four or more clamp to 0.2,
                // which still passes the threshold check.
                alpha = if (numberOfMuscleGroups > 0) {
                    // Attempt to fill up the full body overlay partially.
                    // Every tracked muscle group lowers it by 10%, down to at least 20%
                    Math.max(0.2f, 0.6f - (numberOfMuscleGroups.toFloat() * 0.1f))
                } else {
                    // No other muscle group means full body color instead
                    1f
                }
            }
            // Images under 20% of the heaviest are skipped; e.g. a weight of 30 against a maximum
            // of 180 gives about 0.17 and is not drawn.
            if (alpha >= 0.2f) {
                // Don't add very transparent images
                addHighlightImage(image, alpha)
            }
        }
    }

    fun isTrackable(image: MuscleGroupImage): Boolean {
        // Cardio is not trackable, so it neither sets the maximum nor lowers the full body alpha,
        // yet its own alpha is weight over a maximum it did not take part in and can exceed 1.
        return !(image.resId == frontFullBody || image.resId == backFullBody || image.resId == frontCardio)
    }

    /**
     * Already shown highlights keep their old tint until they are added again.
     */
    fun setColor(color: Int) {
        this.color = color
    }
}
