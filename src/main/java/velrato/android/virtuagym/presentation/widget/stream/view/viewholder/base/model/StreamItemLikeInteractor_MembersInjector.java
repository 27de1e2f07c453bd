/*
 * Implements Dagger's raw MembersInjector for StreamItemLikeInteractor, receiving an instance that
 * already exists through injectMembers as a plain Object.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Both warnings stem from the raw MembersInjector type.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
@DaggerGenerated
public final class StreamItemLikeInteractor_MembersInjector implements MembersInjector {

  public StreamItemLikeInteractor_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    // A non-null object of any other type makes this cast throw ClassCastException, while null
    // passes.
    StreamItemLikeInteractor instance = (StreamItemLikeInteractor) o;
    throw null;
  }

}
