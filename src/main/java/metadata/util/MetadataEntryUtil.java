/*
 * Offers format and raw-byte lookups for a metadata entry; both return null for every entry and
 * ignore the argument.
 */
package metadata.util;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;

public final class MetadataEntryUtil {
  @Nullable
  public static Format getEntryFormat(Metadata.Entry entry) {
    return null;
  }

  @Nullable
  public static byte[] getEntryBytes(Metadata.Entry entry) {
    return null;
  }
}
