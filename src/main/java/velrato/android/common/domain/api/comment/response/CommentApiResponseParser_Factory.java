/*
 * Dagger factory whose get() builds a new CommentApiResponseParser on every call, so no parser
 * instance is shared between injections.
 */
package velrato.android.common.domain.api.comment.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CommentApiResponseParser_Factory implements Factory<CommentApiResponseParser> {
  @Override
  public CommentApiResponseParser get() {
    return new CommentApiResponseParser();
  }

  public static final class InstanceHolder {
  }
}
