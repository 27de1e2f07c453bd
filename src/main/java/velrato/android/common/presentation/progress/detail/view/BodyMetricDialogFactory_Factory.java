/*
 * Dagger-generated factory registered for BodyMetricDialogFactory, implementing the raw Factory
 * interface through a single get() method.
 */
package velrato.android.common.presentation.progress.detail.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BodyMetricDialogFactory_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
