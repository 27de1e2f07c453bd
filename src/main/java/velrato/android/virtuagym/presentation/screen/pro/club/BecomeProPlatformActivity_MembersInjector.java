/*
 * Dagger members injector for BecomeProPlatformActivity; injectMembers assigns no dependencies to
 * the instance and throws a NullPointerException on every call it receives.
 */
package velrato.android.virtuagym.presentation.screen.pro.club;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings("rawtypes")
public final class BecomeProPlatformActivity_MembersInjector implements MembersInjector<BecomeProPlatformActivity> {
  @Override
  public void injectMembers(BecomeProPlatformActivity instance) {
    throw null;
  }
}
