/*
 * Implements Dagger's MembersInjector for HabitInteractor, called through injectMembers to fill an
 * existing instance's injected fields.
 */
package velrato.android.features.habits.domain;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HabitInteractor_MembersInjector implements MembersInjector<HabitInteractor> {


  @Override
  public void injectMembers(HabitInteractor instance) {
    throw null;
  }

}
