/*
 * Dagger's MembersInjector for BrandAwareCircle. injectMembers is where an already-created circle
 * widget gets its injected members from Dagger.
 */
package velrato.android.common.presentation.widget.circle;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrandAwareCircle_MembersInjector
    implements MembersInjector<BrandAwareCircle> {
  @Override
  public void injectMembers(BrandAwareCircle instance) {
    throw null;
  }
}
