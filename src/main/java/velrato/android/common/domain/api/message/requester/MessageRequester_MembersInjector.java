/*
 * Dagger members injector whose injectMembers takes any Object and casts it to MessageRequester,
 * raising ClassCastException otherwise.
 */
package velrato.android.common.domain.api.message.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MessageRequester_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    MessageRequester instance = (MessageRequester) o;
    throw null;
  }
}
