/*
 * Reads and writes ReportRequestBody as a JSON object with three required string fields, using one
 * String adapter for all of them. Reading walks the object's keys, matches them by index against
 * options, and skips unknown keys. It rejects an explicit null as soon as it is read. After the
 * object closes, it rejects any field that never appeared. Writing emits all three keys in a fixed
 * order and refuses a null body.
 */
package velrato.android.common.domain.api.report.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ReportRequestBody>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("report_type", "reported_subject_id", "report_reason")

    /**
     * One non-null String adapter with no qualifier annotations is shared by all three fields.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "report_type")

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") 
    override fun fromJson(reader: JsonReader): ReportRequestBody {
        var reportType: String? = null
        var reportedSubjectId: String? = null
        var reportReason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the order of options: 0 is report_type, 1 is reported_subject_id and
            // 2 is report_reason; -1 means a key not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    reportType = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here, which is separate from the missing-key
                    // checks after the loop.
                    if (reportType == null) {
                        throw Util.unexpectedNull("report_type", "report_type", reader)
                    }
                }
                1 -> {
                    reportedSubjectId = stringAdapter.fromJson(reader)
                    if (reportedSubjectId == null) {
                        throw Util.unexpectedNull("reported_subject_id", "reported_subject_id",
                                reader)
                    }
                }
                2 -> {
                    reportReason = stringAdapter.fromJson(reader)
                    if (reportReason == null) {
                        throw Util.unexpectedNull("report_reason", "report_reason", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its local null, so {"report_type":"spam"} passes this
        // check and fails on reported_subject_id.
        if (reportType == null) {
            throw Util.missingProperty("report_type", "report_type", reader)
        }
        if (reportedSubjectId == null) {
            throw Util.missingProperty("reported_subject_id",
                          "reported_subject_id", reader)
        }
        if (reportReason == null) {
            throw Util.missingProperty("report_reason", "report_reason", reader)
        }
        return ReportRequestBody(
            reportType,
            reportedSubjectId,
            reportReason)
    }

    override fun toJson(writer: JsonWriter, value_: ReportRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, whatever order they were read in.
        writer.beginObject()
        writer.name("report_type")
        stringAdapter.toJson(writer, value_.report_type)
        writer.name("reported_subject_id")
        stringAdapter.toJson(writer, value_.reported_subject_id)
        writer.name("report_reason")
        stringAdapter.toJson(writer, value_.report_reason)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReportRequestBody)"
}
