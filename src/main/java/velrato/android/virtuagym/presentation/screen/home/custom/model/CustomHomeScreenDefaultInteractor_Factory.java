/*
 * Dagger Factory for CustomHomeScreenDefaultInteractor; get consists only of throw null, so every
 * call raises a NullPointerException and no interactor is returned.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CustomHomeScreenDefaultInteractor_Factory implements Factory<CustomHomeScreenDefaultInteractor> {
    @Override
    public CustomHomeScreenDefaultInteractor get() {
        throw null;
    }
}
