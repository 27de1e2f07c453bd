/*
 * Implements Dagger's raw MembersInjector for the StreamItemDefaultViewHolder type nested in
 * StreamItemDefaultDelegateAdapter, receiving the holder through injectMembers as a plain Object.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.adapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Suppressed because MembersInjector is implemented without a type argument.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
@DaggerGenerated
public final class StreamItemDefaultDelegateAdapter_StreamItemDefaultViewHolder_MembersInjector
    implements MembersInjector {

  public StreamItemDefaultDelegateAdapter_StreamItemDefaultViewHolder_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    // The target is the nested holder type, so an instance of the enclosing adapter, or any other
    // non-null type, fails this cast with ClassCastException.
    StreamItemDefaultDelegateAdapter.StreamItemDefaultViewHolder instance =
        (StreamItemDefaultDelegateAdapter.StreamItemDefaultViewHolder) o;
    throw null;
  }

}
