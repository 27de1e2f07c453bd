/*
 * Dagger-generated provider for StatisticsCardRetrieveInteractor; because the Factory type is raw,
 * get() is declared to return Object.
 */
package velrato.android.virtuagym.presentation.widget.card.statistics.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class StatisticsCardRetrieveInteractor_Factory implements Factory {
    @Override // javax.inject.Provider
    public Object get() {
        throw null;
    }
}
