package resultmode

/** The notice before the terms of use's sheet: the result screen's "please note" notice. */
typealias TermsNoticeMode = app.events.AttentionNotice

/** The notice before the privacy policy's sheet: the result screen's "please note" notice. */
typealias PrivacyNoticeMode = app.events.AttentionNotice

/** The deposit flow's request to connect without a VPN: the result screen's VPN-restricted notice. */
typealias VpnConnectMode = app.events.VpnRestricted
