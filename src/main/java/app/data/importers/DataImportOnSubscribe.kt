/*
 * Adapts five separate tasks to an RxJava Single: each public constructor stores a kind code with
 * its target and argument, and call switches on that code when the Single is subscribed. Kind 0
 * reads one contact's details through a chain of content resolver queries. Kind 1 resolves a
 * downloaded video file to a Uri. Kind 2 runs a coroutine insert synchronously. Kind 3 sends a QR
 * code request and hands the subscriber to that request's result actions, and kind 4 invokes a
 * string callback. Results are cast unchecked to T, so the caller's T must match the value the
 * chosen kind emits.
 */
package app.data.importers

import rx.functions.Action1
import android.net.Uri
import android.provider.ContactsContract
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.contact.ContactRetriever
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.widget.video.activity.model.LocalUriRetrieveInteractor
import velrato.android.virtuagym.domain.api.qrcode.request.QrCodeApiRequestPut
import velrato.android.virtuagym.presentation.screen.scanner.JsonQrContentInteractor
import velrato.android.virtuagym.presentation.screen.scanner.JsonQrContentInteractorInsertScannedContentClosure1x1
import velrato.android.virtuagym.presentation.screen.scanner.model.QrContentJsonModel
import velrato.android.virtuagym.presentation.screen.scanner.result.QrScannerLfConnectDelegate
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject
import scanner.result.QrLfConnectAction
import rx.Single
import rx.SingleSubscriber
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The primary constructor is private, so kind is only ever 0 to 4, and target and argument always
 * have the types that call's branch for that kind casts them to.
 */
class DataImportOnSubscribe<T> private constructor(private val kind: Int, private val target: Any, private val argument: Any) : Single.OnSubscribe<T> {

    /**
     * Each public constructor fixes the kind code for its pair of types; for example, a
     * ContactRetriever with a Uri always yields kind 0.
     */
    constructor(target: ContactRetriever, uri: Uri) : this(0, target, uri)

    constructor(target: LocalUriRetrieveInteractor, info: ActivityInfo) : this(1, target, info)

    constructor(target: JsonQrContentInteractor, model: QrContentJsonModel) : this(2, target, model)

    constructor(target: String, delegate: QrScannerLfConnectDelegate) : this(3, target, delegate)

    constructor(target: Function1<String, Unit>, s: String) : this(4, target, s)

