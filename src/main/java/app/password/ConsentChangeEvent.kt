package app.password

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * Events of the password-create screen: the entered passwords and the consent boxes.
 */
interface ConsentChangeEvent : BaseEvent
