/*
 * Dagger's Factory binding for BodyMetricDialogPresenter. Dagger calls get() to obtain a presenter
 * for any place that depends on this type.
 */
package velrato.android.common.presentation.widget.card.progress.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BodyMetricDialogPresenter_Factory
    implements Factory<BodyMetricDialogPresenter> {
  @Override
  public BodyMetricDialogPresenter get() {
    new BodyMetricDialogPresenter();
    throw null;
  }
}
