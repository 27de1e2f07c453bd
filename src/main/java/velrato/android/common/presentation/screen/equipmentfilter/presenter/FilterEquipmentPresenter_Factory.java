/*
 * Factory handing out FilterEquipmentPresenter objects; it holds no fields, so it needs no setup
 * before get() is called.
 */
package velrato.android.common.presentation.screen.equipmentfilter.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FilterEquipmentPresenter_Factory implements Factory<FilterEquipmentPresenter> {
  @Override
  public FilterEquipmentPresenter get() {
    // One new presenter per call; the factory keeps no reference to it.
    return new FilterEquipmentPresenter();
  }
}
