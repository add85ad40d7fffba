package app.invite

import com.jalronex.application.ui.base.events.BaseEvent

/** The invite-friends screen's taps: back, copy the code, invite, open the terms. */
sealed interface InviteFriendsEvent : BaseEvent {
    data object Back : InviteFriendsEvent
    data object CopyCode : InviteFriendsEvent
    data object Invite : InviteFriendsEvent
    data object OpenTerms : InviteFriendsEvent
}
