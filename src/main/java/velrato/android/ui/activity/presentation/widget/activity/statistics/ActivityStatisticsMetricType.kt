/*
 * Declares ActivityStatisticsMetricType as an empty class with no members.
 */
package velrato.android.ui.activity.presentation.widget.activity.statistics

class ActivityStatisticsMetricType
