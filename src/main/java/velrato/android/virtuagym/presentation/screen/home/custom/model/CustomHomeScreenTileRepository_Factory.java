/*
 * Dagger Factory for CustomHomeScreenTileRepository; get consists only of throw null, so every
 * call raises a NullPointerException and no repository is returned.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CustomHomeScreenTileRepository_Factory implements Factory<CustomHomeScreenTileRepository> {
    @Override
    public CustomHomeScreenTileRepository get() {
        throw null;
    }
}
