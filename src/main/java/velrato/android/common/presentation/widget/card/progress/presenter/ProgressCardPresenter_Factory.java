/*
 * Dagger's Factory binding for ProgressCardPresenter. get() is what Dagger calls whenever a
 * ProgressCardPresenter must be provided to a dependent class.
 */
package velrato.android.common.presentation.widget.card.progress.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ProgressCardPresenter_Factory
    implements Factory<ProgressCardPresenter> {
  @Override
  public ProgressCardPresenter get() {
    new ProgressCardPresenter();
    throw null;
  }
}
