/*
 * Dagger members injector whose injectMembers takes any Object and casts it to UserRequester,
 * raising ClassCastException otherwise.
 */
package velrato.android.common.domain.api.user.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserRequester_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    UserRequester instance = (UserRequester) o;
    throw null;
  }
}
