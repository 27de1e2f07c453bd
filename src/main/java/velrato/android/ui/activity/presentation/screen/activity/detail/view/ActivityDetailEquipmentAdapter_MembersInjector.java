/*
 * Dagger members injector that casts the given object to ActivityDetailEquipmentAdapter and then
 * throws without assigning anything.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityDetailEquipmentAdapter_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object o) {
        // An argument of any other type fails here with ClassCastException.
        ActivityDetailEquipmentAdapter activityDetailEquipmentAdapter = (ActivityDetailEquipmentAdapter) o;
        throw null;
    }
}
