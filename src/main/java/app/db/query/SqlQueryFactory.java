/*
 * Builds a single-column equality query by calling where, then equalTo, then build on a builder
 * that the caller supplies.
 */
package app.db.query;

import velrato.android.common.data.db.SqlQueryBuilder;

public final class SqlQueryFactory {
    public static SqlQueryBuilder.SqlQuery buildQuery(final SqlQueryBuilder queryBuilder, final String column, final long id) {
        // The return values of where and equalTo are discarded, and only the result of build is
        // returned.
        queryBuilder.where(column);
        queryBuilder.equalTo(id);
        return queryBuilder.build();
    }

    /**
     * The same as {@link #buildQuery}.
     */
    public static SqlQueryBuilder.SqlQuery whereEqualTo(final SqlQueryBuilder queryBuilder, final String column, final long id) {
        return buildQuery(queryBuilder, column, id);
    }
}
