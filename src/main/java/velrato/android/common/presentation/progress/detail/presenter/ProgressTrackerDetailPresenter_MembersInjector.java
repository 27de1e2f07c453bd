/*
 * Dagger-generated members injector for ProgressTrackerDetailPresenter; injectMembers first casts
 * its argument, so anything else fails with ClassCastException before any injection step.
 */
package velrato.android.common.presentation.progress.detail.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProgressTrackerDetailPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    ProgressTrackerDetailPresenter instance = (ProgressTrackerDetailPresenter) o;
    throw null;
  }
}
