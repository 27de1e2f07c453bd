/*
 * Injectable banner data mapper that adds nothing to its DataMapper base.
 */
package velrato.android.common.domain.db.banner

import velrato.android.common.data.db.DataMapper

import javax.inject.Inject

class BannerDataMapper @Inject constructor() : DataMapper()
