/*
 * Dagger MembersInjector for ActivityPlayerPageModel, filling fields on a model that already
 * exists instead of building one.
 */
package velrato.android.ui.activity.presentation.screen.activity.player._page.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityPlayerPageModel_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Cast from the raw Object parameter; a wrong type fails with ClassCastException.
    ActivityPlayerPageModel model = (ActivityPlayerPageModel) instance;
    throw null;
  }
}
