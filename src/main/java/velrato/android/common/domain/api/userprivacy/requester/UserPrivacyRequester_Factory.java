/*
 * Dagger factory for UserPrivacyRequester; the generated component calls get whenever this type
 * must be supplied.
 */
package velrato.android.common.domain.api.userprivacy.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserPrivacyRequester_Factory implements Factory<UserPrivacyRequester> {
  @Override
  public UserPrivacyRequester get() {
    throw null;
  }
}
