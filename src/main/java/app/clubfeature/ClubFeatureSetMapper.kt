/*
 * Acts as an RxJava Func1 that either saves a set of club feature names to app preferences or
 * builds that set from a database cursor, as chosen by the constructor's mode.
 */
package app.clubfeature

import android.database.Cursor
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.db.clubfeature.ClubFeatureDataMapper
import rx.functions.Func1

// Mode 0 stores the enabled feature set, any other mode reads it from a cursor.
class ClubFeatureSetMapper(val mapper: ClubFeatureDataMapper, val mode: Int) : Func1<Any?, Any?> {
    override fun call(value: Any?): Any? {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val clubFeaturesSet = value as Set<String>
                VelratoAppBase.prefs.putStringSet("club_features_enabled_by_any_club", clubFeaturesSet)
                // Unit is returned as the mapped value so the stream still emits after the write.
                return Unit
            }
            else -> {
                val cursor = value as Cursor
                cursor.moveToFirst()
                // LinkedHashSet keeps names in cursor column order.
                val result = LinkedHashSet<String>()
                for (i in 0..(cursor.columnCount - 1)) {
                    // Each column of the first row whose int value is above zero counts as
                    // enabled. For example, columns with values 1 and 0 give a set of just the
                    // first column's name.
                    if (CursorHelper.getInt(cursor, cursor.getColumnName(i)) > 0) {
                        result.add(cursor.getColumnName(i))
                    }
                }

                // The cursor is closed here, so callers must not reuse it.
                cursor.close()
                return result
            }
        }
    }
}
