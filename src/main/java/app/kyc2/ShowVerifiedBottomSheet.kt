/*
 * Event asking for the verified bottom sheet, with the user's first name if one is known.
 */
package app.kyc2

data class ShowVerifiedBottomSheet(val firstName: String?) : FlowEvent
