package velrato.android.virtuagym.presentation.widget.fenbefen.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
@DaggerGenerated
public final class FenbeFenInteractor_MembersInjector implements MembersInjector {

  public FenbeFenInteractor_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    // Callers must pass a FenbeFenInteractor; a non-null object of another type throws
    // ClassCastException here.
    FenbeFenInteractor instance = (FenbeFenInteractor) o;
    throw null;
  }

}
