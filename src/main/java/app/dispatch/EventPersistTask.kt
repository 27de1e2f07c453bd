package app.dispatch

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import callbacks.RemoteConfigCallback
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.brightcove.player.display.VideoDisplayComponent
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.brightcove.player.model.Source
import com.brightcove.player.model.Video
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.AutoValue_EventInternal
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.AutoValue_PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.club.CoachMembership
import velrato.android.common.domain.model.payment.IABPayment
import velrato.android.common.domain.model.payment.IABSubscription
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachIabInteractor
import handlers.StoreFunctions
import org.json.JSONObject
import java.util.Collections
import java.util.HashMap
import kotlin.math.min

// Callback shared by several owners; kind tells which constructor was used.
class EventPersistTask private constructor(
    val kind: Int,
    val target: Any,
    val arg1: Any?,
    val arg2: Any?
) :
    EventListener,
    SynchronizationGuard.CriticalSection<Any?>,
    SQLiteEventStore.Function<Any?, Any?>,
    Continuation<Any?, Any?>,
    AcknowledgePurchaseResponseListener {
    /**
     * Each constructor fixes kind, and every method casts target and args to the types that kind's
     * constructor stored, so a method must only run on an instance of the matching kind.
     */
    constructor(displayComponent: VideoDisplayComponent, video: Video, source: Source) : this(0, displayComponent, video, source)
    constructor(
        scheduler: DefaultScheduler,
        context: TransportContext,
        internal: EventInternal
    ) : this(1, scheduler, context, internal)

    constructor(
        eventStore: SQLiteEventStore,
        context: TransportContext,
        internal: EventInternal
    ) : this(2, eventStore, context, internal)

    constructor(
        eventStore: SQLiteEventStore,
        list: List<*>,
        context: TransportContext
    ) : this(3, eventStore, list, context)

    constructor(remoteConfig: FirebaseRemoteConfig, task: Task<*>, task1: Task<*>) : this(
        4,
        remoteConfig,
        task,
        task1
    )

    constructor(
        interactor: CoachIabInteractor,
        purchase: Purchase,
        listener: CoachIabInteractor.PurchaseSuccessListener?
    ) : this(5, interactor, purchase, listener)

    override fun apply(obj: Any?): Any? {
        return when (kind) {
            2 -> {
                target as SQLiteEventStore
                arg1 as TransportContext
                arg2 as EventInternal
                val rowId: Long
                val sQLiteDatabase = obj as SQLiteDatabase
                // Database size is page_count × page_size, e.g. 2560 pages × 4096 bytes =
                // 10,485,760 bytes; at or above the R1.e() limit nothing is written and -1 is
                // returned instead of a row id.
                if (target.b().compileStatement("PRAGMA page_count").simpleQueryForLong() * target.b().compileStatement(
                        "PRAGMA page_size"
                    ).simpleQueryForLong() >= target.R1.e()
                ) rowId =
                    -1 else {
                    val existingContextId = target.c(sQLiteDatabase, arg1)
                    // Each transport context is stored once: an existing row id is reused,
                    // otherwise insert returns the new row's id.
                    val contextId = if (existingContextId != null) existingContextId else {
                        val contentValues = ContentValues()
                        contentValues.put("backend_name", arg1.b())
                        contentValues.put(
                            "priority",
                            PriorityMapping.a(arg1.d())
                        )
                        contentValues.put("next_request_ms", Integer.valueOf(0))
                        // Extras are optional bytes kept as Base64 text with default flags; the
                        // column stays null when there are none.
                        if (arg1.c() != null) {
                            contentValues.put(
                                "extras",
                                Base64.encodeToString(
                                    arg1.c(),
                                    0
                                )
                            )
                        }
                        sQLiteDatabase.insert("transport_contexts", null, contentValues)
                    }
                    val maxBlobSize = target.R1.d()
                    val payloadBytes = arg2.d().b
                    // Payloads up to R1.d() bytes live in the events row; larger ones leave an
                    // empty payload there and are split into event_payloads.
                    val isInline = payloadBytes.size <= maxBlobSize
                    val contentValues2 = ContentValues()
                    contentValues2.put("context_id", contextId)
                    contentValues2.put("transport_name", arg2.g())
                    contentValues2.put("timestamp_ms", arg2.e())
                    contentValues2.put("uptime_ms", arg2.h())
                    contentValues2.put("payload_encoding", arg2.d().encoding.name)
                    contentValues2.put("code", arg2.c())
                    contentValues2.put("num_attempts", Integer.valueOf(0))
                    contentValues2.put("inline", isInline)
                    contentValues2.put("payload", if (isInline) payloadBytes else ByteArray(0))
                    val insert = sQLiteDatabase.insert("events", null, contentValues2)
                    // Payloads above the row limit are stored in numbered chunks
                    if (!isInline) {
                        var i = 1
                        // Chunk count rounds up: 250 bytes with a 100-byte limit gives 3 chunks,
                        // [0,100), [100,200) and [200,250), with sequence_num 1 to 3 so reads can
                        // reassemble them in order.
                        val ceil = Math.ceil(payloadBytes.size.toDouble() / maxBlobSize.toDouble()).toInt()
                        while (i <= ceil) {
                            val copyOfRange =
                                payloadBytes.copyOfRange((i - 1) * maxBlobSize, min(
                                    i * maxBlobSize,
                                    payloadBytes.size
                                )
                                )
                            val contentValues3 = ContentValues()
                            contentValues3.put("event_id", insert)
                            contentValues3.put("sequence_num", Integer.valueOf(i))
                            contentValues3.put("bytes", copyOfRange)
                            sQLiteDatabase.insert("event_payloads", null, contentValues3)
                            i++
                        }
                    }
                    // One event_metadata row per metadata entry, all keyed to the new event id.
                    for (entry in Collections.unmodifiableMap(arg2.b())) {
                        val contentValues4 = ContentValues()
                        contentValues4.put("event_id", insert)
                        contentValues4.put("name", entry.key)
                        contentValues4.put("value", entry.value)
                        sQLiteDatabase.insert("event_metadata", null, contentValues4)
                    }
                    rowId = insert
                }
                rowId
            }
            else -> {
                // The list constructor (kind 3) lands here: each cursor row becomes a
                // PersistedEvent appended to arg1 under context arg2.
                target as SQLiteEventStore
                arg1 as MutableList<PersistedEvent>
                arg2 as TransportContext
                val cursor = obj as Cursor
                val defaultEncoding = SQLiteEventStore.S1
                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    // Columns are read by position: 0 id, 1 transport name, 2 timestamp, 3 uptime,
                    // 4 encoding, 5 inline payload, 6 code, 7 inline flag; the query must select
                    // them in this order.
                    val isInline = cursor.getInt(7) != 0
                    val builder = AutoValue_EventInternal.Builder()
                    builder.f = HashMap()
                    builder.f(cursor.getString(1))
                    builder.e(cursor.getLong(2))
                    builder.g(cursor.getLong(3))
                    if (isInline) {
                        val string = cursor.getString(4)
                        // A null encoding column falls back to SQLiteEventStore.S1.
                        builder.d(
                            EncodedPayload(
                                if (string == null) defaultEncoding else Encoding(string),
                                cursor.getBlob(5)
                            )
                        )
                    } else {
                        val string2 = cursor.getString(4)
                        // Non-inline payloads are rebuilt from event_payloads ordered by
                        // sequence_num, the same order the chunks were written in.
                        builder.d(
                            EncodedPayload(
                                if (string2 == null) defaultEncoding else Encoding(string2),
                                SQLiteEventStore.f(
                                    target.b().query(
                                        "event_payloads",
                                        arrayOf("bytes"),
                                        "event_id = ?",
                                        arrayOf(eventId.toString()),
                                        null,
                                        null,
                                        "sequence_num"
                                    ),
                                    StoreFunctions.readPayloadBytes
                                ) as ByteArray
                            )
                        )
                    }
                    // A null code column leaves the code unset rather than 0.
                    if (!cursor.isNull(6)) builder.code = cursor.getInt(6)
                    val internal = builder.b()
                    arg1.add(
                        AutoValue_PersistedEvent(
                            eventId,
                            arg2,
                            internal
                        )
                    )
                }
                null
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        target as FirebaseRemoteConfig
        arg1 as Task<*>
        arg2 as Task<*>
        // Activation needs a successful fetch that produced a container; if the active task also
        // succeeded and its container has the same c, nothing changes and the result is false.
        return if (arg1.o() && arg1.k() != null) {
            val forRemote = arg1.k() as ConfigContainer
            if (arg2.o()) {
                val container = arg2.k() as ConfigContainer?
                if (container != null && forRemote.c == container.c) {
                    return Tasks.e(false)
                }
            }
            // Otherwise the fetched container goes to d.c, and the chained task is what this
            // continuation returns.
            target.d.c(forRemote).h(
                target.b,
                RemoteConfigCallback(target, 1)
            )
        } else Tasks.e(
            false
        )
    }

    override fun execute(): Any? {
        target as DefaultScheduler
        arg1 as TransportContext
        arg2 as EventInternal
        // Runs inside the synchronization guard; d is called before a for the same context.
        target.d.P1(arg1, arg2)
        target.a.a(arg1, 1)
        return null
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        target as CoachIabInteractor
        arg1 as Purchase
        arg2 as CoachIabInteractor.PurchaseSuccessListener?
        when (val responseCode = billingResult.responseCode) {
            // These codes are dropped silently: nothing is logged and the listener is not called.
            BillingClient.BillingResponseCode.USER_CANCELED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
            }
            BillingClient.BillingResponseCode.ERROR,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                // Hard billing failures log the code, purchase JSON and SKUs, record a throwable,
                // and pass the code to the listener if there is one.
                Logger.logWithTag(responseCode.toString(), "Response Code")
                Logger.logWithTag(arg1.originalJson, "OriginalJson")
                Logger.logWithTag(arg1.skus.toString(), "Skus")
                val th = Throwable("Billing Error!")
                Logger.recordThrowable(th)
                arg2?.onPurchaseError(responseCode, arg1)
            }
            else -> {
                // Every other code, including OK, is treated as success.
                val jSONObject = JSONObject(arg1.originalJson)
                val sb = StringBuilder()
                // developerPayload becomes the coaching-membership prefix followed by the user's
                // club id, replacing any value already in the purchase JSON.
                sb.append(IABSubscription.SIGNATURE_PREFIX_COACHING_MEMBERSHIP_SUBSCRIPTION)
                sb.append(target.userDetails.clubId)
                jSONObject.put("developerPayload", sb.toString())
                val iABPayment =
                    IABPayment("coach.coach_membership_payment_data", jSONObject.toString())
                Logger.logWithDefaultTag("Purchase successful : $iABPayment")
                target.paymentDataMapper.savePayment(iABPayment)
                Logger.logWithDefaultTag("Purchase successful : $arg1")
                // Fails if the interactor was never injected
                target.coachMembershipInteractor
                // Only the first SKU is matched, and an empty SKU list throws here; an SKU
                // matching no type falls back to FREE.
                val type = arg1.skus.first()
                val values = CoachMembership.Type.values()
                var i = 0
                var coachMembershipType: CoachMembership.Type
                while (true) {
                    if (i >= values.size) {
                        coachMembershipType = CoachMembership.Type.FREE
                        break
                    }
                    coachMembershipType = values[i]
                    if (coachMembershipType.androidTechnicalName == type) break else i++
                }
                VelratoAppBase.prefs.putString("primary_club.coach_app_membership_type", coachMembershipType.androidTechnicalName)
                VelratoAppBase.prefs.putString("primary_club.coach_app_membership_tier", coachMembershipType.simpleName)
                VelratoAppBase.prefs.putInt("primary_club.coach_app_membership_max_clients", coachMembershipType.maxClients)
                arg2?.onPurchaseAcknowledged(arg1)
            }
        }
    }

    override fun processEvent(event: Event) {
        target as VideoDisplayComponent
        arg1 as Video
        arg2 as Source
        // Forwards the player event with the video and source captured at construction.
        VideoDisplayComponent.f(target, arg1, arg2, event)
    }
}
