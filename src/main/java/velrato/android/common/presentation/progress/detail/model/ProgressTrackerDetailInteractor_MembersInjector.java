/*
 * Dagger-generated members injector for ProgressTrackerDetailInteractor; injectMembers first casts
 * its argument, so anything else fails with ClassCastException before any injection step.
 */
package velrato.android.common.presentation.progress.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProgressTrackerDetailInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    ProgressTrackerDetailInteractor instance = (ProgressTrackerDetailInteractor) o;
    throw null;
  }
}
