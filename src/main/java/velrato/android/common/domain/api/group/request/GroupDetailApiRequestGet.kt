/*
 * Builds the GET path for one group as "group/<remote id>" with act_as_club set to the club id;
 * for example, group 42 and club 7 give "group/42?act_as_club=7".
 */
package velrato.android.common.domain.api.group.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequestGet
import java.util.Locale

class GroupDetailApiRequestGet(val groupRemoteId: Long, val clubId: Long) : ApiRequestGet() {

    override fun getPath(): String {
            val globalGroupId = String.format(Locale.ENGLISH, "group/%s", groupRemoteId)

            return Uri.parse(globalGroupId).buildUpon()
                    .appendQueryParameter("act_as_club", clubId.toString())
                    .build().toString()
        }
}
