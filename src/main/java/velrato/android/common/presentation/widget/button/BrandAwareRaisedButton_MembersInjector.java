/*
 * Dagger's MembersInjector for BrandAwareRaisedButton. injectMembers works on a button that is
 * already constructed and fills in its injected fields and methods.
 */
package velrato.android.common.presentation.widget.button;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrandAwareRaisedButton_MembersInjector
    implements MembersInjector<BrandAwareRaisedButton> {
  @Override
  public void injectMembers(BrandAwareRaisedButton instance) {
    throw null;
  }
}
