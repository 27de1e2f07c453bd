/*
 * Dagger member injector for HeartRateLineGraph; injectMembers sets no member of the instance it
 * is given and exits by throwing.
 */
package velrato.android.ui.activity.presentation.widget.heartrategraph;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HeartRateLineGraph_MembersInjector implements MembersInjector<HeartRateLineGraph> {
  @Override
  public void injectMembers(HeartRateLineGraph instance) {
    throw null;
  }
}
