/*
 * DataMapper subclass built by Dagger whose only member is an injected IClubPrefsDataMapper.
 */
package velrato.android.common.domain.db.club

import velrato.android.common.data.db.DataMapper
import velrato.android.common.domain.prefs.IClubPrefsDataMapper
import javax.inject.Inject

class ClubDataMapper @Inject constructor() : DataMapper() {

	@Inject lateinit var clubPrefsDataMapper: IClubPrefsDataMapper
}
