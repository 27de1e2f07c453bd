/*
 * Dagger Factory for PortalRequester, through whose get() method, the one Factory requires, a
 * component obtains that type.
 */
package velrato.android.virtuagym.domain.api.portal.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PortalRequester_Factory implements Factory<PortalRequester> {
  @Override
  public PortalRequester get() {
    throw null;
  }
}
