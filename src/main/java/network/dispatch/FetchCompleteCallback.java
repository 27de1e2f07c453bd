/*
 * One class implements many unrelated library callback interfaces, and a mode number fixed at
 * construction picks what some methods do; the static fields are preset modes. The media-side
 * methods build ExoPlayer extractors, an HLS playlist tracker, cache keys and bitrate estimates.
 * The Firebase-side methods read app and device strings from a Context, encode a PerfMetric or
 * Crashlytics report to bytes, and parse Crashlytics report JSON. A caller reaches an instance
 * through one interface, so mode matters only to the method that interface calls. Methods c, a, b,
 * e, f and g ignore mode altogether.
 */
package network.dispatch;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.trackselection.BufferSizeAdaptationBuilder;
import com.google.android.exoplayer2.trackselection.TrackBitrateEstimator;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.upstream.cache.CacheUtil;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.OptionalProvider;
import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_FilesPayload_File;
import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage;
import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Objects;
import java.util.logging.Logger;

/**
 * Mode ranges per method: h handles 0–6 and sends any other value to WAV; i handles 13–15 plus a
 * default; j handles 18–24 plus a default; apply handles 26 plus a default; d handles 28 plus a
 * default.
 */
public final class FetchCompleteCallback implements ExtractorsFactory, Id3Decoder.FramePredicate, HlsPlaylistTracker.Factory, BufferSizeAdaptationBuilder.DynamicFormatFilter, TrackBitrateEstimator, CacheKeyFactory, LibraryVersionComponent.VersionExtractor, Deferred.DeferredHandler, CrashlyticsReportJsonTransform.ObjectParser, SuccessContinuation, Transformer {
    /**
     * The mode number, not the field name, decides behaviour. For example, fetchResponseHandler
     * (28) is distinct only in d, and perfMetricDefaultA (16) only reaches default branches.
     */
    public static final FetchCompleteCallback deviceType = new FetchCompleteCallback(15);
    public static final FetchCompleteCallback fetchResponseHandler = new FetchCompleteCallback(28);
    public static final FetchCompleteCallback targetSdkVersion = new FetchCompleteCallback(13);
    public static final FetchCompleteCallback minSdkVersion = new FetchCompleteCallback(14);
    public static final FetchCompleteCallback perfMetricBytes = new FetchCompleteCallback(9);
    public static final FetchCompleteCallback perfMetricPayload = new FetchCompleteCallback(10);
    public static final FetchCompleteCallback perfMetricEncoder = new FetchCompleteCallback(11);
    public static final FetchCompleteCallback perfMetricSerialized = new FetchCompleteCallback(12);
    public static final FetchCompleteCallback perfMetricDefaultA = new FetchCompleteCallback(16);
    public static final FetchCompleteCallback perfMetricDefaultB = new FetchCompleteCallback(17);
    public static final FetchCompleteCallback jsonObjectReader = new FetchCompleteCallback(18);
    public static final FetchCompleteCallback jsonArrayReader = new FetchCompleteCallback(19);
    public static final FetchCompleteCallback jsonDefaultReader = new FetchCompleteCallback(20);
    public static final FetchCompleteCallback filesPayloadReader = new FetchCompleteCallback(21);
    public static final FetchCompleteCallback threadReader = new FetchCompleteCallback(22);
    public static final FetchCompleteCallback binaryImageReader = new FetchCompleteCallback(23);
    public static final FetchCompleteCallback jsonFallbackReaderA = new FetchCompleteCallback(24);
    public static final FetchCompleteCallback jsonFallbackReaderB = new FetchCompleteCallback(25);
    public static final FetchCompleteCallback reportBytes = new FetchCompleteCallback(26);
    public static final FetchCompleteCallback reportDefaultA = new FetchCompleteCallback(27);
    public static final FetchCompleteCallback reportDefaultB = new FetchCompleteCallback(29);
    /**
     * A value that no case names falls to each method's default branch; e.g. mode 28 in h yields a
     * WavExtractor.
     */
    public final int mode;

