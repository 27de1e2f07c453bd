/*
 * Dagger members injector whose injectMembers takes any Object and casts it to GroupRequester,
 * raising ClassCastException otherwise.
 */
package velrato.android.common.domain.api.group.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GroupRequester_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    GroupRequester instance = (GroupRequester) o;
    throw null;
  }
}
