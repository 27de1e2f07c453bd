/*
 * Dagger factory for ClientBankInfoPresenter. It implements the raw Factory type, so get returns
 * Object and the rawtypes warnings are suppressed.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientBankInfoPresenter_Factory implements Factory {
    @Override
    public Object get() {
        // The no-argument constructor is used, so nothing is taken from the graph.
        new ClientBankInfoPresenter();
        throw null;
    }
}
