/*
 * Holds the state of the workout header row across binds. The state is the tab adapter, the last
 * bound item, and injected activity-scoped services. Injection runs in the constructor through the
 * view's component, so the delegate adapter can use the activity and resource retriever as soon as
 * the holder exists.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.view.header

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.tab.TabPagerAdapter
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailHeaderItem
import javax.inject.Inject

class WorkoutDetailHeaderItemViewHolder(header: View) : RecyclerView.ViewHolder(header) {

    /**
     * Assigned by the delegate adapter when an item is bound, and unset until the first bind.
     */
    lateinit var tabAdapter: TabPagerAdapter
    var headerItem: WorkoutDetailHeaderItem? = null

    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var activity: AppCompatActivity
    @Inject lateinit var accentColor: AccentColor

    init {
        InjectorActivityUI.getViewComponent(header).injectWorkoutDetailHeaderItemViewHolder(this)
    }

    /**
     * Both flags are fixed vals: the QR code is off and duration is shown for every instance.
     */
    class DetailHeaderBuilder {
        val showQrCode = false
        val showDuration = true
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
