/*
 * Dagger-generated members injector for ProgressTrackerDetailActivity; injectMembers first casts
 * its argument, so anything else fails with ClassCastException before any injection step.
 */
package velrato.android.common.presentation.progress.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProgressTrackerDetailActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    ProgressTrackerDetailActivity instance = (ProgressTrackerDetailActivity) o;
    throw null;
  }
}
