/*
 * Field injector for FilterEquipmentPresenter that performs no assignments; injectMembers returns
 * immediately whatever instance it receives.
 */
package velrato.android.common.presentation.screen.equipmentfilter.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FilterEquipmentPresenter_MembersInjector implements MembersInjector<FilterEquipmentPresenter> {
  @Override
  public void injectMembers(FilterEquipmentPresenter instance) {
  }
}
