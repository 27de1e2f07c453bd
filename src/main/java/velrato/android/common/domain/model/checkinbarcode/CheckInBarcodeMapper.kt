/*
 * Converts check-in barcodes to and from database rows. fromCursor builds a CheckInBarcode from
 * the _id, value, type and name columns, and toContentValues writes value, type, name and a fresh
 * timestamp.
 */
package velrato.android.common.domain.model.checkinbarcode

import android.content.ContentValues
import android.database.Cursor

import velrato.android.common.data.Mapper
import velrato.android.common.data.barcode.BarcodeType
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp

import javax.inject.Inject

class CheckInBarcodeMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<CheckInBarcode>, Mapper.ContentValuesMapper<CheckInBarcode> {

    override fun fromCursor(cursor: Cursor): CheckInBarcode {
        val id = CursorHelper.getLong(cursor, "_id")
        // The !! throws a NullPointerException when the value column is null, and the type column
        // at the next line is handled the same way.
        val value = CursorHelper.getString(cursor, "value")!!
        // The type column holds BarcodeType.id as written by toContentValues, and fromId turns it
        // back into the type.
        val type = BarcodeType.fromId(CursorHelper.getString(cursor, "type")!!)
        val name = CursorHelper.getString(cursor, "name")
        return CheckInBarcode(id, value, type, name)
    }

    override fun toContentValues(checkInBarcode: CheckInBarcode): ContentValues {
        val values = ContentValues()
        // _id is not put here, so the values carry no row id for the database to use.
        values.put("value", checkInBarcode.value)
        values.put("type", checkInBarcode.barcodeType.id)
        values.put("name", checkInBarcode.name)
        // The time is read at conversion, so each insert or update made with these values records
        // when it was converted; fromCursor never reads it back.
        values.put("timestamp", Timestamp.now().timeInMillis)
        return values
    }
}
