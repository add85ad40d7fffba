package app.invite

import app.ui.screens3.ScreenEvent2

import com.jalronex.application.ui.base.events.BaseEvent

/** The invite-friends screen's taps: back, copy the code, invite, open the terms. */
sealed interface InviteFriendsEvent : ScreenEvent2 {
    data object Back : InviteFriendsEvent
    data object CopyCode : InviteFriendsEvent
    data object Invite : InviteFriendsEvent
    data object OpenTerms : InviteFriendsEvent
}