    public FetchCompleteCallback(int i) {
        this.mode = i;
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void g(Provider provider) {
        Deferred.DeferredHandler<Object> handler = OptionalProvider.c;
    }

    /**
     * Both branches make the same call with null, so neither mode nor obj changes the result.
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task d(Object obj) {
        switch (this.mode) {
            case 28:
                return Tasks.e(null);
            default:
                return Tasks.e(null);
        }
    }

    @Override // com.google.android.datatransport.Transformer
    public final Object apply(Object obj) {
        switch (this.mode) {
            // Mode 26 casts obj to CrashlyticsReport, passes it to
            // DataTransportCrashlyticsReportSender.c.h, and returns the resulting string's UTF-8
            // bytes.
            case 26:
                return DataTransportCrashlyticsReportSender.c.h((CrashlyticsReport) obj).getBytes(Charset.forName("UTF-8"));
            // Any other mode casts obj to PerfMetric; an object of another type fails with
            // ClassCastException.
            default:
                PerfMetric perfMetric = (PerfMetric) obj;
                Objects.requireNonNull(perfMetric);
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    int c2 = perfMetric.c();
                    // The array is sized exactly from perfMetric.c(), and the encoder is bounded
                    // to that array from offset 0 to c2.
                    byte[] bArr = new byte[c2];
                    Logger logger = CodedOutputStream.b_3;
                    CodedOutputStream.ArrayEncoder arrayEncoder = new CodedOutputStream.ArrayEncoder(bArr, 0, c2);
                    perfMetric.l(arrayEncoder);
                    // The array is returned only when w0() reports zero after l has written. Any
                    // other value throws IllegalStateException instead of handing back the array.
                    if (arrayEncoder.w0() == 0) {
                        return bArr;
                    }
                    throw new IllegalStateException("Did not write as much data as expected.");
                } catch (IOException e) {
                    throw new RuntimeException(perfMetric.p("byte array"), e);
                }
        }
    }

    /**
     * Reads one value from reader according to mode. Modes 18–20, 24 and the default delegate to
     * CrashlyticsReportJsonTransform. Modes 21–23 read a single object key by key into an
     * AutoValue builder, from beginObject to endObject, so the reader ends just past that object.
     */
    public final Object j(JsonReader reader) throws IOException {
        int fieldIndex;
        int nextInt;
        switch (this.mode) {
            case 18:
                return CrashlyticsReportJsonTransform.b(reader);
            case 19:
                return CrashlyticsReportJsonTransform.b(reader);
            case 20:
                return CrashlyticsReportJsonTransform.d(reader);
            // Mode 21 keeps "filename" as a string and Base64-decodes "contents" with flags 2 into
            // bytes; any other key is skipped.
            case 21: {
                DataEncoder encoder = CrashlyticsReportJsonTransform.a;
                AutoValue_CrashlyticsReport_FilesPayload_File.Builder builder = new AutoValue_CrashlyticsReport_FilesPayload_File.Builder();
                reader.beginObject();
                while (reader.hasNext()) {
                    String nextName = reader.nextName();
                    Objects.requireNonNull(nextName);
                    if (!nextName.equals("filename")) {
                        if (!nextName.equals("contents")) {
                            // skipValue also steps over a nested object or array, which keeps the
                            // loop aligned on the next key.
                            reader.skipValue();
                        } else {
                            builder.c(Base64.decode(reader.nextString(), 2));
                        }
                    } else {
                        builder.b(reader.nextString());
                    }
                }
                reader.endObject();
                return builder.a();
            }
            // Mode 22 uses the key's hashCode to narrow it to one candidate, then equals to
            // confirm it: "frames" maps to 0, "name" to 1, "importance" to 2. A different key with
            // a colliding hash gets -1 and is skipped.
            case 22: {
                DataEncoder encoder = CrashlyticsReportJsonTransform.a;
                AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread.Builder builder2 = new AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread.Builder();
                reader.beginObject();
                while (reader.hasNext()) {
                    String nextName2 = reader.nextName();
                    Objects.requireNonNull(nextName2);
                    int hashCode = nextName2.hashCode();
                    if (hashCode != -1266514778) {
                        if (hashCode != 3373707) {
                            if (hashCode == 2125650548 && nextName2.equals("importance")) {
                                fieldIndex = 2;
                            } else {
                                fieldIndex = -1;
                            }
                        } else if (nextName2.equals("name")) {
                            fieldIndex = 1;
                        } else {
                            fieldIndex = -1;
                        }
                    } else if (nextName2.equals("frames")) {
                        fieldIndex = 0;
                    } else {
                        fieldIndex = -1;
                    }
                    if (fieldIndex == 0) {
                        // frames is handed to CrashlyticsReportJsonTransform.c together with
                        // jsonFallbackReaderB, a mode-25 instance whose j runs the default branch.
                        builder2.c = CrashlyticsReportJsonTransform.c(reader, jsonFallbackReaderB);
                    } else if (fieldIndex == 2) {
                        nextInt = reader.nextInt();
                        builder2.b_3 = nextInt;
                    } else if (fieldIndex == 1) {
                        String nextString2 = reader.nextString();
                        Objects.requireNonNull(nextString2, "Null name");
                        builder2.a = nextString2;
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                return builder2.a();
            }
            // Mode 23 reads name as a string and size and baseAddress as longs. It Base64-decodes
            // uuid with flags 2, then builds a String from those bytes using
            // CrashlyticsReport.a_3.
            case 23: {
                DataEncoder encoder = CrashlyticsReportJsonTransform.a;
                AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage.Builder builder3 = new AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage.Builder();
                reader.beginObject();
                while (reader.hasNext()) {
                    String nextName3 = reader.nextName();
                    Objects.requireNonNull(nextName3);
                    // The String switch matches exact, case-sensitive keys; an unlisted key leaves
                    // field at -1 and goes to skipValue.
                    int field = -1;
                    switch (nextName3) {
                        case "name":
                            field = 0;
                            break;
                        case "size":
                            field = 1;
                            break;
                        case "uuid":
                            field = 2;
                            break;
                        case "baseAddress":
                            field = 3;
                            break;
                    }
                    if (field == 0) {
                        String nextString3 = reader.nextString();
                        Objects.requireNonNull(nextString3, "Null name");
                        builder3.c = nextString3;
                    } else if (field == 1) {
                        builder3.b_3 = reader.nextLong();
                    } else if (field == 2) {
                        byte[] decode2 = Base64.decode(reader.nextString(), 2);
                        builder3.d = new String(decode2, CrashlyticsReport.a_3);
                    } else if (field == 3) {
                        builder3.a = reader.nextLong();
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                return builder3.a();
            }
            // Mode 24 and any unmatched mode, including 25, make the same delegation call.
            case 24:
                return CrashlyticsReportJsonTransform.a(reader);
            default:
                return CrashlyticsReportJsonTransform.a(reader);
        }
    }

    @Override // com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker.Factory
    public final HlsPlaylistTracker c(HlsDataSourceFactory hlsDataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory hlsPlaylistParserFactory) {
        return new DefaultHlsPlaylistTracker(hlsDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory);
    }

    /**
     * Each call returns a new one-element array. Mode picks the extractor: 0 MP4, 1 Ogg, 2 AC-3, 3
     * AC-4, 4 ADTS, 5 PS, 6 TS, anything else WAV.
     */
    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] h() {
        switch (this.mode) {
            case 0:
                return new Extractor[]{new Mp4Extractor(0)};
            case 1:
                return new Extractor[]{new OggExtractor()};
            case 2:
                return new Extractor[]{new Ac3Extractor()};
            case 3:
                return new Extractor[]{new Ac4Extractor()};
            case 4:
                return new Extractor[]{new AdtsExtractor()};
            case 5:
                return new Extractor[]{new PsExtractor()};
            case 6:
                return new Extractor[]{new TsExtractor(1, new TimestampAdjuster(0L), new DefaultTsPayloadReaderFactory(0))};
            default:
                return new Extractor[]{new WavExtractor()};
        }
    }

    /**
     * Returns false for every version and frame id, whatever the arguments.
     */
    @Override // com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
    public final boolean e(int majorVersion, int id0, int id1, int id2, int id3) {
        int i = Id3Decoder.b_3;
        return false;
    }

    /**
     * Accepts every format, regardless of bitrate or availability.
     */
    @Override // com.google.android.exoplayer2.trackselection.BufferSizeAdaptationBuilder.DynamicFormatFilter
    public final boolean a(Format format, int trackBitrate, boolean isAvailable) {
        return true;
    }

    /**
     * datas and audio are not read; the result comes only from variant and video via
     * TrackSelectionUtil.b.
     */
    @Override // com.google.android.exoplayer2.trackselection.TrackBitrateEstimator
    public final int[] b(Format[] variant, List datas, MediaChunkIterator[] audio, int[] video) {
        return TrackSelectionUtil.b(variant, video);
    }

    /**
     * The key is dataSpec.g when it is non-null, otherwise a_3's toString(). So two DataSpecs with
     * null g and equal a_3 strings get the same key.
     */
    @Override // com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
    public final String f(DataSpec dataSpec) {
        CacheKeyFactory cacheKeyFactory = CacheUtil.a;
        String str = dataSpec.g;
        return str == null ? dataSpec.a_3.toString() : str;
    }

    /**
     * Every mode casts obj to Context, so a non-Context argument throws ClassCastException. An
     * empty string is returned when the value cannot be read.
     */
    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String i(Object obj) {
        String str;
        int i = this.mode;
        String str2 = "";
        switch (i) {
            // Mode 13 returns targetSdkVersion as decimal text, or empty when getApplicationInfo
            // returns null.
            case 13:
                ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
                if (applicationInfo != null) {
                    return String.valueOf(applicationInfo.targetSdkVersion);
                }
                return str2;
            case 14:
                ApplicationInfo applicationInfo2 = ((Context) obj).getApplicationInfo();
                // Mode 14 reads minSdkVersion only on API 24 and later, where that field exists.
                // Below 24, or with no ApplicationInfo, it returns empty.
                if (applicationInfo2 == null || Build.VERSION.SDK_INT < 24) {
                    return str2;
                }
                return String.valueOf(applicationInfo2.minSdkVersion);
            // Mode 15 checks features in a fixed order: TV, watch, automotive, embedded. The first
            // match wins, and a device with none of them yields empty. Automotive is tested only
            // on API 23+ and embedded only on 26+, so an API 22 device with only the automotive
            // feature yields empty.
            case 15:
                Context context = (Context) obj;
                int i2 = Build.VERSION.SDK_INT;
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    str2 = "tv";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    str2 = "watch";
                } else if (i2 >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    str2 = "auto";
                } else if (i2 >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    str2 = "embedded";
                }
                return str2;
            // Any other mode, such as 16 or 17, passes the installer package name through
            // FirebaseCommonRegistrar.a. It returns empty when getInstallerPackageName gives null.
            default:
                Context context2 = (Context) obj;
                String installerPackageName = context2.getPackageManager().getInstallerPackageName(context2.getPackageName());
                if (installerPackageName != null) {
                    str = FirebaseCommonRegistrar.a(installerPackageName);
                } else {
                    str = str2;
                }
                return str;
        }
    }
}
