/*
 * Implements Dagger's MembersInjector for ActivityCalorieCalculator; injectMembers casts its
 * untyped argument to that class, so other types raise ClassCastException.
 */
package velrato.android.activity_core.domain.model.activityinfo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityCalorieCalculator_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    ActivityCalorieCalculator instance = (ActivityCalorieCalculator) o;
    throw null;
  }
}
