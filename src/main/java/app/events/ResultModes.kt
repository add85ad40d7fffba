package app.events

/*
 * The result screen's plain modes, which the base screens send in the "mode" extra: a server
 * failure (info), the alternate result (warning), success, failure, and a restricted country.
 */

data object ResultModeInfo : ResultMode

data object ResultModeWarning : ResultMode

data object ResultModeSuccess : ResultMode

data object ResultModeFailure : ResultMode

data object ResultModeCountryRestricted : ResultMode

data object ResultModeEmail : ResultMode

data object ResultModeAuth : ResultMode

data object ResultModePhone : ResultMode

data object ResultModeNoTimeout : ResultMode
