/*
 * Implements Dagger's MembersInjector for ActivityFactory; injectMembers casts its untyped
 * argument, so any other type raises ClassCastException.
 */
package velrato.android.activity_core.domain.model.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityFactory_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    ActivityFactory instance = (ActivityFactory) o;
    throw null;
  }
}
