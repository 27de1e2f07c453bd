/*
 * Pairs a club id and member id with a permission's technical name.
 */
package velrato.android.common.domain.model.memberpermission

class MemberPermission(val clubId: Long, val memberId: Long, val technicalName: String)
