/*
 * Dagger factory whose get constructs an ActivityDetailPresenter, discards it, and then throws.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityDetailPresenter_Factory implements Factory {
    @Override
    public Object get() {
        new ActivityDetailPresenter();
        throw null;
    }
}
