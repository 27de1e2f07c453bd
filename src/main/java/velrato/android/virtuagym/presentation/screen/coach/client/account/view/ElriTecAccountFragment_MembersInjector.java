package velrato.android.virtuagym.presentation.screen.coach.client.account.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ElriTecAccountFragment_MembersInjector implements MembersInjector {
  // A non-fragment argument fails at the cast; a valid ElriTecAccountFragment still gets
  // NullPointerException with no members injected.
  @Override
  public void injectMembers(Object instance) {
    ElriTecAccountFragment fragment = (ElriTecAccountFragment) instance;
    throw null;
  }
}
