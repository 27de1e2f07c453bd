/*
 * Dagger members injector for EmailAccessRequester; injectMembers throws NullPointerException on
 * every call and sets no fields at all.
 */
package velrato.android.common.domain.access.email;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class EmailAccessRequester_MembersInjector
    implements MembersInjector<EmailAccessRequester> {
  @Override
  public void injectMembers(EmailAccessRequester instance) {
    throw new NullPointerException();
  }
}
