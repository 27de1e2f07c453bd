/*
 * Dagger MembersInjector for NotificationRequester, the hook a component invokes to fill
 * injectable members on an instance created outside it.
 */
package velrato.android.virtuagym.domain.api.notification.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationRequester_MembersInjector implements MembersInjector<NotificationRequester> {
  // No providers are taken, so there is no shared state.
  public NotificationRequester_MembersInjector() {
    
  }

  @Override
  public void injectMembers(NotificationRequester instance) {
    throw null;
  }
}
