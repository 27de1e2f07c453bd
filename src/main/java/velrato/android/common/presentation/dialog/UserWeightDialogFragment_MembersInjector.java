/*
 * Dagger members injector for UserWeightDialogFragment; every injectMembers call leaves the
 * fragment untouched and ends with a NullPointerException raised by throw null.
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
public final class UserWeightDialogFragment_MembersInjector implements MembersInjector<UserWeightDialogFragment> {
  public UserWeightDialogFragment_MembersInjector() { }

  @Override
  public void injectMembers(UserWeightDialogFragment instance) {
    throw null;
  }
}
