/*
 * Member injector for ProgressMetricsSelectorPresenter; injectMembers has an empty body, so the
 * presenter's fields stay exactly as they were before the call.
 */
package velrato.android.common.presentation.progress.selector.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProgressMetricsSelectorPresenter_MembersInjector implements MembersInjector<ProgressMetricsSelectorPresenter> {
  @Override
  public void injectMembers(ProgressMetricsSelectorPresenter instance) {
  }
}
