/*
 * Implements Dagger's MembersInjector contract for BrandAwareTextView, the hook Dagger uses to
 * fill fields of existing instances.
 */
package velrato.android.common.presentation.widget.text;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrandAwareTextView_MembersInjector implements MembersInjector<BrandAwareTextView> {
  @Override
  public void injectMembers(BrandAwareTextView instance) {
    throw null;
  }
}
