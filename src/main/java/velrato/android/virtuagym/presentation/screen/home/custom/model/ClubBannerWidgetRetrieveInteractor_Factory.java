/*
 * Dagger Factory for ClubBannerWidgetRetrieveInteractor; get consists only of throw null, so every
 * call raises a NullPointerException and no interactor is returned.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubBannerWidgetRetrieveInteractor_Factory implements Factory<ClubBannerWidgetRetrieveInteractor> {
    @Override
    public ClubBannerWidgetRetrieveInteractor get() {
        throw null;
    }
}
