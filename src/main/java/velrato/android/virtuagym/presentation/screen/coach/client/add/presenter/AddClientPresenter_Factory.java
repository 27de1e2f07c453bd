/*
 * Dagger factory for AddClientPresenter. It uses the raw Factory type, which is why get is
 * declared to return Object.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddClientPresenter_Factory implements Factory {
    @Override
    public Object get() {
        // The presenter comes from its no-argument constructor, so this factory needs no
        // providers.
        new AddClientPresenter();
        throw null;
    }
}
