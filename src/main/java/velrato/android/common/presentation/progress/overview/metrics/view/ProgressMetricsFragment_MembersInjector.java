/*
 * Lets Dagger perform field injection on a ProgressMetricsFragment, but the body does no work, so
 * the fragment receives no fields from it.
 */
package velrato.android.common.presentation.progress.overview.metrics.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProgressMetricsFragment_MembersInjector implements MembersInjector<ProgressMetricsFragment> {
  @Override
  public void injectMembers(ProgressMetricsFragment instance) {
  }
}
