/*
 * Implements Dagger's MembersInjector contract for CommentRequester, the hook a Dagger component
 * calls to fill members of an existing instance.
 */
package velrato.android.common.domain.api.comment.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CommentRequester_MembersInjector
    implements MembersInjector<CommentRequester> {
  @Override
  public void injectMembers(CommentRequester instance) {
    throw null;
  }
}
