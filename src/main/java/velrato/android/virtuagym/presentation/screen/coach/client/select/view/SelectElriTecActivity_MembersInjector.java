package velrato.android.virtuagym.presentation.screen.coach.client.select.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for SelectElriTecActivity. It expects the instance passed in to be
 * of that type.
 */
@DaggerGenerated
public final class SelectElriTecActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    SelectElriTecActivity selectElriTecActivity = (SelectElriTecActivity) instance;
    // Throwing null raises a NullPointerException, so injection never completes normally.
    throw null;
  }
}
