/*
 * Dagger's MembersInjector for DaySelectorWidget. injectMembers is the entry point for injecting
 * the members of a widget built elsewhere.
 */
package velrato.android.common.presentation.widget.dayselector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaySelectorWidget_MembersInjector
    implements MembersInjector<DaySelectorWidget> {
  @Override
  public void injectMembers(DaySelectorWidget instance) {
    throw null;
  }
}
