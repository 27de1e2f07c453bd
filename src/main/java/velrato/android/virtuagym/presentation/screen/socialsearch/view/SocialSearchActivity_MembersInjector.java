/*
 * Dagger members injector for SocialSearchActivity; because it implements the raw MembersInjector
 * type, injectMembers receives an Object and casts it to the activity.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SocialSearchActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object obj) {
    SocialSearchActivity socialSearchActivity = (SocialSearchActivity) obj;
    throw null;
  }
}
