/*
 * Defines the SQLite schema of coach_client, the table that CoachClientRepository queries by _id
 * and by club_id. create builds every column in one pass. upgrade reacts only to the version
 * values 1 and 10, so any other version leaves the table unchanged.
 */
package velrato.android.coaching.domain.db.client

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT
import velrato.android.common.domain.db.DatabaseUtils.TYPE

class CoachClientTable : DatabaseTable {

    override fun upgrade(db: SQLiteDatabase, version: Int) {
        // Dropping the table discards every stored client before create rebuilds it.
        if (version == 1) {
            DatabaseUtils.dropTable(db, "coach_client")
            create(db)
        }
        // Adds just this one column, so rows already present get NULL for it.
        if (version == 10) {
            DatabaseUtils.executeAll(db, "alter table coach_client add column user_activation_pending INTEGER")
        }
    }

    override fun create(db: SQLiteDatabase) {
        DatabaseUtils.table(db, "coach_client").apply {
            addIdColumn()
            // UNIQUE rejects a second row with the same member_id, though SQLite still lets
            // several rows keep a NULL member_id.
            addConstrainedColumn("member_id", TYPE.INTEGER, CONSTRAINT.UNIQUE)
            indexed()
            addColumn("user_id", TYPE.INTEGER)
            indexed()
            // club_id, length, weight, firstname and lastname are NOT NULL, so every insert must
            // supply them.
            addConstrainedColumn("club_id", TYPE.INTEGER, CONSTRAINT.NOTNULL)
            indexed()
            addConstrainedColumn("length", TYPE.REAL, CONSTRAINT.NOTNULL)
            addConstrainedColumn("weight", TYPE.REAL, CONSTRAINT.NOTNULL)
            addConstrainedColumn("firstname", TYPE.TEXT, CONSTRAINT.NOTNULL)
            addConstrainedColumn("lastname", TYPE.TEXT, CONSTRAINT.NOTNULL)
            addColumn("email", TYPE.TEXT)
            addColumn("phone_landline", TYPE.TEXT)
            addColumn("phone_mobile", TYPE.TEXT)
            addColumn("birthday", TYPE.TEXT)
            addColumn("street", TYPE.TEXT)
            addColumn("street_extra", TYPE.TEXT)
            addColumn("zip_code", TYPE.TEXT)
            addColumn("city", TYPE.TEXT)
            addColumn("country_code", TYPE.TEXT)
            addColumn("picture", TYPE.TEXT)
            //When adding new fields: database version number increment required
            addColumn("gender", TYPE.TEXT)
            addColumn("is_pro", TYPE.INTEGER)
            addColumn("pro_start", TYPE.INTEGER)
            addColumn("pro_end", TYPE.INTEGER)
            addColumn("language", TYPE.TEXT)
            addColumn("account_number", TYPE.TEXT)
            addColumn("account_holder", TYPE.TEXT)
            addColumn("account_place", TYPE.TEXT)
            addColumn("bic_code", TYPE.TEXT)
            addColumn("last_invite_sent", TYPE.INTEGER)
            addColumn("user_activation_pending", TYPE.INTEGER)
            addColumn("dirty", TYPE.INTEGER)
            // modified is NOT NULL as well and is given no default here, so every write must set
            // it.
            addConstrainedColumn("modified", TYPE.INTEGER, CONSTRAINT.NOTNULL)
            createTable()
        }
    }

    companion object
}
