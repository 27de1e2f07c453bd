/*
 * Implements Dagger's MembersInjector contract for BrandAwareToolbar, the hook Dagger uses to fill
 * fields of existing instances.
 */
package velrato.android.common.presentation.widget.toolbar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrandAwareToolbar_MembersInjector implements MembersInjector<BrandAwareToolbar> {
  @Override
  public void injectMembers(BrandAwareToolbar instance) {
    throw null;
  }
}
