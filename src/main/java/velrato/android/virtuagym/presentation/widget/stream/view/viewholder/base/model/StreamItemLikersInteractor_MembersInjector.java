/*
 * Implements Dagger's raw MembersInjector for StreamItemLikersInteractor, which takes the
 * interactor through injectMembers as a plain Object.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Needed because the class implements MembersInjector without a type argument.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
@DaggerGenerated
public final class StreamItemLikersInteractor_MembersInjector implements MembersInjector {

  public StreamItemLikersInteractor_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    // Casting first means a non-null argument of the wrong type fails with ClassCastException
    // before anything else runs.
    StreamItemLikersInteractor instance = (StreamItemLikersInteractor) o;
    throw null;
  }

}
