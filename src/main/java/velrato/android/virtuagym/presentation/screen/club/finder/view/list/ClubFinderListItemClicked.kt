/*
 * Event for a tapped club row, sent on ClubFinderBus.listItemClicked.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.list

class ClubFinderListItemClicked (val item: ClubFinderListItem)
