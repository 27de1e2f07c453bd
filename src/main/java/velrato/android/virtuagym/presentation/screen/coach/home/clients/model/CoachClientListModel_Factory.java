/*
 * Dagger Factory binding for CoachClientListModel, the paged client list query model.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachClientListModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
