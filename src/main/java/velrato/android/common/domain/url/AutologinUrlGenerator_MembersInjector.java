/*
 * Dagger members injector for AutologinUrlGenerator; injectMembers sets no field and ends by
 * throwing null, which raises a NullPointerException.
 */
package velrato.android.common.domain.url;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutologinUrlGenerator_MembersInjector implements MembersInjector<AutologinUrlGenerator> {
  @Override
  public void injectMembers(AutologinUrlGenerator instance) {
    throw null;
  }
}
