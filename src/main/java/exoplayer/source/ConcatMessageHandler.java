/*
 * Applies queued playlist edits to a ConcatenatingMediaSource as their messages arrive on a
 * Handler. The message code selects insert, remove a range, move, replace the shuffle order, a
 * call to B, or a call to x with a callback set. The first four edits keep the shuffle order in i2
 * in step with the holder list Z1 and then pass the message's c field to A. Unknown codes throw
 * IllegalStateException, and every handled message returns true.
 */
package exoplayer.source;

import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ForwardingTimeline;
import com.google.android.exoplayer2.source.ShuffleOrder;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class ConcatMessageHandler
    implements Handler.Callback {
  public final ConcatenatingMediaSource mediaSource;

  @Override
  public final boolean handleMessage(Message message) {
    ConcatenatingMediaSource source = this.mediaSource;
    Objects.requireNonNull(source);
    switch (message.what) {
      case 0: {
        ConcatenatingMediaSource.MessageData data = (ConcatenatingMediaSource.MessageData) message.obj;
        // The shuffle order grows at the insertion index by the number of new sources before t
        // adds them.
        source.i2 = source.i2.h(data.a, ((Collection) data.b).size());
        source.t(data.a, (Collection) data.b);
        source.A(data.c);
        break;
      }
      case 1: {
        ConcatenatingMediaSource.MessageData data = (ConcatenatingMediaSource.MessageData) message.obj;
        int fromIndex = data.a;
        int toIndex = (Integer) data.b;
        // When the range covers every entry, from 0 up to the shuffle order's length, f is called
        // on the shuffle order instead of removing a range.
        if (fromIndex == 0 && toIndex == source.i2.a()) {
          source.i2 = source.i2.f();
        } else {
          source.i2 = source.i2.b(fromIndex, toIndex);
        }

        // Walks down from the end of the range so that each removal leaves the indexes still to be
        // removed unchanged. For the range 2 to 5, it removes 4, then 3, then 2.
        for (int index = toIndex - 1; index >= fromIndex; index--) {
          ConcatenatingMediaSource.MediaSourceHolder holder = (ConcatenatingMediaSource.MediaSourceHolder) source.Z1.remove(index);
          source.b2.remove(holder.b);
          ForwardingTimeline timeline = holder.R1;
          // The removed holder's window and period counts are passed to v as negatives for that
          // index.
          source.v(index, -1, -timeline.p(), -timeline.i());
          holder.X1 = true;
          source.y(holder);
        }

        source.A(data.c);
        break;
      }
      case 2: {
        ConcatenatingMediaSource.MessageData data = (ConcatenatingMediaSource.MessageData) message.obj;
        // The shuffle order moves the entry by removing its old slot and inserting one slot at the
        // new index.
        source.i2 = source.i2.b(data.a, data.a + 1);
        source.i2 = source.i2.h((Integer) data.b, 1);
        int currentIndex = data.a;
        int newIndex = (Integer) data.b;
        // Only holders between the two positions change place, so only that span has its offsets
        // recomputed. The recomputation starts from the offsets the holder at min had before the
        // move.
        int min = Math.min(currentIndex, newIndex);
        int max = Math.max(currentIndex, newIndex);
        int windowOffset = ((ConcatenatingMediaSource.MediaSourceHolder) source.Z1.get(min)).T1;
        int periodOffset = ((ConcatenatingMediaSource.MediaSourceHolder) source.Z1.get(min)).U1;
        List holders = source.Z1;
        holders.add(newIndex, holders.remove(currentIndex));

        // Each holder's offsets are the running sum of the earlier holders' window and period
        // counts. Moving index 1 to 3 recomputes positions 1 through 3.
        while (min <= max) {
          ConcatenatingMediaSource.MediaSourceHolder holder = (ConcatenatingMediaSource.MediaSourceHolder) source.Z1.get(min);
          holder.T1 = windowOffset;
          holder.U1 = periodOffset;
          windowOffset += holder.R1.p();
          periodOffset += holder.R1.i();
          min++;
        }

        source.A(data.c);
        break;
      }
      case 3: {
        ConcatenatingMediaSource.MessageData data = (ConcatenatingMediaSource.MessageData) message.obj;
        source.i2 = (ShuffleOrder) data.b;
        source.A(data.c);
        break;
      }
      case 4:
        source.B();
        break;
      case 5:
        Set callbacks = (Set) message.obj;
        source.x(callbacks);
        break;
      default:
        throw new IllegalStateException();
    }

    return true;
  }

  public ConcatMessageHandler(ConcatenatingMediaSource concatenatingMediaSource) {
    this.mediaSource = concatenatingMediaSource;
  }
}
