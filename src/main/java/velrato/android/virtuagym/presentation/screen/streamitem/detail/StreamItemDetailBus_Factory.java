/*
 * Supplies StreamItemDetailBus objects through Dagger's Factory interface, and each get call
 * builds a new bus with its no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class StreamItemDetailBus_Factory implements Factory {

    public static final class InstanceHolder {
    }

    @Override
    public Object get() {
        // Nothing is cached here, so every call returns a distinct bus.
        return new StreamItemDetailBus();
    }
}
