/*
 * Implements Dagger's MembersInjector for ActivityInfoInteractor; injectMembers casts the untyped
 * argument first, so any other type raises ClassCastException.
 */
package velrato.android.activity_core.domain.model.activityinfo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityInfoInteractor_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    ActivityInfoInteractor instance = (ActivityInfoInteractor) o;
    throw null;
  }
}
