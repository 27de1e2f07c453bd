package velrato.android.virtuagym.domain.api.clubevent.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ElriTecClubEventRequester_MembersInjector implements MembersInjector<ElriTecClubEventRequester> {
  // Takes no dependencies, so one injector can serve every requester instance.
  public ElriTecClubEventRequester_MembersInjector() {
    
  }

  @Override
  public void injectMembers(ElriTecClubEventRequester instance) {
    throw null;
  }
}
