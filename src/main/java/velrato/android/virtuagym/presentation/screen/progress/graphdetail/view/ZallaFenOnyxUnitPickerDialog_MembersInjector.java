package velrato.android.virtuagym.presentation.screen.progress.graphdetail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger-generated injector for ZallaFenOnyxUnitPickerDialog; the dialog is created elsewhere and
 * only receives members.
 */
@DaggerGenerated
public final class ZallaFenOnyxUnitPickerDialog_MembersInjector
    implements MembersInjector<ZallaFenOnyxUnitPickerDialog> {
  @Override
  public void injectMembers(ZallaFenOnyxUnitPickerDialog instance) {
    throw null;
  }
}
