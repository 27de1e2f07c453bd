/*
 * get constructs a library presenter, drops it and then throws, so this factory never returns an
 * instance.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.library.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachHomeLibraryPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new CoachHomeLibraryPresenter();
    throw null;
  }
}
