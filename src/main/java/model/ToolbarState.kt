package model

/**
 * AppToolbar's title settings: read from its attributes, changed by its setters, applied by
 * updateTitle.
 */
class ToolbarState {
    var titleCentered: Boolean = false
    var titleText: CharSequence? = null
    var titleStyleId: Int = 0
    var titleIconRes: Int? = null
}
