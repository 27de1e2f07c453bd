/*
 * Dagger module that holds the SQLiteDatabase passed in at construction.
 */
package velrato.android.common.injection.module

import android.database.sqlite.SQLiteDatabase
import dagger.Module

@Module
class DatabaseModule(val database: SQLiteDatabase) {
}
