/*
 * Lists three note types, each pairing a string resource for display with a lowercase technical
 * string value.
 */
package velrato.android.coaching.domain.model.note

import velrato.android.virtuagym.pro.sportgooi.R

enum class MemberNoteType(
    val nameResId: Int,
    val technicalValue: String
) {
    GENERAL(R.string.note_type_general, "general"),
    COACHING(R.string.note_type_coaching, "coaching"),
    PRODUCTS(R.string.note_type_products, "products")
}
