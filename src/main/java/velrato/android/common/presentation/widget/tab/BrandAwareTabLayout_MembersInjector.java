/*
 * Implements Dagger's MembersInjector contract for BrandAwareTabLayout, the hook Dagger uses to
 * fill fields of an existing instance.
 */
package velrato.android.common.presentation.widget.tab;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrandAwareTabLayout_MembersInjector implements MembersInjector<BrandAwareTabLayout> {
  @Override
  public void injectMembers(BrandAwareTabLayout instance) {
    throw null;
  }
}
