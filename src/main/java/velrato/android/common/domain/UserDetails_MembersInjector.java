/*
 * Dagger members injector for UserDetails; injectMembers throws NullPointerException on each call
 * and sets no fields.
 */
package velrato.android.common.domain;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserDetails_MembersInjector implements MembersInjector<UserDetails> {
  @Override
  public void injectMembers(UserDetails instance) {
    throw new NullPointerException();
  }
}
