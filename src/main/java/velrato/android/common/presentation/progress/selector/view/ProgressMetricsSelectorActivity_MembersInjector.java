/*
 * Satisfies the MembersInjector contract for ProgressMetricsSelectorActivity without touching the
 * activity; passing any instance, null included, does nothing because the body never reads it.
 */
package velrato.android.common.presentation.progress.selector.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProgressMetricsSelectorActivity_MembersInjector implements MembersInjector<ProgressMetricsSelectorActivity> {
  @Override
  public void injectMembers(ProgressMetricsSelectorActivity instance) {
  }
}
