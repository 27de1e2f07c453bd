/*
 * Defines the club table schema and migrates it between database versions. create builds the full
 * current column set in one pass. upgrade adds only the columns introduced after a given old
 * version and resets the club sync timestamp where needed. The column name constants are shared by
 * the schema, the ALTER statements and queries such as those in ClubRepository.
 */
package velrato.android.common.domain.db.club

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT
import velrato.android.common.domain.db.DatabaseUtils.TYPE
import velrato.android.common.domain.db.DatabaseUtils.createTable
import velrato.android.common.domain.sync.CommonSyncTimestampTracker

class ClubTable : DatabaseTable {

	override fun create(db: SQLiteDatabase) {
		// Every column that the upgrade steps add must also be declared here, so that a freshly
		// created table and an upgraded one end with the same columns.
		db.createTable(TABLE_CLUB) {
			addIdColumn()
			// Holds the remote club ID, which getClubById in ClubRepository filters on, and it is
			// declared NOT NULL.
			addColumn(CLUBTABLE_COLUMN_ID, TYPE.INTEGER, CONSTRAINT.NOTNULL)
			addPrimaryKey()
			addNullableColumn(CLUBTABLE_COLUMN_URL_ID, TYPE.TEXT)
			// name and domain are the only required text columns; the rest may be null.
			addColumn(CLUBTABLE_COLUMN_NAME, TYPE.TEXT, CONSTRAINT.NOTNULL)
			addNullableColumn(CLUBTABLE_COLUMN_DESCRIPTION, TYPE.TEXT)
			addColumn(CLUBTABLE_COLUMN_DOMAIN, TYPE.TEXT, CONSTRAINT.NOTNULL)
			addNullableColumn(CLUBTABLE_COLUMN_LOGO, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_PRINT_LOGO, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_LOGOBG, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_COLOUR, TYPE.INTEGER)
			addNullableColumn(CLUBTABLE_COLUMN_GRADIENT_START, TYPE.INTEGER)
			addNullableColumn(CLUBTABLE_COLUMN_GRADIENT_END, TYPE.INTEGER)
			addNullableColumn(CLUBTABLE_COLUMN_ACCENT_COLOR, TYPE.INTEGER)
			addNullableColumn(CLUBTABLE_COLUMN_CLASSES_LINK, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_INFO_LINK, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_FACEBOOK_PAGE, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_PRO_LINK, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_HOURS, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_HOURS_NOTES, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_WEBSITE, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_EMAIL, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_LOCATION, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_STREET_NAME, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_STREET_NR, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_ZIPCODE, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_FORMATTED_ADRESS, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_COUNTRY_CODE, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_CURRENCY_SIGN, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_PHONE, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_MAPIMG, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_CLUB_INFO_COVER_IMAGE, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_CITY, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_LANG, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_ANDROID_APPLICATION_ID, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_IOS_APP_ID, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_PORTAL_GROUP_ID, TYPE.INTEGER)
			addNullableColumn(CLUBTABLE_COLUMN_SERVICES, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_SUPERCLUB_ID, TYPE.INTEGER)
			addNullableColumn(CLUBTABLE_COLUMN_AFFILIATE_SHOP_LINK, TYPE.TEXT)
			// is_nonfitness, is_freemium_coaching and the two coach membership columns match the
			// ones that upgrade adds for old versions 4, 6 and 9.
			addNullableColumn(CLUBTABLE_COLUMN_IS_NONFITNESS, TYPE.INTEGER)
			addNullableColumn(CLUBTABLE_COLUMN_IS_FREEMIUM_COACHING, TYPE.INTEGER)
			addNullableColumn(CLUBTABLE_COLUMN_COACH_MEMBERSHIP_TYPE, TYPE.TEXT)
			addNullableColumn(CLUBTABLE_COLUMN_COACH_MEMBERSHIP_MAX_CLIENTS, TYPE.INTEGER)
		}
	}

	override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {
		// Each check tests oldVersion for equality, so one call runs at most one block. For
		// example, oldVersion 9 adds both coach membership columns and resets the club timestamp,
		// while oldVersion 3 runs no block.
		if (oldVersion == 1) {
			// Version 1 adds no column here and only resets the club sync timestamp kept by
			// CommonSyncTimestampTracker.
			CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.CLUB)
		}

		if (oldVersion == 4) {
			// ALTER TABLE ADD COLUMN leaves existing club rows with NULL in the new column until
			// they are written again.
			DatabaseUtils.executeSql(db, "alter table ${ClubTable.TABLE_CLUB} add column ${ClubTable.CLUBTABLE_COLUMN_IS_NONFITNESS} INTEGER")
		}

		if (oldVersion == 6) {
			DatabaseUtils.executeSql(db, "alter table ${ClubTable.TABLE_CLUB} add column ${ClubTable.CLUBTABLE_COLUMN_IS_FREEMIUM_COACHING} INTEGER")
		}

