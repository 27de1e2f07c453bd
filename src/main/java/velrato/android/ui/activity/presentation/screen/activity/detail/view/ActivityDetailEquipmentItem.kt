/*
 * Holds one equipment entry: the technical name keys its image and diffing, and the name is
 * displayed.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.view

class ActivityDetailEquipmentItem(val technicalName: String, val name: String)
