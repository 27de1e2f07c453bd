/*
 * Holds the club_member schema: column names shared by the queries, the create statement for a new
 * database, and column additions keyed to older versions. The columns added in upgrade are the
 * same ones create declares as nullable, so new and upgraded tables end up with the same columns.
 */
package velrato.android.common.domain.db.clubmember

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

class ClubMemberTable : DatabaseTable {

    /**
     * Column names used by the repository, the interactor queries and the operations.
     */
    companion object {
        const val NAME = "club_member"
        const val CLUB_MEMBER_ID = "club_member_id"
        const val MEMBER_ID = "member_id"
        const val EXTERNAL_ID = "external_member_id"
        const val SUPER_CLUB_ID = "super_club_id"
        const val USER_ID = "user_id"
        const val CLUB_ID = "club_id"
        const val MEMBER_PRO = "member_pro"
    }

    /**
     * Each check matches one exact old version. A call with 17 adds only super_club_id and
     * club_member_id, and a call with 12 adds nothing.
     */
    override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {
        if (oldVersion == 11) {
            // Columns added by alter table carry no NOT NULL constraint. SQLite rejects NOT NULL
            // columns without a default when rows already exist.
            DatabaseUtils.execSql(db, "alter table $NAME add column $EXTERNAL_ID TEXT")
        }
        if (oldVersion == 17) {
            DatabaseUtils.execSql(db, "alter table $NAME add column $SUPER_CLUB_ID INTEGER")
            DatabaseUtils.execSql(db, "alter table $NAME add column $CLUB_MEMBER_ID TEXT")
        }
        if (oldVersion == 114) {
            DatabaseUtils.execSql(db, "alter table $NAME add column $MEMBER_PRO INTEGER")
        }
    }

    override fun create(db: SQLiteDatabase) {
        val builder = DatabaseUtils.createTable(db, NAME)
        builder.addPrimaryKey()
        builder.addColumn(USER_ID, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        // member_id is unique, so inserting a second row with the same member id violates the
        // constraint.
        builder.addColumn(
            MEMBER_ID,
            DatabaseUtils.TYPE.INTEGER,
            DatabaseUtils.CONSTRAINT.NOTNULL,
            DatabaseUtils.CONSTRAINT.UNIQUE
        )
        builder.addColumn(CLUB_ID, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        builder.addDefaultColumns()
        // These four columns are nullable, matching how upgrade adds them, so rows written before
        // an upgrade stay valid.
        builder.addNullableColumn(SUPER_CLUB_ID, DatabaseUtils.TYPE.INTEGER)
        builder.addNullableColumn(EXTERNAL_ID, DatabaseUtils.TYPE.TEXT)
        builder.addNullableColumn(CLUB_MEMBER_ID, DatabaseUtils.TYPE.TEXT)
        builder.addNullableColumn(MEMBER_PRO, DatabaseUtils.TYPE.INTEGER)
        builder.create()
    }
}
