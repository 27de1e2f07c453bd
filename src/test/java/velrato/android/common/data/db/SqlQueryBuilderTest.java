/*
 * Checks the SQL text that SqlQueryBuilder produces: each call appends its clause in call order,
 * and build().getQuery() returns the whole string. The tests cover joins, chained conditions,
 * grouping, ordering and limits, the quoting of text values, IN lists, and raw appended text.
 */
package velrato.android.common.data.db;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** The repositories build their SQL text with SqlQueryBuilder, clause by clause in call order. */
public class SqlQueryBuilderTest {

    @Test
    public void selectWithJoinConditionsGroupingOrderAndLimitReadsAsOneQuery() {
        // Each and() names a column and the comparison call after it supplies the operator and
        // value, so the conditions come out in chain order, joined with AND.
        String sql = new SqlQueryBuilder()
                .selectColumns("a.id", "b.name")
                .from("activity a")
                .leftJoin("definition b").on("a.def_id = b.id")
                .where("a.user_id").equalTo(5)
                .and("a.deleted").isNull()
                .and("a.timestamp").greaterThanOrEqual(100L)
                .and("a.timestamp").lessThanOrEqual(200L)
                .groupBy("a.day")
                .orderBy("a.timestamp DESC", "a.id")
                .limit(10)
                .build().getQuery();

        // Multiple orderBy arguments are joined with ", " and keep their own DESC suffixes.
        assertEquals("SELECT a.id, b.name FROM activity a LEFT JOIN definition b ON a.def_id = b.id"
                + " WHERE a.user_id = 5 AND a.deleted IS NULL AND a.timestamp >= 100 AND a.timestamp <= 200"
                + " GROUP BY a.day ORDER BY a.timestamp DESC, a.id LIMIT 10", sql);
    }

    @Test
    public void textValuesAreQuotedWithTheirQuotesDoubledAndNumbersGoInBare() {
        // Text goes in single quotes with each embedded quote doubled, as in 'O''Brien', while the
        // int 3 goes in bare; or() joins a condition just as and() does.
        assertEquals("SELECT * FROM club WHERE name = 'O''Brien' AND id != 3 OR city != 'x'",
                new SqlQueryBuilder().selectAll().from("club").where("name").equalTo("O'Brien")
                        .and("id").notEqualTo(3).or("city").notEqualTo("x").build().getQuery());
        // A double is written in its plain decimal form, 1.5, and selectMax wraps the column in
        // max().
        assertEquals("SELECT max(ts) FROM t WHERE ts > 1.5",
                new SqlQueryBuilder().selectMax("ts").from("t").where("ts").greaterThan(1.5).build().getQuery());
    }

    @Test
    public void idListsBecomeInClausesWithoutBracketsOrSpaces() {
        // inLongIds joins the ids with commas and no spaces, and selectCountDistinct adds the
        // alias count.
        assertEquals("SELECT count(distinct guid) as count FROM s WHERE id IN (1,22,333)",
                new SqlQueryBuilder().selectCountDistinct("guid").from("s").where("id")
                        .inLongIds(Arrays.asList(1L, 22L, 333L)).build().getQuery());
        // inStringIds quotes each id and doubles quotes inside it, so b'2 becomes 'b''2'.
        assertEquals("SELECT * FROM s WHERE guid IN ('a-1','b''2')",
                new SqlQueryBuilder().selectAll().from("s").where("guid")
                        .inStringIds(Arrays.asList("a-1", "b'2")).build().getQuery());
    }

    @Test
    public void rawTextIsAppendedAsGivenAndAnEmptyColumnListLeavesOnlyTheKeyword() {
        // appendRaw adds its text unchanged, including the leading space, and on() follows
        // whatever came before it, in call order.
        assertEquals("SELECT * FROM t WHERE x IS NOT NULL INNER JOIN u ON 1 = 1",
                new SqlQueryBuilder().selectAll().from("t").where("x").isNotNull()
                        .appendRaw(" INNER JOIN u").on("1 = 1").build().getQuery());
        // An empty list after a keyword drops the keyword's trailing space only.
        assertEquals("SELECT * FROM t ORDER BY",
                new SqlQueryBuilder().selectAll().from("t").orderBy(Collections.<String>emptyList().toArray(new String[0]))
                        .build().getQuery());
    }
}
