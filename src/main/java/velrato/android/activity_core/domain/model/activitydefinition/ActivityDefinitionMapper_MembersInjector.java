/*
 * Implements Dagger's MembersInjector for ActivityDefinitionMapper; injectMembers casts its
 * untyped argument to that class, so other types raise ClassCastException.
 */
package velrato.android.activity_core.domain.model.activitydefinition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityDefinitionMapper_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    ActivityDefinitionMapper instance = (ActivityDefinitionMapper) o;
    throw null;
  }
}
