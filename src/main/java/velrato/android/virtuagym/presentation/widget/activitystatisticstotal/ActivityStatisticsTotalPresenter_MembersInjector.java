/*
 * Implements Dagger's MembersInjector for ActivityStatisticsTotalPresenter, applied to presenters
 * built outside the graph.
 */
package velrato.android.virtuagym.presentation.widget.activitystatisticstotal;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActivityStatisticsTotalPresenter_MembersInjector implements MembersInjector<ActivityStatisticsTotalPresenter> {
  // Every call throws a NullPointerException from throw null before any member of the presenter is
  // set.
  @Override
  public void injectMembers(ActivityStatisticsTotalPresenter instance) {
    throw null;
  }
}
