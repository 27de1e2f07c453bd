/*
 * Implements Dagger's MembersInjector contract for BrandAwareToggleOption, the hook Dagger uses to
 * fill fields of an existing instance.
 */
package velrato.android.common.presentation.widget.toggle;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrandAwareToggleOption_MembersInjector implements MembersInjector<BrandAwareToggleOption> {
  @Override
  public void injectMembers(BrandAwareToggleOption instance) {
    throw null;
  }
}
