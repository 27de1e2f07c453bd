/*
 * Implements Dagger's MembersInjector contract for BrandAwareSwitch, the hook Dagger uses to fill
 * fields of an existing instance.
 */
package velrato.android.common.presentation.widget.switchcompat;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrandAwareSwitch_MembersInjector implements MembersInjector<BrandAwareSwitch> {
  @Override
  public void injectMembers(BrandAwareSwitch instance) {
    throw null;
  }
}
