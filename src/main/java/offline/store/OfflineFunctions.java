/*
 * Packs many small callbacks into one class. Each object holds only a mode number, and each
 * interface method switches on that mode, so one instance can act as an RxJava function, a
 * SQLiteEventStore database or cursor function, a DRM or player listener invocation, an extractor
 * factory, an ID3 frame predicate or a schedule callback. The static instances are preset modes
 * that can be shared, since mode is their only state. A mode matters only to the method whose
 * switch lists it; in every other method it takes that method's default branch.
 */
package offline.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.brightcove.player.data.Optional;
import com.brightcove.player.edge.AbstractOfflineCatalog;
import com.brightcove.player.mediacontroller.TimedThumbnailFilter;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.AutoValue_TransportContext;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.retries.RetryStrategy;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.EventDispatcher;

import app.layout.listeners.ListValidator;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OfflineFunctions implements Function,TimedThumbnailFilter,RetryStrategy,TransportScheduleCallback,SQLiteEventStore.Function,BasePlayer.ListenerInvocation, EventDispatcher.Event, ExtractorsFactory, Id3Decoder.FramePredicate {
    /**
     * Set once at construction. The same number can lead to unrelated behaviour in different
     * methods: for example, 13 calls onDrmSessionAcquired in c but onPositionDiscontinuity(1) in
     * f.
     */
    public final int mode;

    public static final OfflineFunctions threadRecordFunction=new OfflineFunctions(0);

    public static final OfflineFunctions catalogFunction=new OfflineFunctions(1);
    public static final OfflineFunctions transportFunction=new OfflineFunctions(2);
    public static final OfflineFunctions playerFunction=new OfflineFunctions(4);
    public static final OfflineFunctions cursorFunction=new OfflineFunctions(5);
    public static final OfflineFunctions blobFunction=new OfflineFunctions(6);
    public static final OfflineFunctions thumbnailFunction=new OfflineFunctions(7);

    public static final OfflineFunctions listenerFunction=new OfflineFunctions(8);

    public static final OfflineFunctions contextFunction=new OfflineFunctions(9);

    public static final OfflineFunctions eventFunction=new OfflineFunctions(10);
    public static final OfflineFunctions cursorCheckFunction=new OfflineFunctions(11);
    public static final OfflineFunctions idFunction=new OfflineFunctions(12);
    public static final OfflineFunctions drmFunction=new OfflineFunctions(13);
    public static final OfflineFunctions drmRestoreFunction=new OfflineFunctions(15);
    public static final OfflineFunctions drmLoadFunction=new OfflineFunctions(16);
    public static final OfflineFunctions drmReleaseFunction=new OfflineFunctions(17);
    public static final OfflineFunctions drmRestoreFunction2=new OfflineFunctions(18);
    public static final OfflineFunctions drmAcquireFunction=new OfflineFunctions(19);
    public static final OfflineFunctions discontinuityFunction=new OfflineFunctions(20);
    public static final OfflineFunctions seekFunction=new OfflineFunctions(21);

    public static final OfflineFunctions discontinuityZeroFunction=new OfflineFunctions(22);

    public static final OfflineFunctions seekDefaultFunction=new OfflineFunctions(23);
    /**
     * Mode 28 is not among the extractor cases, so h gives this instance the fragmented MP4
     * default.
     */
    public static final OfflineFunctions extractorFunction=new OfflineFunctions(28);


    @Override
    public Extractor[] h() {
        Extractor[] extractorArr;
        // Each call builds a new one-element array. Modes 24 to 27 pick the AMR, FLV, Matroska and
        // MP3 extractors, and every other mode, such as 28, gets a FragmentedMp4Extractor built
        // with zero flags, null arguments and an empty list.
        switch (mode) {
            case 24:
                extractorArr = new Extractor[1];
                extractorArr[0] = new AmrExtractor();
                break;
            case 25:
                extractorArr = new Extractor[1];
                extractorArr[0] = new FlvExtractor();
                break;
            case 26:
                extractorArr = new Extractor[1];
                extractorArr[0] = new MatroskaExtractor(0);
                break;
            case 27:
                extractorArr = new Extractor[1];
                extractorArr[0] = new Mp3Extractor(0, -9223372036854775807L);
                break;
            default:
                extractorArr = new Extractor[1];
                extractorArr[0] = new FragmentedMp4Extractor(0, null, null, null, Collections.emptyList(), null);
                break;
        }
        return extractorArr;
    }

    @Override
    public void c(Object obj) {
        // Modes 15 and 18 both call onDrmKeysRestored, 16 calls onDrmKeysLoaded and 17 calls
        // onDrmSessionReleased; any other mode, including 19, calls onDrmSessionAcquired. The
        // argument must be a DefaultDrmSessionEventListener.
        switch (this.mode) {
            case 15:
                ((DefaultDrmSessionEventListener)obj).onDrmKeysRestored();
                return;
            case 16:
                ((DefaultDrmSessionEventListener)obj).onDrmKeysLoaded();
                return;
            case 17:
                ((DefaultDrmSessionEventListener)obj).onDrmSessionReleased();
                return;
            case 18:
                ((DefaultDrmSessionEventListener)obj).onDrmKeysRestored();
                return;
            default:
                DefaultDrmSessionEventListener defaultDrmSessionEventListener = (DefaultDrmSessionEventListener) obj;
                defaultDrmSessionEventListener.onDrmSessionAcquired();
                return;
        }
    }


    @Override
    public List filter(List list) {
        // Returns the same list object it received, after passing it to ListValidator.validate;
        // this method makes no copy.
        ListValidator.validate(list);
        return list;
    }


    @Override
    public Object apply(Object obj) {
        byte[] extras;
        long j;
        // Modes 2, 3, 4 and 12, and any other mode not listed, reach the default branch that joins
        // blobs.
        switch (mode) {
            case 0:
                return AbstractOfflineCatalog.a((Optional) obj);
            case 1:
                return AbstractOfflineCatalog.n((Optional) obj);

            case 5: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // The join with events keeps only contexts that have at least one event, and
                // DISTINCT collapses repeats. The column order (0 _id, 1 backend_name, 2 priority,
                // 3 extras) is the one mode 9 reads, so it must stay in step with that branch.
                Cursor rawQuery = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                Encoding encoding = SQLiteEventStore.S1;
                // contextFunction is mode 9 of this class, which turns each cursor row into a
                // TransportContext.
                return (List) SQLiteEventStore.f(rawQuery, contextFunction);
            }
            case 6: {
                Throwable error = (Throwable) obj;
                Encoding encoding = SQLiteEventStore.S1;
                // Rethrows the given Throwable as the cause of a SynchronizationException, so this
                // mode never returns normally.
                throw new SynchronizationException("Timed out while trying to open db.", error);
            }
            case 7: {
                Cursor cursor2 = (Cursor) obj;
                Encoding encoding = SQLiteEventStore.S1;
                // Reads only the first column of the first row. An empty cursor yields 0 rather
                // than null, unlike mode 10.
                if (cursor2.moveToNext()) {
                    j = cursor2.getLong(0);
                } else {
                    j = 0;
                }
                return Long.valueOf(j);
            }
            case 8: {
                Throwable error = (Throwable) obj;
                Encoding encoding = SQLiteEventStore.S1;
                // Same pattern as mode 6, with a message about acquiring the lock.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", error);
            }
            case 9:
                Cursor cursor3 = (Cursor) obj;
                Encoding encoding2 = SQLiteEventStore.S1;
                ArrayList contexts = new ArrayList();
                // Builds one TransportContext per row. backend_name is passed to b, the priority
                // integer is mapped through PriorityMapping.b before it reaches c, and extras is
                // written straight into the AutoValue builder's field, so TransportContext.a()
                // must return that concrete builder or the cast fails.
                while (cursor3.moveToNext()) {
                    TransportContext.Builder builder = TransportContext.a();
                    builder.b(cursor3.getString(1));
                    builder.c(PriorityMapping.b(cursor3.getInt(2)));
                    String string = cursor3.getString(3);
                    // A NULL extras column leaves the extras null rather than an empty array.
                    if (string == null) {
                        extras = null;
                    } else {
                        // Flag 0 is Base64's default mode; text that is not valid Base64 throws
                        // IllegalArgumentException.
                        extras = Base64.decode(string, 0);
                    }
                    ((AutoValue_TransportContext.Builder) builder).b_3 = extras;
                    contexts.add(builder.a());
                }
                return contexts;
            case 10:
                Cursor cursor4 = (Cursor) obj;
                Encoding encoding3 = SQLiteEventStore.S1;
                Long rowId;
                // Returns the first column of the first row as a Long, or null when the cursor is
                // empty, so callers can tell "no row" from an id of 0.
                if (cursor4.moveToNext()) {
                    rowId = Long.valueOf(cursor4.getLong(0));
                } else {
                    rowId = null;
                }
                return rowId;
            case 11:

                // Reports, as a Boolean, whether the cursor has at least one row; doing so moves
                // the cursor forward by one.
                return ((Cursor) obj).moveToNext();
            default:
                Cursor cursor5 = (Cursor) obj;
                Encoding encoding4 = SQLiteEventStore.S1;
                // Works in two passes. The first collects each row's blob and sums the lengths;
                // the second copies the blobs back to back into one array of exactly that size.
                // For blobs of 3 and 5 bytes the result has 8 bytes, with the second blob starting
                // at offset 3; an empty cursor gives a zero-length array.
                ArrayList chunks = new ArrayList();
                // The total is an int, so the combined size of all blobs has to fit within
                // Integer.MAX_VALUE.
                int i = 0;
                while (cursor5.moveToNext()) {
                    byte[] blob = cursor5.getBlob(0);
                    chunks.add(blob);
                    i += blob.length;
                }
                byte[] bytes = new byte[i];
                int i2 = 0;
                for (int i3 = 0; i3 < chunks.size(); i3++) {
                    byte[] chunk = (byte[]) chunks.get(i3);
                    System.arraycopy(chunk, 0, bytes, i2, chunk.length);
                    i2 += chunk.length;
                }
                return bytes;
        }
    }

    @Override
    public void f(Player.EventListener metadataAdapter) {
        // Modes 13 and 20 call onPositionDiscontinuity(1) and mode 22 calls
        // onPositionDiscontinuity(0); mode 21, mode 23 and any other mode call onSeekProcessed.
        switch (this.mode) {
            case 13:
                metadataAdapter.onPositionDiscontinuity(1);
                return;
            case 20:
                TrackSelectionArray trackSelectionArray = CastPlayer.x;
                metadataAdapter.onPositionDiscontinuity(1);
                return;
            case 21:
                metadataAdapter.onSeekProcessed();
                return;
            case 22:
                TrackSelectionArray trackSelectionArray2 = CastPlayer.x;
                metadataAdapter.onPositionDiscontinuity(0);
                return;
            default:
                metadataAdapter.onSeekProcessed();
                return;
        }
    }


    public OfflineFunctions(int i) {
        this.mode = i;
    }

    /**
     * Ignores its argument, so a null outcome and an exception are dropped alike.
     */
    @Override
    public void d(Exception exc) {
    }

    @Override
    public boolean e(int i, int i2, int i3, int i4, int i5) {
        Id3Decoder.FramePredicate framePredicate = Mp3Extractor.q;
        // Accepts two fixed four-byte frame ids; when the first argument is 2, the last byte is
        // not checked. For example, e(2, 67, 79, 77, 0) is true, while e(3, 67, 79, 77, 0) is
        // false because the fourth byte must then be 77.
        return i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)
                || i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2);
    }
}
