/*
 * Acts as the presenter's view for the metrics tab. It injects itself and registers as the view in
 * onViewCreated, and every onResume asks the presenter to load, which calls setTimeFrames and then
 * showMetrics. Spinner picks go to onTimeFrameSelected, which redraws the cards only when the
 * index changed. Cards live in the layout's container and are reused from one showMetrics call to
 * the next.
 */
package velrato.android.common.presentation.progress.overview.metrics.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.progress.overview.metrics.presenter.ProgressMetricsPresenter
import velrato.android.common.presentation.widget.card.progress.view.ProgressCard
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * Metrics tab of the progress overview: a time frame picker above one progress card per selected
 * body metric. Tapping a card opens that metric's detail screen.
 */
class ProgressMetricsFragment : Fragment(), ProgressMetricsPresenter.View {

    @Inject lateinit var presenter: ProgressMetricsPresenter
    @Inject lateinit var accentColor: AccentColor

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_progress_metrics, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection and setting the view happen here so both are done before onResume calls
        // loadData, which uses the presenter's lateinit view.
        CommonInjector.getFragmentComponent(this).injectProgressMetricsFragment(this)
        presenter.view = this
    }

    override fun onResume() {
        super.onResume()
        presenter.loadData()
    }

    override fun setTimeFrames(names: List<String>, selectedIndex: Int) {
        val spinner = requireView().findViewById<AppCompatSpinner>(R.id.content_type_selector)
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, names)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // The listener is removed while the adapter and selection are replaced, so those changes,
        // repeated on every resume, don't reach the presenter.
        spinner.onItemSelectedListener = null
        spinner.adapter = adapter
        // An index outside the list, such as 5 with three names, is skipped and the spinner keeps
        // its default position.
        if (selectedIndex in names.indices) {
            spinner.setSelection(selectedIndex, false)
        }
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.onTimeFrameSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Reuses the cards already shown, adds what is missing and removes the ones left over.
     */
    override fun showMetrics(metricTypes: List<String>) {
        val container = requireView().findViewById<LinearLayout>(R.id.container)
        metricTypes.forEachIndexed { index, type ->
            val card = if (index < container.childCount) {
                container.getChildAt(index) as ProgressCard
            } else {
                ProgressCard(requireContext()).also {
                    container.addView(it, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ))
                }
            }
            // A reused card is set up again because its position may now hold a different metric
            // type.
            card.setTargetDestination(ProgressCard.Destination.PROGRESS_DETAIL)
            card.setType(type)
            card.refreshCardVisibility()
        }
        // With four cards and two types, removeViews(2, 2) drops the last two.
        if (container.childCount > metricTypes.size) {
            container.removeViews(metricTypes.size, container.childCount - metricTypes.size)
        }
    }
}
