/*
 * Dagger Factory for WorkoutsCardRetrieveInteractor; get(), the provider method, creates no
 * instance and reads no providers.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WorkoutsCardRetrieveInteractor_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
