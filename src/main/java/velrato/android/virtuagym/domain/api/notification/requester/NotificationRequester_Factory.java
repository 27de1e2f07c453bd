/*
 * Dagger Factory for NotificationRequester, which exposes the type to a component through the
 * single get() method that Factory defines.
 */
package velrato.android.virtuagym.domain.api.notification.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationRequester_Factory implements Factory<NotificationRequester> {
  @Override
  public NotificationRequester get() {
    throw null;
  }
}
