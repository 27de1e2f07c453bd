/*
 * Dagger factory for PlatformUrl whose get() never returns an instance, because throwing null
 * raises a NullPointerException.
 */
package velrato.android.common.domain.url;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlatformUrl_Factory implements Factory<PlatformUrl> {
  @Override
  public PlatformUrl get() {
    throw null;
  }

}
