package result

import app.events.AttentionWarning
import app.events.ResultMode

/*
 * The result screen's modes the sign-in code step (app.auth.start.AuthStartComponent) opens, under
 * the names that step gives them: the modes ResultFragment shows.
 */

/** The country of the connection is restricted. */
typealias CountryRestrictedMode = app.events.CountryRestricted

/** A VPN was detected. */
typealias VpnDetectedMode = app.events.VpnRestricted

/** The VPN check for a scenario. */
typealias VpnCheckMode = app.events.VpnCheck

/** The code attempts ran out: a warning that the sign-in has to start again. */
fun AttemptsExpiredMode(): ResultMode = AttentionWarning
