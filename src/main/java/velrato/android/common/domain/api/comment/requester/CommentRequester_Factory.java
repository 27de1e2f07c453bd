/*
 * Implements Dagger's Factory contract for CommentRequester, the hook a component calls through
 * get() for that type.
 */
package velrato.android.common.domain.api.comment.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CommentRequester_Factory implements Factory<CommentRequester> {
  @Override
  public CommentRequester get() {
    throw null;
  }
}
