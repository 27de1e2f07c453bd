/*
 * Shows a titled, horizontally scrolling row of compact workouts. The base widget's onVisible
 * callback builds the content: it inflates the layout, sets a horizontal layout manager with item
 * spacing, and attaches a new CompactWorkoutAdapter, which it stores in adapterCompact. Callers
 * fill that adapter, so they must wait until onVisible has run. The title listener is attached
 * separately and is also stored for reuse.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.overview.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget
import velrato.android.common.presentation.widget.recyclerviewdecoration.HorizontalSpaceItemDecoration
import velrato.android.virtuagym.presentation.adapter.workoutcompact.CompactWorkoutAdapter
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.widget_collection_view.view.list

open class WorkoutCollectionView : ContentBaseWidget {

    /**
     * Set only in onVisible. Reading it before then throws UninitializedPropertyAccessException.
     * Each later onVisible call replaces it with a fresh adapter that has no data.
     */
    lateinit var adapterCompact: CompactWorkoutAdapter

    lateinit var titleClickListener: View.OnClickListener
        private set

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setCollectionTitle(title: String) {
        setTitle(title)
    }

    /**
     * Tapping the collection title runs [listener]; it is kept so the "show all" action can reuse it.
     */
    fun setTitleClickListener(listener: View.OnClickListener) {
        titleClickListener = listener
        // Looks up content_title in the current hierarchy. If no view with that id is present, the
        // call on the result fails.
        findViewById<TextView>(R.id.content_title).setOnClickListener(listener)
    }

    override fun onVisible() {
        // Each call replaces the whole content view, so the list, its decoration and its adapter
        // are rebuilt from scratch.
        setContentView(inflate(context, R.layout.widget_collection_view, null))

        clearContentPadding()

        list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // Add spaces between items in the recyclerview.
        val keyline1 = resources.getDimension(R.dimen.keyline1).toInt()
        // getDimension returns pixels as a float, and toInt truncates it; for example, 16.5
        // becomes a 16px gap.
        list.addItemDecoration(HorizontalSpaceItemDecoration(keyline1))

        adapterCompact = CompactWorkoutAdapter(null)
        list.adapter = adapterCompact
    }

    override fun initViews() {
    }

    override fun onContentShown() {
    }

    /**
     * Returns true unconditionally, whatever the content.
     */
    override fun shouldShow(): Boolean {
        return true
    }
}
