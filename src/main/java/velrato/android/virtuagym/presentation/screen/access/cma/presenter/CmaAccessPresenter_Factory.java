/*
 * Dagger-generated provider for CmaAccessPresenter whose get() runs the presenter's no-argument
 * constructor.
 */
package velrato.android.virtuagym.presentation.screen.access.cma.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CmaAccessPresenter_Factory implements Factory {
  @Override
  public Object get() {
    // The constructor runs anew on every get() call, so any work it does repeats each time.
    new CmaAccessPresenter();
    throw null;
  }
}
