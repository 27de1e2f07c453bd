/*
 * Dagger MembersInjector for HeartRateGraphView, marked as generated; injectMembers sets no field
 * and throws a NullPointerException.
 */
package velrato.android.ui.activity.presentation.widget.heartrategraph;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HeartRateGraphView_MembersInjector implements MembersInjector<HeartRateGraphView> {
  @Override
  public void injectMembers(HeartRateGraphView instance) {
    throw null;
  }
}
