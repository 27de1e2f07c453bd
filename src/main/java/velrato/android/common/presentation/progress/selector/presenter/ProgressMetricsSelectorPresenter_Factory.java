/*
 * Provides ProgressMetricsSelectorPresenter objects as a Dagger Factory, with no providers to draw
 * dependencies from.
 */
package velrato.android.common.presentation.progress.selector.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProgressMetricsSelectorPresenter_Factory implements Factory<ProgressMetricsSelectorPresenter> {
  @Override
  public ProgressMetricsSelectorPresenter get() {
    // A fresh presenter per call; the factory keeps no state between calls.
    return new ProgressMetricsSelectorPresenter();
  }
}
