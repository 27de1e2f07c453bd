/*
 * Builds a heart-rate card by inflating a layout and then, once the user details and brand colour
 * are injected, filling it in setEntries. That method sets the three axis labels from MIN_BPM and
 * the user's maximum heart rate. It gives the entries, an x animation and the brand colour to the
 * inner heart_rate_graph. It also writes the average and maximum texts and sizes five zone bars by
 * their layout weights.
 */
package velrato.android.ui.activity.presentation.widget.heartrategraph

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.presentation.progress.detail.model.graph.GraphEntry
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.virtuagym.pro.sportgooi.R

import kotlinx.android.synthetic.main.view_heart_rate_graph.view.*

import javax.inject.Inject

class HeartRateGraphView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var primaryColor: PrimaryColor

    init {
        inflate(context, R.layout.view_heart_rate_graph, this)
        // Inflating first lets the synthetic view references resolve. Injection here fills
        // userDetails and primaryColor, which setEntries reads; without it those lateinit fields
        // would throw.
        InjectorActivityUI.getViewComponent(this).injectHeartRateGraphView(this)
    }

    fun setEntries(entries: List<GraphEntry>) {
        val maxBpm = userDetails.maxHeartRate
        // Integer division: a maxHeartRate of 190 gives (60 + 190) / 2 = 125, and 191 also gives
        // 125.
        val midBpm = (MIN_BPM + maxBpm) / 2
        graph_label_min.text = MIN_BPM.toString()
        graph_label_mid.text = midBpm.toString()
        graph_label_max.text = maxBpm.toString()

        heart_rate_graph.animateX(ANIMATION_TIME)
        // toList hands the graph a fresh list rather than the caller's reference.
        heart_rate_graph.setEntries(entries.toList())

        heart_rate_graph.setLineColor(primaryColor.colorValue)
        heart_rate_graph.setFillColor(primaryColor.colorValue)
        heart_rate_graph.setPointColor(primaryColor.colorValue)

        graph_bpm_average_title.text = "135 bpm"
        graph_bpm_average_subtitle.text = resources.getString(R.string.average)

        graph_bpm_max_title.text = "185 bpm"
        graph_bpm_max_subtitle.text = resources.getString(R.string.max)

        // Each bar's share of the row comes from its LinearLayout weight, so the cast requires the
        // bar's parent to be a LinearLayout. The weights 5, 5, 30, 30 and 30 add up to 100, so
        // each weight matches its percent label.
        val zone1 = findViewById<View>(R.id.horizontal_zone_1).layoutParams as LinearLayout.LayoutParams
        zone1.weight = (5f)
        findViewById<TextView>(R.id.horizontal_zone_1_label).text = "5.0 %"

        val zone2 = findViewById<View>(R.id.horizontal_zone_2).layoutParams as LinearLayout.LayoutParams
        zone2.weight = (5f)
        findViewById<TextView>(R.id.horizontal_zone_2_label).text = "5.0 %"

        val zone3 = findViewById<View>(R.id.horizontal_zone_3).layoutParams as LinearLayout.LayoutParams
        zone3.weight = (30f)
        findViewById<TextView>(R.id.horizontal_zone_3_label).text = "30.0 %"

        val zone4 = findViewById<View>(R.id.horizontal_zone_4).layoutParams as LinearLayout.LayoutParams
        zone4.weight = (30f)
        findViewById<TextView>(R.id.horizontal_zone_4_label).text = "30.0 %"

        val zone5 = findViewById<View>(R.id.horizontal_zone_5).layoutParams as LinearLayout.LayoutParams
        zone5.weight = (30f)
        findViewById<TextView>(R.id.horizontal_zone_5_label).text = "30.0 %"
    }

    companion object {
        /**
         * HeartRateLineGraph also uses MIN_BPM as its left-axis minimum, so changing it moves both
         * the labels here and that axis.
         */
        const val MIN_BPM = 60
        const val ANIMATION_TIME = 2500
    }
}
