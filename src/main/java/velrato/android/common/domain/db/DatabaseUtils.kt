package velrato.android.common.domain.db

import android.database.sqlite.SQLiteDatabase
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

object DatabaseUtils : android.database.DatabaseUtils() {

    /**
     * Nothing touches the database until createTable runs. Until then every method only records
     * state and returns this for chaining.
     */
    class TableBuilder(private val database: SQLiteDatabase, private val tableName: String) {

        /**
         * The map keeps insertion order, so columns appear in the create statement in the order
         * they were added.
         */
        private val columns = LinkedHashMap<String, String>()
        /**
         * Constraints are looked up by column name and only turned into SQL inside createTable.
         */
        private val constraints = LinkedHashMap<String, Array<out CONSTRAINT>>()
        /**
         * Each entry is the column list of one index, and its position in this list becomes the
         * index number.
         */
        private val indexedColumns = ArrayList<Array<String>>()
        /**
         * Stays null until the first column is defined, which is why indexed() must come after at
         * least one column.
         */
        private var lastColumnName: String? = null
        private val keyColumns = ArrayList<String>()
        /**
         * While this is true, defineColumn also records each new column as part of the composite
         * primary key.
         */
        private var collectingKeyColumns = false

        /**
         * Generates Java overloads, so Java callers can omit the type and get TEXT.
         */
        @JvmOverloads
        fun addColumn(name: String, type: TYPE = TYPE.TEXT): TableBuilder {
            defineColumn(name, type.toString())
            return this
        }

        /**
         * Adds a column with the given type and pre-defined constraints such as 'primary key'
         */
        fun addConstrainedColumn(name: String, type: TYPE, vararg constraints: CONSTRAINT): TableBuilder {
            this.constraints[name] = constraints
            addColumn(name, type)
            return this
        }

        fun defineColumn(name: String, definition: String): TableBuilder {
            // A second column with the same name throws, so each name is defined at most once.
            if (columns.containsKey(name)) {
                throw IllegalArgumentException("Column '$name' already exists")
            }

            columns[name] = definition
            lastColumnName = name
            if (collectingKeyColumns) {
                keyColumns.add(name)
            }

            return this
        }

        fun indexed(): TableBuilder {
            val columnName = lastColumnName

            if (columnName == null) {
                throw IllegalArgumentException("indexed() can only be used right after adding a column")
            } else {
                // The index covers only the most recently defined column.
                indexedColumns.add(Array(1) { columnName })
            }
            return this
        }

        fun addIdColumn(): TableBuilder {
            defineColumn("_id", "integer primary key autoincrement")
            return this
        }

        /**
         * Adds the local _id primary key unless the table already has it.
         */
        fun addPrimaryKey(): TableBuilder {
            // Checking first lets this be called after addIdColumn without the duplicate-name
            // exception.
            if (!columns.containsKey("_id")) {
                addIdColumn()
            }
            return this
        }

        fun addColumn(name: String, type: TYPE, vararg constraints: CONSTRAINT): TableBuilder {
            return addConstrainedColumn(name, type, *constraints)
        }

        /**
         * A column without constraints, so rows may leave it null.
         */
        fun addNullableColumn(name: String, type: TYPE): TableBuilder {
            // No constraints are passed, so the definition is only the type, e.g. "note text".
            return addColumn(name, type)
        }

        /**
         * The sync bookkeeping columns: dirty and deleted flags, 0 unless set.
         */
        fun addDefaultColumns(): TableBuilder {
            // Each of these comes out as e.g. "dirty integer not null default 0".
            addConstrainedColumn("dirty", TYPE.INTEGER, CONSTRAINT.DEFAULT_ZERO)
            addConstrainedColumn("deleted", TYPE.INTEGER, CONSTRAINT.DEFAULT_ZERO)
            return this
        }

        /**
         * Columns added until endKeyColumns() together form the table's primary key.
         */
        fun beginKeyColumns(): TableBuilder {
            // Example: beginKeyColumns().addColumn("a").addColumn("b").endKeyColumns() ends the
            // statement with ",primary key (a,b)".
            collectingKeyColumns = true
            return this
        }

        fun endKeyColumns(): TableBuilder {
            collectingKeyColumns = false
            return this
        }

