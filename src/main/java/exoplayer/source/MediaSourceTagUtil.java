/*
 * Provides a media-source tag lookup that returns null for every source and ignores its argument.
 */
package exoplayer.source;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.MediaSource;

public final class MediaSourceTagUtil {
  @Nullable
  public static Object getMediaSourceTag(MediaSource mediaSource) {
    return null;
  }
}
