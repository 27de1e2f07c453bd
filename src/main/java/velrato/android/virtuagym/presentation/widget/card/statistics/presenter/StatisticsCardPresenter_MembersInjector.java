/*
 * Dagger-generated members injector for StatisticsCardPresenter; the raw MembersInjector interface
 * delivers the target as an Object.
 */
package velrato.android.virtuagym.presentation.widget.card.statistics.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StatisticsCardPresenter_MembersInjector implements MembersInjector {
    @Override // dagger.MembersInjector
    public void injectMembers(Object instance) {
        // Cast to the presenter type; an instance of any other class fails with
        // ClassCastException.
        StatisticsCardPresenter statisticsCardPresenter = (StatisticsCardPresenter) instance;
        throw null;
    }
}
