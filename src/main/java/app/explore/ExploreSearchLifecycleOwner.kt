/*
 * Exposes the presenter's lifecycle as a LifecycleOwner, so lifecycle-aware observers follow the
 * presenter's lifecycle.
 */
package app.explore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import velrato.android.virtuagym.presentation.screen.search.presenter.ExploreSearchPresenter

class ExploreSearchLifecycleOwner(private val presenter: ExploreSearchPresenter) :
    LifecycleOwner {
    override fun getLifecycle(): Lifecycle {
        return presenter.lifecycle
    }
}
