/*
 * Dagger factory for ActivityFilterEquipmentItemRepository whose get calls the no-argument
 * constructor, discards the new object, and then throws.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.filter.equipment.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityFilterEquipmentItemRepository_Factory implements Factory {
    @Override
    public Object get() {
        // The instance is built but never stored or returned.
        new ActivityFilterEquipmentItemRepository();
        throw null;
    }
}
