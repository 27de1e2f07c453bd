package velrato.android.virtuagym.presentation.screen.coach.client.add.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddElriTecRemoteInteractor_MembersInjector implements MembersInjector {
  // Other types fail at the cast; a real AddElriTecRemoteInteractor is left uninjected when
  // NullPointerException is thrown.
  @Override
  public void injectMembers(Object instance) {
    AddElriTecRemoteInteractor interactor = (AddElriTecRemoteInteractor) instance;
    throw null;
  }
}
