/*
 * Implements Dagger's MembersInjector for HabitCompletedDialogInteractor, which a component calls
 * through injectMembers to fill an existing interactor's injected fields.
 */
package velrato.android.features.habits.domain;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HabitCompletedDialogInteractor_MembersInjector implements MembersInjector<HabitCompletedDialogInteractor> {


  @Override
  public void injectMembers(HabitCompletedDialogInteractor instance) {
    throw null;
  }

}
