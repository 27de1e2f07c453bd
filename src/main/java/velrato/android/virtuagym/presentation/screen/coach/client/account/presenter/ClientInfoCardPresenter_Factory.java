/*
 * Dagger factory for ClientInfoCardPresenter. It implements the raw Factory type, so get returns
 * Object and the unchecked and rawtypes warnings are suppressed.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientInfoCardPresenter_Factory implements Factory {
    @Override
    public Object get() {
        // The presenter is built with its no-argument constructor, so nothing is drawn from the
        // graph.
        new ClientInfoCardPresenter();
        throw null;
    }
}
