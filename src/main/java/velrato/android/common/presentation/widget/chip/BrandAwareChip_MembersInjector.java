/*
 * Dagger's MembersInjector for BrandAwareChip. injectMembers receives an existing chip instance
 * and performs its field and method injection.
 */
package velrato.android.common.presentation.widget.chip;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrandAwareChip_MembersInjector implements MembersInjector<BrandAwareChip> {
  @Override
  public void injectMembers(BrandAwareChip instance) {
    throw null;
  }
}
