package app.challenges

/**
 * The nickname field's end icon: edit the shown name, confirm a typed one, or take the suggested
 * one when the field is blank.
 */
enum class NicknameMode {
    EDIT,
    DONE,
    USE_NAME,
}
