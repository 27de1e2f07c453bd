/*
 * Member injector for the nested FilterEquipmentAdapter.ViewHolder type; its injectMembers body is
 * empty, so each view holder passed in is left as it was.
 */
package velrato.android.common.presentation.screen.equipmentfilter.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FilterEquipmentAdapter_ViewHolder_MembersInjector implements MembersInjector<FilterEquipmentAdapter.ViewHolder> {
  @Override
  public void injectMembers(FilterEquipmentAdapter.ViewHolder instance) {
  }
}
