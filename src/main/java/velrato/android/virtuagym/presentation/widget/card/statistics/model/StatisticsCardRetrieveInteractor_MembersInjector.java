/*
 * Dagger-generated members injector for StatisticsCardRetrieveInteractor; the target arrives as an
 * untyped Object through the raw MembersInjector interface.
 */
package velrato.android.virtuagym.presentation.widget.card.statistics.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StatisticsCardRetrieveInteractor_MembersInjector implements MembersInjector {
    @Override // dagger.MembersInjector
    public void injectMembers(Object instance) {
        // Narrows the argument to the interactor type; any other object fails with
        // ClassCastException.
        StatisticsCardRetrieveInteractor statisticsCardRetrieveInteractor = (StatisticsCardRetrieveInteractor) instance;
        throw null;
    }
}
