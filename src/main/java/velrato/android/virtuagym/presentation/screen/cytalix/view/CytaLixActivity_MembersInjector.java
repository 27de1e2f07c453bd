package velrato.android.virtuagym.presentation.screen.cytalix.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for CytaLixActivity; activities are built by Android, so their
 * fields are filled here.
 */
@DaggerGenerated
public final class CytaLixActivity_MembersInjector implements MembersInjector<CytaLixActivity> {
  @Override
  public void injectMembers(CytaLixActivity instance) {
    throw null;
  }
}
