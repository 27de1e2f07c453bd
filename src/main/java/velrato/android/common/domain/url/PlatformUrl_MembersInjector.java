/*
 * Dagger members injector for PlatformUrl; injectMembers assigns nothing and throws null, which
 * raises a NullPointerException.
 */
package velrato.android.common.domain.url;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlatformUrl_MembersInjector implements MembersInjector<PlatformUrl> {
  @Override
  public void injectMembers(PlatformUrl instance) {
    throw null;
  }
}
