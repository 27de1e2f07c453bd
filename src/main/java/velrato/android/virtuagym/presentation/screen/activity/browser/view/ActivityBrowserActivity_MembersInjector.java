/*
 * Dagger-generated member injector for ActivityBrowserActivity; injectMembers narrows the raw
 * Object it receives to that activity.
 */
package velrato.android.virtuagym.presentation.screen.activity.browser.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityBrowserActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // A value of any other type fails this cast with ClassCastException, while null passes through
    // it unchanged.
    ActivityBrowserActivity activity = (ActivityBrowserActivity) instance;
    throw null;
  }
}