        fun create() {
            createTable()
        }

        /**
         * Example:
         * table(db,"notes").addIdColumn().addColumn("title").indexed().addDefaultColumns() gives
         * "create table notes(_id integer primary key autoincrement,title text,dirty integer not
         * null default 0,deleted integer not null default 0)" and then "create index notes_idx0 on
         * notes (title)".
         */
        fun createTable() {
            var sqlStatements = Array(1) { "" }

            val sql = StringBuilder(128)
            sql.append("create table ")
                .append(tableName)
                .append('(')

            // The flag puts a comma before every column except the first.
            val firstColumn = AtomicBoolean(true)
            for ((key, columnType) in columns) {
                if (!firstColumn.getAndSet(false)) {
                    sql.append(',')
                }

                sql.append(key)
                    .append(' ')
                    .append(columnType)

                if (constraints.containsKey(key)) {
                    val columnConstraints = constraints[key]!!
                    // Constraint clauses are appended in the order they were passed, after the
                    // column type.
                    for (i in columnConstraints.indices) {
                        when (columnConstraints[i]) {
                            CONSTRAINT.NOTNULL -> {
                                sql.append(" not null")
                            }
                            CONSTRAINT.AUTOINCREMENT -> {
                                sql.append(" autoincrement")
                            }
                            CONSTRAINT.PRIMARY_KEY -> {
                                sql.append(" primary key")
                            }
                            CONSTRAINT.UNIQUE -> {
                                sql.append(" unique")
                            }
                            CONSTRAINT.DEFAULT_ZERO -> {
                                sql.append(" not null default 0")
                            }
                        }
                    }
                }
            }

            // The composite key clause follows all column definitions, inside the closing
            // parenthesis.
            if (keyColumns.isNotEmpty()) {
                sql.append(",primary key (")
                    .append(keyColumns.joinToString(","))
                    .append(')')
            }

            sql.append(')')

            sqlStatements[0] = sql.toString()
            // The table is created before its indexes, because an index needs an existing table.
            executeAll(database, *sqlStatements)

            for (i in indexedColumns.indices) {
                // The list position is used as the index number, so names run tableName_idx0,
                // tableName_idx1 and so on.
                createIndex(database, tableName, i, *indexedColumns[i])
            }
        }
    }

    enum class TYPE {
        INTEGER,
        REAL,
        TEXT,
        BLOB;

        override fun toString(): String {
            // The English locale keeps the lowercase names, such as "integer", the same regardless
            // of the device locale.
            return super.toString().lowercase(Locale.ENGLISH)
        }
    }

    enum class CONSTRAINT {
        NOTNULL,
        AUTOINCREMENT,
        PRIMARY_KEY,
        UNIQUE,
        DEFAULT_ZERO
    }

    /**
     * Executes the statement, returns true if it failed
     */
    @JvmStatic
    fun tryExec(database: SQLiteDatabase, statement: String, ignore: Array<Any?>?, attempts: Int): Boolean {
        // Any Exception from execSQL is caught and reported as true instead of being thrown.
        return try {
            database.execSQL(statement)
            false
        } catch (ignored: Exception) {
            true
        }
    }

    @JvmStatic
    fun table(database: SQLiteDatabase, tableName: String): TableBuilder {
        return TableBuilder(database, tableName)
    }

    @JvmStatic
    fun createTable(database: SQLiteDatabase, tableName: String): TableBuilder = table(database, tableName)

    @JvmStatic
    fun buildTable(database: SQLiteDatabase, tableName: String): TableBuilder = table(database, tableName)

    /**
     * Builds the table with the columns the block adds and creates it.
     */
    fun SQLiteDatabase.createTable(tableName: String, block: TableBuilder.() -> Unit) {
        // apply runs the block against the new builder, and createTable then executes the
        // collected statements.
        table(this, tableName).apply(block).createTable()
    }

    @JvmStatic
    fun execSql(database: SQLiteDatabase, sql: String) {
        executeAll(database, sql)
    }

    @JvmStatic
    fun executeSql(database: SQLiteDatabase, sql: String) {
        executeAll(database, sql)
    }

