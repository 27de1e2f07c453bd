/*
 * Dagger factory whose get builds an ActivityDetailHistoryPresenter, keeps no reference to it, and
 * throws.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityDetailHistoryPresenter_Factory implements Factory {
    @Override
    public Object get() {
        new ActivityDetailHistoryPresenter();
        throw null;
    }
}
