/*
 * Declares the Dagger member injector for the ActivityStatisticsTotalView widget.
 */
package velrato.android.virtuagym.presentation.widget.activitystatisticstotal;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Unchecked, raw-type and Kotlin-internal warnings are suppressed for the whole class.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActivityStatisticsTotalView_MembersInjector implements MembersInjector<ActivityStatisticsTotalView> {
  // Throwing null makes each call fail with a NullPointerException.
  @Override
  public void injectMembers(ActivityStatisticsTotalView instance) {
    throw null;
  }
}
