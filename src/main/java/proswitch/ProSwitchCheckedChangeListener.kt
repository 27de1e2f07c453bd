package proswitch

/** The pro switch: the CheckedChangeListener built for a ClubMemberProDetailActivity. */
typealias ProSwitchCheckedChangeListener = listeners.CheckedChangeListener
