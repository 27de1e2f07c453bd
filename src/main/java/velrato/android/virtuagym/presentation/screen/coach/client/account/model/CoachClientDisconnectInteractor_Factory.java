/*
 * Dagger Factory for CoachClientDisconnectInteractor; its get() runs `throw null`, so every call
 * raises a NullPointerException and returns no interactor.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachClientDisconnectInteractor_Factory implements Factory {
    @Override
    public Object get() {
        throw null;
    }
}
