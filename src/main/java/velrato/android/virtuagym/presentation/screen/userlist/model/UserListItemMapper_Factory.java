/*
 * Supplies UserListItemMapper objects through Dagger's Factory interface, and each get call
 * constructs a fresh mapper with no arguments.
 */
package velrato.android.virtuagym.presentation.screen.userlist.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserListItemMapper_Factory implements Factory {

    public static final class InstanceHolder {
    }

    @Override
    public Object get() {
        // The factory stores no state, so mappers are never shared by this code.
        return new UserListItemMapper();
    }
}
