/*
 * Implements Dagger's MembersInjector for ActivityDetailActivity; every call to injectMembers
 * throws a NullPointerException through throw null.
 */
package velrato.android.virtuagym.presentation.screen.activity.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityDetailActivity_MembersInjector implements MembersInjector<ActivityDetailActivity> {
  @Override
  public void injectMembers(ActivityDetailActivity instance) {
    throw null;
  }
}
