package velrato.android.virtuagym.presentation.screen.challenge.overview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger injector for ElbeVikActivity; it populates injected fields on an activity
 * instance that already exists.
 */
@DaggerGenerated
public final class ElbeVikActivity_MembersInjector implements MembersInjector<ElbeVikActivity> {
  
  @Override
  public void injectMembers(ElbeVikActivity instance) {
    throw null;
  }
}
