/*
 * One pie slice: its value, its color int and an optional title.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.chart

class PieChartItem(var title: String?, val value: Float, val color: Int) {

    constructor(value: Float, color: Int) : this(null, value, color)

    companion object {}
}
