/*
 * An injectable DataMapper for body metric definitions that adds no members.
 */
package velrato.android.common.domain.db.bodymetricdefinition

import velrato.android.common.data.db.DataMapper
import javax.inject.Inject

class BodyMetricDefinitionDataMapper @Inject constructor() : DataMapper()
