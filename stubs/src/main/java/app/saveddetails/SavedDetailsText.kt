// Stand-in for the remember-me SDK's saved-details texts (no registry serves the SDK): the three texts its
// saved-details row hands its callback (app.state5.EventDispatchAction kinds 25 to 27).
package app.saveddetails

enum class SavedDetailsText {
    CONTINUE_WITHOUT_SAVED_DETAILS_TEXT,
    CHANGE_TEXT,
    INFO_TEXT,
}
