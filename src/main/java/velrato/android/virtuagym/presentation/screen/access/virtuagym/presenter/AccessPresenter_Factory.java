/*
 * Dagger-generated provider for AccessPresenter whose get() runs the presenter's no-argument
 * constructor.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AccessPresenter_Factory implements Factory {
  @Override
  public Object get() {
    // The constructor runs anew on every get() call, and this factory holds no instance between
    // calls.
    new AccessPresenter();
    throw null;
  }
}