    override fun call(subscriber: SingleSubscriber<in T>) {
        when (kind) {
            0 -> {
                val target = target as ContactRetriever
                val uri = argument as Uri
                // The entry starts empty, and each query below fills only the fields it finds, so
                // a missing row leaves that field unset instead of failing the Single.
                val addressBookEntry = ContactRetriever.ContactDetails()

                target.contentResolver?.let {
                    it.query(uri, null, null, null, null)!!.run {
                        // Only the first row of the lookup is read; its id scopes every later
                        // query to this contact.
                        if (moveToFirst()) {
                            addressBookEntry.contactId = target.getColumnString(this, ContactsContract.Contacts._ID)

                            // Add some default data, should be overwritten later on
                            addressBookEntry.firstName = target.getColumnString(this, ContactsContract.Contacts.DISPLAY_NAME)
                        }
                        close()
                    }
                }

                // If the Uri matched no row or there is no resolver, the id stays null, every
                // detail query is skipped, and the entry is emitted with nothing set.
                addressBookEntry.contactId?.let { contactId ->
                    // Retrieve first and last name
                    target.contentResolver?.let {
                        // For the structured name mimetype, data2 and data3 are the given and
                        // family name columns, so rows with neither are excluded; a matching row
                        // replaces the display-name first name.
                        it.query(
                            ContactsContract.Data.CONTENT_URI,
                            arrayOf(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME),
                            target.buildContactIdSelection(contactId) + "  AND mimetype = ? AND ( data2 IS NOT NULL OR  data3 IS NOT NULL )",
                            arrayOf(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE),
                            null
                        )!!.run {
                            if (moveToFirst()) {
                                addressBookEntry.firstName = target.getColumnString(this, ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)
                                addressBookEntry.lastName = target.getColumnString(this, ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)
                            }
                            close()
                        }
                    }

                    // Retrieve phone number
                    target.contentResolver?.let {
                        // Only mobile, main and home numbers qualify, and the CASE ranks mobile 1,
                        // main 2 and home 3. Because only the first row is read, a contact with
                        // both a home and a mobile number gets the mobile one.
                        it.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE),

                            target.buildContactIdSelection(contactId) + " AND " + ContactsContract.CommonDataKinds.Phone.NUMBER + " IS NOT NULL AND (" + ContactsContract.CommonDataKinds.Phone.TYPE
                                    + " = " + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE + " OR " + ContactsContract.CommonDataKinds.Phone.TYPE + " = " + ContactsContract.CommonDataKinds.Phone.TYPE_MAIN
                                    + " OR " + ContactsContract.CommonDataKinds.Phone.TYPE + " = " + ContactsContract.CommonDataKinds.Phone.TYPE_HOME + " )",
                            null,
                            "CASE " + ContactsContract.CommonDataKinds.Phone.TYPE + " "
                                    + " WHEN " + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
                                    + " THEN 1 WHEN " + ContactsContract.CommonDataKinds.Phone.TYPE_MAIN
                                    + " THEN 2 ELSE 3 END" + ", " + ContactsContract.CommonDataKinds.Phone.TYPE + " ASC",
                        )!!.run {
                            if (moveToFirst()) {
                                addressBookEntry.phoneMobile = target.getColumnString(this, ContactsContract.CommonDataKinds.Phone.NUMBER)
                            }
                            close()
                        }
                    }

                    // Retrieve email
                    target.contentResolver?.let {
                        // Sorting by type ascending and reading only the first row picks the
                        // address with the lowest numeric email type code.
                        it.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, arrayOf(ContactsContract.CommonDataKinds.Email.ADDRESS, ContactsContract.CommonDataKinds.Email.TYPE),
                            target.buildContactIdSelection(contactId) + " AND " + ContactsContract.CommonDataKinds.Email.ADDRESS + " IS NOT NULL",
                            null,
                            ContactsContract.CommonDataKinds.Email.TYPE + " ASC",
                        )!!.run {
                            if (moveToFirst()) {
                                addressBookEntry.email = target.getColumnString(this, ContactsContract.CommonDataKinds.Email.ADDRESS)
                            }
                            close()
                        }
                    }

                    // Retrieve address data
                    target.contentResolver?.let {
                        // Work addresses are excluded, and the remaining rows come in ascending
                        // type order.
                        it.query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
                            arrayOf(
                                ContactsContract.CommonDataKinds.StructuredPostal.STREET,
                                ContactsContract.CommonDataKinds.StructuredPostal.CITY,
                                ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE,
                                ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
                            ),
                            target.buildContactIdSelection(contactId) + " AND " + ContactsContract.CommonDataKinds.StructuredPostal.TYPE + " != "
                                    + ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK,
                            null,
                            ContactsContract.CommonDataKinds.StructuredPostal.TYPE + " ASC",
                        )!!.run {
                            // moveToNext starts from before the first row and each row overwrites
                            // all three fields, so the result is the first home row if one exists,
                            // otherwise the last row read.
                            while (this.moveToNext()) {
                                addressBookEntry.streetName = target.getColumnString(this, ContactsContract.CommonDataKinds.StructuredPostal.STREET)
                                addressBookEntry.city = target.getColumnString(this, ContactsContract.CommonDataKinds.StructuredPostal.CITY)
                                addressBookEntry.zipCode = target.getColumnString(this, ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE)

                                val typeIndex = getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.TYPE)
                                val type = getInt(typeIndex)
                                if ( type == ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME ) {
                                    // Stop immediately if we find a HOME TYPE
                                    break
                                }
                            }

                            close()
                        }
                    }

                    target.contentResolver?.let { resolver ->
                        // Retrieve birthday
                        resolver.query(
                            ContactsContract.Data.CONTENT_URI,
                            arrayOf(ContactsContract.CommonDataKinds.Event.START_DATE),
                            target.buildContactIdSelection(
                                contactId
                            ) + " AND mimetype = ? AND " + ContactsContract.CommonDataKinds.Event.TYPE + " = " + ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY + " AND " + ContactsContract.CommonDataKinds.Event.START_DATE + " IS NOT NULL",
                            arrayOf(ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE),
                            null,
                        )!!.run {
                            if (moveToFirst()) {
                                val birthDateString = target.getColumnString(this, ContactsContract.CommonDataKinds.Event.START_DATE)

                                if (birthDateString.isNotEmpty()) {
                                    // Only strings matching yyyy-MM-dd parse; a failure is logged
                                    // and leaves birthday unset, so the import still succeeds.
                                    try {
                                        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                                        addressBookEntry.birthday = dateFormat.parse(birthDateString)
                                    } catch (e: Exception) {
                                        Logger.logMessage("Import from contact, birthday parse failed for : $birthDateString")
                                    }
                                }
                            }

                            close()
                        }
                    }
                }
                Logger.logWithDefaultTag("Contact Details: $addressBookEntry")

                // The entry is emitted even when nothing was found; the cast is unchecked, so T
                // must be ContactDetails for this kind.
                subscriber.onSuccess(addressBookEntry as T)
            }
            1 -> {
                val target = target as LocalUriRetrieveInteractor
                // The video is looked up in the app's private files directory under the
                // definition's file name.
                val localUri = File(target.context.filesDir, (argument as ActivityInfo).definition.videoFileName!!)
                // A missing file becomes an error rather than a Uri, so subscribers must handle
                // the not-yet-downloaded case.
                if (localUri.exists()) {
                    subscriber.onSuccess(Uri.fromFile(localUri) as T)
                } else {
                    subscriber.onError(Throwable("Video not downloaded yet."))
                }
            }
            2 -> {
                val target = target as JsonQrContentInteractor
                val argument = argument as QrContentJsonModel
                // This blocks the subscribing thread until the insert finishes, then passes its
                // result or failure to the subscriber.
                val result = try {
                    runBlocking(block = JsonQrContentInteractorInsertScannedContentClosure1x1(target, argument))
                } catch (e: Exception) {
                    subscriber.onError(e)
                    // Returning here keeps onSuccess from also being called after onError.
                    return
                }
                subscriber.onSuccess(result as T)
            }
            3 -> {
                val target = target as String
                val argument = argument as QrScannerLfConnectDelegate
                // The scanned text is sent as the qr_text field of the request body; a JSON
                // failure is only recorded, and the request is still sent.
                val payload = JSONObject()
                try {
                    payload.put("qr_text", target)
                } catch (exception : JSONException) {
                    Logger.recordThrowable(exception)
                }
                @Suppress("UNCHECKED_CAST")
                val action = QrLfConnectAction(argument, subscriber as SingleSubscriber<in Nothing?>, 0)
                @Suppress("UNCHECKED_CAST")
                val action2 = QrLfConnectAction(argument, subscriber as SingleSubscriber<in Nothing?>, 1) as Action1<Throwable>
                argument.qrCodeRequester.sendRequest(QrCodeApiRequestPut(payload)).ioToMainSingle()
                    .subscribe(action, action2)
            }
            else -> {
                (target as Function1<String, Unit>).invoke(argument as String)
                // This branch is reached for kind 4: the callback runs synchronously on the
                // subscribing thread with the stored string, and then Unit is emitted.
                subscriber.onSuccess(Unit as T)
            }
        }
    }
}
