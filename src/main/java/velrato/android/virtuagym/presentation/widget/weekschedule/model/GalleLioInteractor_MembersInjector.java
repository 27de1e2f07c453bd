package velrato.android.virtuagym.presentation.widget.weekschedule.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GalleLioInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Only a GalleLioInteractor is accepted; anything else fails this cast with
    // ClassCastException.
    GalleLioInteractor interactor = (GalleLioInteractor) instance;
    throw null;
  }
}
