/*
 * Dagger Factory for StreamItemDetailPresenter; get builds a presenter, drops the reference, then
 * throws NullPointerException, so callers never receive it.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class StreamItemDetailPresenter_Factory implements Factory {
    @Override
    public Object get() {
        // Any side effects of the constructor still run before the throw below.
        new StreamItemDetailPresenter();

        throw null;
    }
}
