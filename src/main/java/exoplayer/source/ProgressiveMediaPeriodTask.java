/*
 * Runs one of two deferred steps for a ProgressiveMediaPeriod, chosen by the kind given at
 * construction. Kind 0 finishes preparation once a seek map exists and every sample queue has a
 * format. It builds one track group per queue, flags audio and video tracks, and merges ICY header
 * metadata and bitrate into formats. It then records a duration and a data type, stores the
 * prepared state and calls the callback's r. Any other kind calls the callback's m with the period
 * unless x2 is set.
 */
package exoplayer.source;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.ProgressiveMediaPeriod;
import com.google.android.exoplayer2.source.SampleQueue;
import com.google.android.exoplayer2.source.SequenceableLoader;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.util.ConditionVariable;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.Objects;

public final class ProgressiveMediaPeriodTask
    implements Runnable {
  public final int kind;

  public final ProgressiveMediaPeriod period;

  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        ProgressiveMediaPeriod period = this.period;
        SeekMap seekMap = period.d2;
        // Preparation is skipped when x2 is set, when i2 is already true, when h2 is false or when
        // there is no seek map. Because i2 is set once preparation finishes, these checks keep it
        // from running twice.
        if (!period.x2) {
          if (!period.i2) {
            if (period.h2) {
              if (seekMap != null) {
                SampleQueue[] queues = period.f2;
                int queueCount = queues.length;

                // Every queue needs a known format before the tracks can be built.
                for(int queueIndex = 0; queueIndex < queueCount; queueIndex++) {
                  if (queues[queueIndex].n() == null) {
                    // Returning here leaves i2 false, so a later run of kind 0 repeats all of
                    // these checks.
                    return;
                  }
                }

                ConditionVariable condition = period.Y1;
                synchronized(condition){
                  // Clears the condition variable's flag under its own lock before the tracks are
                  // set up.
                  condition.a = false;
                }

                int trackCount = period.f2.length;
                TrackGroup[] groups = new TrackGroup[trackCount];
                boolean[] trackFlags = new boolean[trackCount];
                period.q2 = seekMap.i();

                for(int track = 0; track < trackCount; track++) {
                  Format format = period.f2[track].n();
                  String mimeType = format.W1;
                  boolean isAudio = MimeTypes.h(mimeType);
                  boolean isAudioVideo;
                  // A track counts as audio-video when MimeTypes.h or MimeTypes.j accepts its MIME
                  // type. k2 is OR-ed with each result, so it ends true if any track qualifies.
                  if (!isAudio && !MimeTypes.j(mimeType)) {
                    isAudioVideo = false;
                  } else {
                    isAudioVideo = true;
                  }

                  trackFlags[track] = isAudioVideo;
                  period.k2 |= isAudioVideo;
                  IcyHeaders icyHeaders = period.e2;
                  if (icyHeaders != null) {
                    // ICY headers are attached to audio tracks and to tracks whose g2 entry has b
                    // set. They are appended to existing metadata, or put into a new Metadata when
                    // the format has none.
                    if (isAudio || period.g2[track].b) {
                      Metadata metadata = format.U1;
                      if (metadata == null) {
                        metadata = new Metadata(icyHeaders);
                      } else {
                        metadata = metadata.a(icyHeaders);
                      }

                      format = format.e(metadata);
                    }

                    // An audio format whose S1 is -1 is rebuilt with the header's a_3 in the fifth
                    // constructor argument, unless a_3 is also -1. The other arguments come from
                    // the existing format.
                    if (isAudio && format.S1 == -1) {
                      int bitrate = icyHeaders.a_3;
                      if (bitrate != -1) {
                        format = new Format(format.a_3, format.b, format.Q1, format.R1, bitrate, format.T1, format.U1, format.V1, format.W1, format.X1, format.Y1, format.Z1, format.a2, format.b2, format.c2, format.d2, format.e2, format.f2, format.h2, format.g2, format.i2, format.j2, format.k2, format.l2, format.m2, format.n2, format.o2, format.p2
                        );
                      }
                    }
                  }

                  groups[track] = new TrackGroup(format);
                }

                int dataType;
                // The seek-map value just stored in q2, together with r2, decides between data
                // type 7 and 1.
                if (period.r2 == -1L && seekMap.i() == -9223372036854775807L) {
                  dataType = 7;
                } else {
                  dataType = 1;
                }

                period.l2 = dataType;
                // The prepared state bundles the seek map, the track groups and the audio-video
                // flags, and index k in each array describes sample queue k.
                period.j2 = new ProgressiveMediaPeriod.PreparedState(seekMap, new TrackGroupArray(groups), trackFlags);
                period.i2 = true;
                // S1.h receives the value stored in q2 and the seek map's h() before the
                // callback's r is invoked with this period.
                period.S1.h(period.q2, seekMap.h());
                MediaPeriod.Callback callback = period.c2;
                // If no callback has been set, requireNonNull throws NullPointerException instead
                // of skipping the notification.
                Objects.requireNonNull(callback);
                callback.r(period);
              }
            }
          }
        }
        break;
      }
      default: {
        ProgressiveMediaPeriod period = this.period;
        // Calls the callback's m only while x2 is clear, with the same null check on the callback.
        if (!period.x2) {
          SequenceableLoader.Callback callback = period.c2;
          Objects.requireNonNull(callback);
          callback.m(period);
        }
      }
    }
  }

  public ProgressiveMediaPeriodTask(ProgressiveMediaPeriod progressiveMediaPeriod, int i) {
    this.kind = i;
    this.period = progressiveMediaPeriod;
  }
}
