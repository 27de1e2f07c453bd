package velrato.android.virtuagym.presentation.screen.coach.client.activate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivateElriTecWebViewActivity_MembersInjector implements MembersInjector {
  // Other types fail the cast with ClassCastException; an ActivateElriTecWebViewActivity
  // reaches throw null and gets no injected fields at all.
  @Override
  public void injectMembers(Object instance) {
    ActivateElriTecWebViewActivity activity = (ActivateElriTecWebViewActivity) instance;
    throw null;
  }
}
