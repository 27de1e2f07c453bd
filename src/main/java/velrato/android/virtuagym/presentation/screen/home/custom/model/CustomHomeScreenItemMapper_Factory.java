/*
 * Dagger Factory for CustomHomeScreenItemMapper; get consists only of throw null, so every call
 * raises a NullPointerException and no mapper is returned.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CustomHomeScreenItemMapper_Factory implements Factory<CustomHomeScreenItemMapper> {
    @Override
    public CustomHomeScreenItemMapper get() {
        throw null;
    }
}
