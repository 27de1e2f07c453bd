/*
 * Dagger members injector whose injectMembers accepts any Object and casts it to
 * SupportAccessRequester; a null argument passes the cast, other types raise ClassCastException.
 */
package velrato.android.common.domain.api.supportaccess.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SupportAccessRequester_MembersInjector
    implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    SupportAccessRequester instance = (SupportAccessRequester) o;
    throw null;
  }
}
