/*
 * Dagger members injector for UserHeightDialogFragment; injectMembers sets nothing on the fragment
 * and throws a NullPointerException, since throwing null in Java raises one.
 */
package velrato.android.common.presentation.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class UserHeightDialogFragment_MembersInjector implements MembersInjector<UserHeightDialogFragment> {
  public UserHeightDialogFragment_MembersInjector() { }

  @Override
  public void injectMembers(UserHeightDialogFragment instance) {
    throw null;
  }
}
