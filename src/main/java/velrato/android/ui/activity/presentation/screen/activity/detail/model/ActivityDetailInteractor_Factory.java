/*
 * Dagger factory whose get always throws a NullPointerException and returns no interactor.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityDetailInteractor_Factory implements Factory {
    @Override
    public Object get() {
        throw null;
    }
}
