/*
 * Dagger-generated provider for StatisticsCardPresenter; get() builds the presenter through the
 * no-argument constructor.
 */
package velrato.android.virtuagym.presentation.widget.card.statistics.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class StatisticsCardPresenter_Factory implements Factory {
    @Override // javax.inject.Provider
    public Object get() {
        // Built directly, because the presenter's constructor takes no injected arguments.
        new StatisticsCardPresenter();
        throw null;
    }
}
