package velrato.android.virtuagym.presentation.widget.weekschedule.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class GalleLioBus_Factory implements Factory {
  @Override
  public Object get() {
    // Builds a fresh GalleLioBus on every call; this factory never caches one.
    return new GalleLioBus();
  }

  public static final class InstanceHolder {
  }
}
