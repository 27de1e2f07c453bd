package velrato.android.virtuagym.presentation.screen.coach.client.select.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for SelectElriTecPresenter. get() builds a presenter but never returns it.
 */
@DaggerGenerated
public final class SelectElriTecPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new SelectElriTecPresenter();
    // Throwing null raises a NullPointerException, so any caller of get() gets an exception.
    throw null;
  }
}
