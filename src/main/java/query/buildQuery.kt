package query

import app.db.query.SqlQueryFactory
import velrato.android.common.data.db.SqlQueryBuilder

/** Narrows the query to rows where [column] equals [id] and builds it. */
fun SqlQueryBuilder.buildQuery(column: String, id: Long): SqlQueryBuilder.SqlQuery = SqlQueryFactory.buildQuery(this, column, id)
