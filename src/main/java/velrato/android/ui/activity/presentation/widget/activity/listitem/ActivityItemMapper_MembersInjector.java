/*
 * Implements Dagger's MembersInjector contract for ActivityItemMapper: injectMembers receives an
 * instance that already exists and fills its injected members rather than constructing one.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityItemMapper_MembersInjector implements MembersInjector<ActivityItemMapper> {
  @Override
  public void injectMembers(ActivityItemMapper instance) {
    throw null;
  }
}