    /**
     * Checks, after an alter table, that the column is now part of the table.
     */
    @JvmStatic
    fun onColumnAdded(database: SQLiteDatabase, tableName: String, columnName: String) {
        // Column names are read back through columnNames, and a missing column raises
        // IllegalStateException.
        if (!columnNames(database, tableName).contains(columnName)) {
            throw IllegalStateException("Column '$columnName' was not added to $tableName")
        }
    }

    @JvmStatic
    fun columnNames(database: SQLiteDatabase, tableName: String): List<String> {
        val names = ArrayList<String>()
        // use closes the cursor even if reading fails. A result set without a "name" column throws
        // through getColumnIndexOrThrow.
        database.rawQuery("pragma table_info($tableName)", null).use { cursor ->
            val nameIndex = cursor.getColumnIndexOrThrow("name")
            while (cursor.moveToNext()) {
                names.add(cursor.getString(nameIndex))
            }
        }
        return names
    }

    /**
     * Doubles single quotes so the text can stand inside a quoted SQL literal, e.g. in LIKE '%...%'.
     */
    @JvmStatic
    fun escape(text: String): String = text.replace("'", "''")

    @JvmStatic
    fun escapeString(text: String): String = escape(text)

    /**
     * Example: createIndex(db, "notes", 2, "a", "b") runs "create index notes_idx2 on notes
     * (a,b)".
     */
    fun createIndex(database: SQLiteDatabase, tableName: String, index: Int, vararg columns: String) {
        val sb = StringBuilder(64)
        sb.append("create index ")
            .append(tableName)
            .append("_idx")
            .append(index)
            .append(" on ")
            .append(tableName)
            .append(" (")

        for (i in columns.indices) {
            if (i > 0) {
                sb.append(',')
            }
            sb.append(columns[i])
        }

        sb.append(')')

        executeAll(database, sb.toString())
    }

    fun createNextIndex(database: SQLiteDatabase, tableName: String, vararg columns: String) {
        // The count of existing named indexes becomes the next number. For example, with
        // notes_idx0 and notes_idx1 present, the new index is notes_idx2.
        val indexCount = indexNames(database, tableName).size
        createIndex(database, tableName, indexCount, *columns)
    }

    fun dropTable(database: SQLiteDatabase, tableName: String) {
        // With "if exists", a missing table does not raise an error.
        database.execSQL("drop table if exists $tableName")
    }

    fun dropIndexes(database: SQLiteDatabase, tableName: String) {
        val indexNames = indexNames(database, tableName)

        for (i in indexNames.indices) {
            // Names starting with sqlite_autoindex_ are left alone.
            if (!indexNames[i]!!.startsWith("sqlite_autoindex_")) {
                database.execSQL("DROP INDEX IF EXISTS " + indexNames[i])
            }
        }
    }

    /**
     * Statements run in order, and the first one that throws stops the rest.
     */
    fun executeAll(sqLiteDatabase: SQLiteDatabase, vararg sqlStatements: String) {
        for (sql in sqlStatements) {
            sqLiteDatabase.execSQL(sql)
        }
    }

    fun indexNames(database: SQLiteDatabase, tableName: String): Array<String?> {
        // Only index rows for this table whose sql is not null are returned, sorted by name.
        // SQLite stores a null sql for the indexes it creates automatically for unique and primary
        // key constraints.
        val cursor = database.query(
            "sqlite_master",
            Array(1) { "name" },
            "type='index' and tbl_name=? and sql is not null",
            Array(1) { tableName },
            null,
            null,
            "name"
        )

        // The array is sized from the cursor's row count, so it holds exactly one name per row.
        val indexNames = arrayOfNulls<String>(cursor.count)
        var i = 0
        while (cursor.moveToNext()) {
            indexNames[i++] = cursor.getString(0)
        }

        cursor.close()

        return indexNames
    }

    enum class PREDICATE {
        AND,
        OR
    }

    enum class ORDER {
        ASC,
        DESC
    }

    fun stripSpecialCharacters(query: String): String {
        // The regex is a character class, and every occurrence of any listed character is removed.
        // For example, "what's up?" becomes "whats up".
        val regExpForFirefox = "[!@#\$%^&*(),.?\":{}|<>']"
        var strippedQuery = query

        strippedQuery = strippedQuery.replace(regExpForFirefox.toRegex(), "")

        return strippedQuery
    }

}
