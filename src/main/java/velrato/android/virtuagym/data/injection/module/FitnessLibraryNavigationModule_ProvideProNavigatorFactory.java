/*
 * A Dagger factory for the IProNavigator binding; its get throws a NullPointerException through
 * throw null.
 */
package velrato.android.virtuagym.data.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import velrato.android.common.presentation.navigation.IProNavigator;
import velrato.android.virtuagym.presentation.navigation.Navigator;

import java.util.Objects;

@DaggerGenerated
public final class FitnessLibraryNavigationModule_ProvideProNavigatorFactory implements Factory<IProNavigator> {

    /**
     * Checks only that the module is not null, then returns the given Navigator unchanged as an
     * IProNavigator; a null navigator is passed straight through.
     */
    public static IProNavigator provideProNavigator(FitnessLibraryNavigationModule fitnessLibraryNavigationModule, Navigator navigator) {
        Objects.requireNonNull(fitnessLibraryNavigationModule);
        return navigator;
    }

    @Override // javax.inject.Provider
    public IProNavigator get() {
        throw null;
    }
}
