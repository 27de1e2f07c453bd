/*
 * Dagger Factory for CoachClientAccountPresenter. get() constructs a presenter without injecting
 * its members, then executes `throw null`, so every call ends in a NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachClientAccountPresenter_Factory implements Factory {
    @Override
    public Object get() {
        new CoachClientAccountPresenter();
        throw null;
    }
}
