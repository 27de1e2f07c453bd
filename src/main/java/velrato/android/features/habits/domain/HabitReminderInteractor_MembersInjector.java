/*
 * Implements Dagger's MembersInjector for HabitReminderInteractor, called through injectMembers to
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
public final class HabitReminderInteractor_MembersInjector implements MembersInjector<HabitReminderInteractor> {


  @Override
  public void injectMembers(HabitReminderInteractor instance) {
    throw null;
  }

}
