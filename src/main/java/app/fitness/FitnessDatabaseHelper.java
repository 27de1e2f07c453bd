/*
 * Runs one SQL statement through the database's execSqlSafely, then returns a fresh builder seeded
 * with two strings for the caller to extend.
 */
package app.fitness;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.virtuagym.domain.db.FitnessDatabase;

public final class FitnessDatabaseHelper {
    public static StringBuilder buildSqlStatement(FitnessDatabase fitnessDatabase, SQLiteDatabase sQLiteDatabase, String str, String str2, String str3) {
        fitnessDatabase.execSqlSafely(sQLiteDatabase, str);
        return new StringBuilder().append(str2).append(str3);
    }
}
