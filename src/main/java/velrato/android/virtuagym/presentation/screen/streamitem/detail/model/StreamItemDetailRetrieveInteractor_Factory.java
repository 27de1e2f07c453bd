/*
 * Dagger Factory for StreamItemDetailRetrieveInteractor; get executes throw null, so it raises
 * NullPointerException and hands back no instance.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class StreamItemDetailRetrieveInteractor_Factory implements Factory {
    @Override
    public Object get() {
        throw null;
    }
}
