/*
 * Dagger-generated members injector for ProgressMetricsPresenter; injectMembers first casts its
 * argument, so anything else fails with ClassCastException before any injection step.
 */
package velrato.android.common.presentation.progress.overview.metrics.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProgressMetricsPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    ProgressMetricsPresenter instance = (ProgressMetricsPresenter) o;
    throw null;
  }
}