		if (oldVersion == 7) {
			DatabaseUtils.executeSql(db, "alter table ${ClubTable.TABLE_CLUB} add column ${ClubTable.CLUBTABLE_COLUMN_CURRENCY_SIGN} TEXT")

			// Besides adding currency_sign, this step resets the club sync timestamp, as the steps
			// for versions 1 and 9 do.
			CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.CLUB)
		}

		if (oldVersion == 9) {
			// Both statements run in order through DatabaseUtils.executeSql. coach_membership_type
			// is TEXT and coach_membership_max_clients is INTEGER, which matches create.
			DatabaseUtils.executeSql(db, "alter table ${ClubTable.TABLE_CLUB} add column ${ClubTable.CLUBTABLE_COLUMN_COACH_MEMBERSHIP_TYPE} TEXT")
			DatabaseUtils.executeSql(db, "alter table ${ClubTable.TABLE_CLUB} add column ${ClubTable.CLUBTABLE_COLUMN_COACH_MEMBERSHIP_MAX_CLIENTS} INTEGER")
			CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.CLUB)
		}

	}

	companion object {

		/**
		 * Table name used by create, by the ALTER statements in upgrade and by ClubRepository's
		 * queries.
		 */
		const val TABLE_CLUB = "club"

		const val CLUBTABLE_COLUMN_ID = "id" // note: _ID = local ID, id = remote ID

		const val CLUBTABLE_COLUMN_URL_ID = "url_id"

		const val CLUBTABLE_COLUMN_NAME = "name"

		const val CLUBTABLE_COLUMN_DESCRIPTION = "description"

		const val CLUBTABLE_COLUMN_DOMAIN = "domain"

		const val CLUBTABLE_COLUMN_LOGO = "logo"

		const val CLUBTABLE_COLUMN_PRINT_LOGO = "print_logo"

		const val CLUBTABLE_COLUMN_LOGOBG = "logobg"

		const val CLUBTABLE_COLUMN_COLOUR = "colour"

		const val CLUBTABLE_COLUMN_GRADIENT_START = "gradient_start"

		const val CLUBTABLE_COLUMN_GRADIENT_END = "gradient_end"

		const val CLUBTABLE_COLUMN_ACCENT_COLOR = "accent_color"

		const val CLUBTABLE_COLUMN_CLASSES_LINK = "classes_link"

		const val CLUBTABLE_COLUMN_INFO_LINK = "info_link"

		const val CLUBTABLE_COLUMN_FACEBOOK_PAGE = "facebook_page"

		const val CLUBTABLE_COLUMN_PRO_LINK = "pro_link"

		const val CLUBTABLE_COLUMN_HOURS = "hours"

		const val CLUBTABLE_COLUMN_HOURS_NOTES = "hours_notes"

		const val CLUBTABLE_COLUMN_WEBSITE = "website"

		const val CLUBTABLE_COLUMN_EMAIL = "email"

		const val CLUBTABLE_COLUMN_LOCATION = "location"

		const val CLUBTABLE_COLUMN_STREET_NAME = "street_name"

		const val CLUBTABLE_COLUMN_STREET_NR = "street_nr"

		const val CLUBTABLE_COLUMN_ZIPCODE = "zipcode"

		/**
		 * The constant name is spelled ADRESS, but the SQL column is formatted_address, which is
		 * the value used everywhere.
		 */
		const val CLUBTABLE_COLUMN_FORMATTED_ADRESS = "formatted_address"

		const val CLUBTABLE_COLUMN_COUNTRY_CODE = "country_code"

		/**
		 * Added to existing tables by the upgrade from version 7.
		 */
		const val CLUBTABLE_COLUMN_CURRENCY_SIGN = "currency_sign"

		const val CLUBTABLE_COLUMN_PHONE = "phone"

		const val CLUBTABLE_COLUMN_MAPIMG = "mapimg"

		const val CLUBTABLE_COLUMN_CLUB_INFO_COVER_IMAGE = "club_info_cover_image"

		const val CLUBTABLE_COLUMN_CITY = "city"

		const val CLUBTABLE_COLUMN_LANG = "lang"

		const val CLUBTABLE_COLUMN_ANDROID_APPLICATION_ID = "android_application_id"

		const val CLUBTABLE_COLUMN_IOS_APP_ID = "ios_app_id"

		const val CLUBTABLE_COLUMN_PORTAL_GROUP_ID = "portal_group_id"

		const val CLUBTABLE_COLUMN_SERVICES = "services"

		const val CLUBTABLE_COLUMN_SUPERCLUB_ID = "superclub_id"

		const val CLUBTABLE_COLUMN_AFFILIATE_SHOP_LINK = "affiliate_shop_link"

		/**
		 * Added to existing tables by the upgrade from version 4.
		 */
		const val CLUBTABLE_COLUMN_IS_NONFITNESS = "is_nonfitness"

		/**
		 * Added to existing tables by the upgrade from version 6.
		 */
		const val CLUBTABLE_COLUMN_IS_FREEMIUM_COACHING = "is_freemium_coaching"

		/**
		 * This column and the next one are added by the upgrade from version 9.
		 */
		const val CLUBTABLE_COLUMN_COACH_MEMBERSHIP_TYPE = "coach_membership_type"

		const val CLUBTABLE_COLUMN_COACH_MEMBERSHIP_MAX_CLIENTS = "coach_membership_max_clients"
	}
}
