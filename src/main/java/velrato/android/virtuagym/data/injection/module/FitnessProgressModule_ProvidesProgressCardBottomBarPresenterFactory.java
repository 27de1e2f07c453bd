/*
 * A Dagger factory for a progress card bottom bar presenter binding whose get throws a
 * NullPointerException through throw null.
 */
package velrato.android.virtuagym.data.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FitnessProgressModule_ProvidesProgressCardBottomBarPresenterFactory implements Factory {
    @Override // javax.inject.Provider
    public Object get() {
        throw null;
    }
}
