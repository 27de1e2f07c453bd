/*
 * Assembles a SQL string by pushing text fragments onto a stack in call order and joining them in
 * build. Each chained method appends its keyword together with its spacing, and clause methods
 * begin with a space, so the query reads in exactly the order the methods were called; nothing is
 * reordered or checked. Values given to equalTo, notEqualTo and the IN helpers are written into
 * the text as literals, with single quotes doubled for non-numbers.
 */
package velrato.android.common.data.db

import java.util.Stack

class SqlQueryBuilder {

    /**
     * Only ever appended to, apart from the single pop in appendCommaSeparated; iterating a Stack
     * walks it from bottom to top, which is call order.
     */
    private val queryParts: Stack<String> = Stack()

    fun selectAll(): SqlQueryBuilder {
        queryParts.add("SELECT")
        queryParts.add(" ")
        queryParts.add("*")
        return this
    }

    fun selectCountDistinct(arg: String): SqlQueryBuilder {
        queryParts.add("SELECT")
        queryParts.add(" ")
        queryParts.add("count(distinct $arg) as count")
        return this
    }

    fun selectColumns(vararg columns: String): SqlQueryBuilder {
        queryParts.add("SELECT")
        queryParts.add(" ")

        appendCommaSeparated(columns.toList())
        return this
    }

    fun selectMax(column: String): SqlQueryBuilder {
        queryParts.add("SELECT")
        queryParts.add(" ")
        queryParts.add("max($column)")
        return this
    }

    fun from(vararg tables: String): SqlQueryBuilder {
        addClauseList("FROM", *tables)
        return this
    }

    fun where(column: String): SqlQueryBuilder {
        // A caller may hand a whole clause that already starts with WHERE; it is taken as written.
        if (column.trimStart().startsWith("WHERE")) queryParts.add(column) else addClause("WHERE", column)
        return this
    }

    fun isNull(): SqlQueryBuilder {
        queryParts.add(" ")
        queryParts.add("IS NULL")
        return this
    }

    fun equalTo(value: Any): SqlQueryBuilder {
        // Numbers go in unquoted and anything else is quoted, e.g. equalTo(5) adds " = 5" while
        // equalTo("O'Brien") adds " = 'O''Brien'".
        val valueString = "'${value.toString().replace("'", "''")}'"
        addClause("=", if (value is Number) "$value" else valueString)
        return this
    }

    fun on(column: String): SqlQueryBuilder {
        addClause("ON", column)
        return this
    }

    fun and(column: String): SqlQueryBuilder {
        addClause("AND", column)
        return this
    }

    // Strips the list brackets, dots and whitespace from the list's string form.
    fun inLongIds(ids: List<Long>): SqlQueryBuilder {
        // For example, listOf(1L, 2L) prints as "[1, 2]" and becomes " IN (1,2)".
        addClause("IN", "(${ids.toString().replace("[\\[.\\].\\s+]".toRegex(), "")})")
        return this
    }

    fun inStringIds(ids: List<String>): SqlQueryBuilder {
        // Each value is quoted first, e.g. listOf("a", "b") becomes " IN ('a','b')".
        addClause("IN", "(${ids
            .map {
                "'${it.replace("'", "''")}'"
            }
            .toString()
            .replace("[\\[.\\].\\s+]".toRegex(), "")
        })")
        return this
    }

    fun greaterThan(value: Number): SqlQueryBuilder {
        addClause(">", "$value")
        return this
    }

    fun lessThanOrEqual(value: Number): SqlQueryBuilder {
        addClause("<=", "$value")
        return this
    }

    fun greaterThanOrEqual(value: Number): SqlQueryBuilder {
        addClause(">=", "$value")
        return this
    }

    fun leftJoin(s: String): SqlQueryBuilder {
        addClause("LEFT JOIN", s)
        return this
    }

    fun innerJoin(s: String): SqlQueryBuilder {
        addClause("INNER JOIN", s)
        return this
    }

    fun groupBy(vararg columns: String): SqlQueryBuilder {
        addClauseList("GROUP BY", *columns)
        return this
    }

    fun orderBy(vararg columns: String): SqlQueryBuilder {
        addClauseList("ORDER BY", *columns)
        return this
    }

    fun or(s: String): SqlQueryBuilder {
        addClause("OR", s)
        return this
    }

    fun notEqualTo(value: Any): SqlQueryBuilder {
        val valueString = "'${value.toString().replace("'", "''")}'"
        addClause("!=", if (value is Number) "$value" else valueString)
        return this
    }

    fun isNotNull(): SqlQueryBuilder {
        queryParts.add(" ")
        queryParts.add("IS NOT NULL")
        return this
    }

    fun appendRaw(query: String): SqlQueryBuilder {
        queryParts.add(query)
        return this
    }

    fun limit(limit: Int): SqlQueryBuilder {
        queryParts.add(" ")
        queryParts.add("LIMIT")
        queryParts.add(" ")
        queryParts.add("$limit")
        return this
    }

    /**
     * Concatenates the parts with no separator, because every fragment already carries its own
     * spaces; for example, selectAll().from("t").limit(1) gives "SELECT * FROM t LIMIT 1".
     */
    fun build(): SqlQuery {
        val sb: StringBuilder = StringBuilder()
        for (part in queryParts) {
            sb.append(part)
        }
        return SqlQuery(sb.toString())
    }

    private fun addClause(keyword: String, value: String): SqlQueryBuilder {
        queryParts.add(" ")
        queryParts.add(keyword)
        queryParts.add(" ")
        queryParts.add(value)
        return this
    }

    private fun addClauseList(keyword: String, vararg items: String): SqlQueryBuilder {
        queryParts.add(" ")
        queryParts.add(keyword)
        queryParts.add(" ")

        appendCommaSeparated(items.toList())
        return this
    }

    /**
     * Adds a ", " after every item and then pops the last one, so ("a", "b") yields "a, b". The
     * pop removes whatever part is on top, so with no items it drops the space pushed before the
     * list.
     */
    private fun appendCommaSeparated(items: List<String>) {
        for (item in items) {
            queryParts.add(item)
            queryParts.add(", ")
        }
        queryParts.pop() // Remove last comma.
    }

    companion object
    /**
     * Declared inner, so each instance is tied to the builder that created it.
     */
    inner class SqlQuery(val query: String)
}
