/*
 * Implements Dagger's MembersInjector for HabitWeekInteractor, called through injectMembers to
 * fill an existing interactor's injected fields.
 */
package velrato.android.features.habits.domain;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HabitWeekInteractor_MembersInjector implements MembersInjector<HabitWeekInteractor> {


  @Override
  public void injectMembers(HabitWeekInteractor instance) {
    throw null;
  }

}
