/*
 * Implements Dagger's MembersInjector for HabitFactory, called through injectMembers to fill an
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
public final class HabitFactory_MembersInjector implements MembersInjector<HabitFactory> {


  @Override
  public void injectMembers(HabitFactory instance) {
    throw null;
  }

}
