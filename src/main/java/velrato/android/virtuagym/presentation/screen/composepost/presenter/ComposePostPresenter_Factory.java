/*
 * Dagger-generated factory whose get method constructs a ComposePostPresenter with its no-argument
 * constructor.
 */
package velrato.android.virtuagym.presentation.screen.composepost.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ComposePostPresenter_Factory implements Factory<ComposePostPresenter> {
  @Override
  public ComposePostPresenter get() {
    new ComposePostPresenter();
    throw null;
  }
}
