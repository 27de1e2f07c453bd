/*
 * Dagger's MembersInjector for BrandAwareRoundedButton. Callers pass a finished button instance to
 * injectMembers, and Dagger applies member injection to it.
 */
package velrato.android.common.presentation.widget.button;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrandAwareRoundedButton_MembersInjector
    implements MembersInjector<BrandAwareRoundedButton> {
  @Override
  public void injectMembers(BrandAwareRoundedButton instance) {
    throw null;
  }
}
