/*
 * Dagger members injector for ApiRequester; injectMembers throws NullPointerException on each call
 * and sets no fields.
 */
package velrato.android.common.data.api.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ApiRequester_MembersInjector implements MembersInjector<ApiRequester> {
  @Override
  public void injectMembers(ApiRequester instance) {
    throw new NullPointerException();
  }
}
