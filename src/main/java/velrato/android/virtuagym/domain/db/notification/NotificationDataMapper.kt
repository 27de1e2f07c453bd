/*
 * Placeholder mapper with an injectable constructor and no members.
 */
package velrato.android.virtuagym.domain.db.notification

import javax.inject.Inject

class NotificationDataMapper @Inject constructor() {

}
