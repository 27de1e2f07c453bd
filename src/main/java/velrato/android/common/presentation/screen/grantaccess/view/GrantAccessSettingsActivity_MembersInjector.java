/*
 * Accepts a GrantAccessSettingsActivity for member injection but sets nothing on it, as
 * injectMembers contains no statements.
 */
package velrato.android.common.presentation.screen.grantaccess.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GrantAccessSettingsActivity_MembersInjector implements MembersInjector<GrantAccessSettingsActivity> {
  @Override
  public void injectMembers(GrantAccessSettingsActivity instance) {
  }
}
