/*
 * Dagger members injector for BrandAwareEditText whose injectMembers assigns nothing and throws a
 * NullPointerException each time it runs.
 */
package velrato.android.common.presentation.widget.edittext;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrandAwareEditText_MembersInjector implements MembersInjector<BrandAwareEditText> {
  @Override
  public void injectMembers(BrandAwareEditText instance) {
    throw null;
  }
}
