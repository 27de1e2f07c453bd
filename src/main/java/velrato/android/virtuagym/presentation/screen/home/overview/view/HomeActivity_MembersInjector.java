/*
 * Dagger MembersInjector that injects fields into an existing HomeActivity.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // A non-activity argument fails this cast with ClassCastException; otherwise throw null raises
    // NullPointerException before any field is set.
    HomeActivity activity = (HomeActivity) instance;
    throw null;
  }
}
