/*
 * Dagger's MembersInjector for BrandAwareCheckBox. injectMembers takes a checkbox that is already
 * built and is where Dagger sets its injected members.
 */
package velrato.android.common.presentation.widget.checkbox;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrandAwareCheckBox_MembersInjector
    implements MembersInjector<BrandAwareCheckBox> {
  @Override
  public void injectMembers(BrandAwareCheckBox instance) {
    throw null;
  }
}
