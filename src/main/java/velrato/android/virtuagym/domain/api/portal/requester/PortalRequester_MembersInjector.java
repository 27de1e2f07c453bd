/*
 * Dagger MembersInjector for PortalRequester, which a component uses to fill injectable members on
 * an instance that was constructed elsewhere.
 */
package velrato.android.virtuagym.domain.api.portal.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PortalRequester_MembersInjector implements MembersInjector<PortalRequester> {
  public PortalRequester_MembersInjector() {
    
  }

  @Override
  public void injectMembers(PortalRequester instance) {
    throw null;
  }
}
