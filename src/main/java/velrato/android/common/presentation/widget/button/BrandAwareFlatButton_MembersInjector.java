/*
 * Dagger's MembersInjector for BrandAwareFlatButton. The button is built elsewhere and handed to
 * injectMembers so its injected members can be set.
 */
package velrato.android.common.presentation.widget.button;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrandAwareFlatButton_MembersInjector
    implements MembersInjector<BrandAwareFlatButton> {
  @Override
  public void injectMembers(BrandAwareFlatButton instance) {
    throw null;
  }
}
