/*
 * Implements Dagger's Factory, but get supplies no instance: throwing null raises a
 * NullPointerException on each call.
 */
package velrato.android.virtuagym.presentation.screen.coach.profile.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachProfileRemoteInteractor_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
