/*
 * Supplies UserListBus objects through Dagger's Factory interface, and each get call constructs a
 * new bus with no arguments.
 */
package velrato.android.virtuagym.presentation.screen.userlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserListBus_Factory implements Factory {

    public static final class InstanceHolder {
    }

    @Override
    public Object get() {
        // No instance is kept, so two calls yield two separate buses.
        return new UserListBus();
    }
}
