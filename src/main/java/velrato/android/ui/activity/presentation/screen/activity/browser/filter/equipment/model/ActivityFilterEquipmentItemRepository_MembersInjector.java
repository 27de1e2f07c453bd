/*
 * Dagger members injector that casts its argument to ActivityFilterEquipmentItemRepository and
 * throws a NullPointerException afterwards.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.filter.equipment.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityFilterEquipmentItemRepository_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object o) {
        // A null argument passes this cast; any argument of another type raises ClassCastException
        // here.
        ActivityFilterEquipmentItemRepository activityFilterEquipmentItemRepository = (ActivityFilterEquipmentItemRepository) o;
        throw null;
    }
}
