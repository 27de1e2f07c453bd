/*
 * A Dagger factory for a diary navigator binding whose get throws a NullPointerException through
 * throw null.
 */
package velrato.android.virtuagym.data.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FitnessLibraryNavigationModule_ProvideDiaryNavigatorFactory implements Factory {
    @Override // javax.inject.Provider
    public Object get() {
        throw null;
    }
}
