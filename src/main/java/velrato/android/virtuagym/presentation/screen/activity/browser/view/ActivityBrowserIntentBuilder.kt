/*
 * Builds the Intent that opens ActivityBrowserActivity, carrying the flow config plus the flags
 * that callers set on the public properties before calling buildIntent. Every flag defaults to
 * false and the prefilled query defaults to null. Mass assign and date selection are always sent
 * as false, whatever the properties hold.
 */
package velrato.android.virtuagym.presentation.screen.activity.browser.view

import android.content.Context
import android.content.Intent
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig

class ActivityBrowserIntentBuilder(
    val context: Context,
    val flowConfig: ActivityFlowConfig
) {
    var enableFilters = false
    var enablePreview = false
    var enableMultiSelect = false
    var showOnlyCardio = false
    var prefilledQuery: String? = null
    fun buildIntent(): Intent {
        val intent = Intent(context, ActivityBrowserActivity::class.java)
        intent.putExtra("extra_activity_flow_config", flowConfig)
        intent.putExtra("extra_show_only_of_type_cardio", showOnlyCardio)
        intent.putExtra("extra_enable_filters", enableFilters)
        intent.putExtra("extra_enable_multi_select", enableMultiSelect)
        intent.putExtra("extra_enable_preview", enablePreview)
        intent.putExtra("extra_enable_mass_assign", false)
        intent.putExtra("extra_enable_date_selection", false)
        intent.putExtra("extra_prefilled_query", prefilledQuery)
        return intent
    }
}
