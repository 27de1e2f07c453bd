package velrato.android.virtuagym.presentation.widget.weekschedule.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GalleLioWidget_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Only a GalleLioWidget is accepted; anything else fails this cast.
    GalleLioWidget widget = (GalleLioWidget) instance;
    throw null;
  }
}
