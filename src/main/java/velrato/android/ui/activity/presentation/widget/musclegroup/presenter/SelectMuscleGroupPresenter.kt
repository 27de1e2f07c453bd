/*
 * Maps a selected muscle-group key to highlight images on the front and back figures, and decides
 * whether the widget should turn over. The view fills the key lists, colour maps, names and image
 * arrays first and assigns itself as view. selectMuscleGroup then finds the key's index in each
 * key list and reads the drawable id at that index. frontVisible is read here and written by the
 * view whenever it changes sides.
 */
package velrato.android.ui.activity.presentation.widget.musclegroup.presenter

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import javax.inject.Inject

class SelectMuscleGroupPresenter @Inject constructor() : Presenter() {

    var selectedKey: String? = null

    /**
     * Drawable ids stored in the same order as frontGroupKeys; this must be set before a front key
     * is selected.
     */
    var frontImagesArray: TypedArray? = null

    var backImagesArray: TypedArray? = null

    /**
     * Must be assigned before selectMuscleGroup runs, or accessing it throws.
     */
    lateinit var view: MuscleGroupView
    /**
     * Tracks which side is showing; the view updates it in showFrontView and showBackView.
     */
    var frontVisible: Boolean = true

    val frontColours = HashMap<String, String>()
    val frontGroupKeys: MutableList<String> = ArrayList()
    val backColours = HashMap<String, String>()
    val backGroupKeys: MutableList<String> = ArrayList()

    @Inject lateinit var resourceRetriever: ResourceRetriever
    var muscleGroupNames = HashMap<String, String>()
    var lastSelectedKey: String? = null

    // Each entry is a comma separated pair; the second part goes into keyList, the pair into groupColours.
    fun loadColours(
            idRes: Int, problemList: List<String>?, keyList: MutableList<String>?,
            groupColours: MutableMap<String, String>) {

        // An entry without a comma throws an index error below. Trailing empty parts are dropped,
        // so "x,y," still adds key "y" and maps x to y.
        val frontGroups = resourceRetriever.getStringArray(idRes)
        frontGroups.forEach {
            val keyValuePair = it.split(",".toRegex()).dropLastWhile { part -> part.isEmpty() }.toTypedArray()
            keyList?.add(keyValuePair[1])
            groupColours.put(keyValuePair[0], keyValuePair[1])
        }
    }

    fun selectMuscleGroup(muscleGroupKey: String?) {
        if (muscleGroupKey != null) {
            selectedKey = muscleGroupKey
        } else {
            selectedKey = null
        }

        if (selectedKey == null) {
            view.setFrontHighlightDrawable(null)
            view.setBackHighlightDrawable(null)
        } else {
            // A key may sit in both lists; a missing one gives -1, which clears that side's
            // highlight.
            val frontIndex = frontGroupKeys.indexOf(selectedKey)
            val backIndex = backGroupKeys.indexOf(selectedKey)

            if (frontIndex >= 0) {
                val drawableResourceId = frontImagesArray!!.getResourceId(frontIndex, -1)
                view.setFrontHighlightDrawable(resourceRetriever.getDrawable2(drawableResourceId))
            } else {
                view.setFrontHighlightDrawable(null)
            }

            if (backIndex >= 0) {
                val drawableResourceId = backImagesArray!!.getResourceId(backIndex, -1)
                view.setBackHighlightDrawable(resourceRetriever.getDrawable2(drawableResourceId))
            } else {
                view.setBackHighlightDrawable(null)
            }

            // Turn over only when the key exists on just one side and that side is hidden. For
            // example, a back-only key while the front shows goes to the back without the
            // first-view animation. A key found on both sides never turns the widget.
            val shouldShowBack = frontIndex < 0 && backIndex >= 0
            val shouldShowFront = backIndex < 0 && frontIndex >= 0
            if (shouldShowBack && frontVisible) {
                view.disableFirstViewAnimation()
                view.showBackView()
            } else if (shouldShowFront && !frontVisible) {
                view.disableFirstViewAnimation()
                view.showFrontView()
            }
        }
    }

    interface MuscleGroupView {

        fun setBackHighlightDrawable(drawable: Drawable?)

        fun setFrontHighlightDrawable(drawable: Drawable?)

        fun showBackView()

        fun showFrontView()

        fun disableFirstViewAnimation()

        fun getMuscleGroupClickedListener(): MuscleGroupClickedListener?

    }

    interface MuscleGroupClickedListener {

        fun onMuscleGroupClicked(muscleGroupKey: String?, muscleGroupName: String?)

    }

}
