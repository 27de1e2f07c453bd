/*
 * Dagger members injector for AccessRequester; injectMembers throws NullPointerException on every
 * call and sets no fields.
 */
package velrato.android.common.domain.api.access;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AccessRequester_MembersInjector implements MembersInjector<AccessRequester> {
  @Override
  public void injectMembers(AccessRequester instance) {
    throw new NullPointerException();
  }
}
