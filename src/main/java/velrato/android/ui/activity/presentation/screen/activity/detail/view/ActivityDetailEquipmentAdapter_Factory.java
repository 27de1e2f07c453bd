/*
 * Dagger factory whose get creates an ActivityDetailEquipmentAdapter, drops it, and then throws.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityDetailEquipmentAdapter_Factory implements Factory {
    @Override
    public Object get() {
        new ActivityDetailEquipmentAdapter();
        throw null;
    }
}
