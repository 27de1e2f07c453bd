/*
 * Lets the user pick an activity-list display density on a slider and previews the choice on a
 * one-item list. Construction injects dependencies, inflates the layout, seeds the slider from the
 * interactor's stored density, builds the adapter and starts an IO load of the example item. Each
 * slider selection updates displayDensity, rewrites the example item's density and redraws it,
 * then reports to the listener.
 */
package velrato.android.ui.activity.presentation.screen.training.onboarding.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager

import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.widget.slider.SliderView
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.DisplayDensity
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolderBuilder
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsDelegateAdapter
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractorGetExampleActivityItemClosure2
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.widget_activity_list_display_density_selector.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivityListDisplayDensitySelectorView(
    context: Context,
    attrs: AttributeSet?
) :
    FrameLayout(context, attrs) {
    interface Listener {
        fun onSliderTouchStart()
        fun onSliderTouchStop()
        fun onDisplayDensityChanged(displayDensity: DisplayDensity)
    }

    private var listener: Listener? = null

    @Inject
    lateinit var lifecycle: Lifecycle

    @Inject
    lateinit var displayDensityInteractor: TrainingSettingsDisplayDensityInteractor

    /**
     * This mirrors the slider: it is set from the interactor during init and from each selection,
     * and only this class can write it.
     */
    lateinit var displayDensity: DisplayDensity
        private set
    /**
     * Assigned in init after the slider listener is attached. onOptionSelected reads it, so
     * selections must not arrive before that assignment.
     */
    private lateinit var adapter: MultiViewTypeAdapter

    companion object {
        /**
         * Position of the single example item, so itemCount > 0 means the list is not empty.
         */
        const val DEFAULT_POSITION = 0
    }

    init {
        // Injection must run first because the interactor is read a few lines below. Inflating
        // must also come before display_density_slider is touched.
        InjectorActivityUI.getViewComponent(this).injectActivityListDisplayDensitySelectorView(this)
        inflate(R.layout.widget_activity_list_display_density_selector, true)

        with(DisplayDensity.values()) {
            // Options follow DisplayDensity.values() order, so slider index i maps back to
            // values()[i]. For example, a stored density that is the second constant starts the
            // slider at position 1.
            val options = map { it.nameResId }
            displayDensity = displayDensityInteractor.getDisplayDensity()
            display_density_slider
                .setOptions(
                    optionsList = options,
                    startingPosition = indexOf(displayDensity)
                )
            display_density_slider
                .setListener(object : SliderView.Listener {
                    override fun onDragStarted() {
                        listener?.onSliderTouchStart()
                    }

                    override fun onDragSettled() {
                        listener?.onSliderTouchStop()
                    }

                    override fun onOptionSelected(index: Int) {
                        displayDensity = DisplayDensity.values()[index]
                        adapter.let {
                            // Until the IO load finishes the list is empty, so only the field and
                            // the listener are updated.
                            if (it.itemCount > DEFAULT_POSITION) {
                                val item: ActivityDiaryDayItem =
                                    it.getItem(DEFAULT_POSITION) as ActivityDiaryDayItem
                                item.displayDensity = displayDensity
                                // The example item is changed in place, so the whole data set is
                                // redrawn to show the new density.
                                it.notifyDataSetChanged()
                            }
                        }
                        listener?.onDisplayDensityChanged(displayDensity)
                    }
                })
        }

        adapter = object : MultiViewTypeAdapter() {
            // Only key 1 is registered, mapping to the training-details delegate whose builder
            // gets null for all four arguments.
            private val delegateAdapters: SparseArray<ViewTypeDelegateAdapter> = SparseArray<ViewTypeDelegateAdapter>().apply {
                put(
                    1,
                    TrainingDetailsDelegateAdapter(TrainingDetailsActivityItemViewHolderBuilder(null, null, null, null))
                )
            }

            override fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter> = delegateAdapters
        }

        // Clicks on the example list do nothing.
        list_border.setOnClickListener { }
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter

        updateDisplayDensityOption()
    }

    internal fun updateDisplayDensityOption() {
        // Runs in the injected lifecycle's scope, so the load is cancelled once that lifecycle is
        // destroyed. The IO result comes back to the scope's main dispatcher before setItems.
        lifecycle.coroutineScope.launch {
            val exampleActivityItem: ActivityDiaryDayItem = withContext(
                Dispatchers.IO,
                TrainingSettingsDisplayDensityInteractorGetExampleActivityItemClosure2(displayDensityInteractor)
            )
            adapter.setItems(mutableListOf<ListItem>(exampleActivityItem))
        }
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one, and events raised before
     * any call are dropped.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
