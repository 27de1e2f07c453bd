/*
 * Dagger factory for AddClientBasicInfoPresenter. It is built on the raw Factory type, so get's
 * declared return type is Object.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.basicinfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddClientBasicInfoPresenter_Factory implements Factory {
    @Override
    public Object get() {
        // The presenter is created through its no-argument constructor, with no injected
        // dependencies.
        new AddClientBasicInfoPresenter();
        throw null;
    }
}
