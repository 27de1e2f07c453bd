package velrato.android.virtuagym.domain.api.clubevent.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ElriTecClubEventRequester_Factory implements Factory<ElriTecClubEventRequester> {
  @Override
  public ElriTecClubEventRequester get() {
    throw null;
  }
}
