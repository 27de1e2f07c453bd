/*
 * Dagger members injector for RoundedCornersInputEditText whose injectMembers sets no fields and
 * throws a NullPointerException on every call.
 */
package velrato.android.common.presentation.widget.edittext;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RoundedCornersInputEditText_MembersInjector implements MembersInjector<RoundedCornersInputEditText> {
  @Override
  public void injectMembers(RoundedCornersInputEditText instance) {
    throw null;
  }
}
