package app.avatar

import androidx.annotation.StyleRes

/** The text appearance AvatarView read from its style (0 when the style sets none), applied to its initials. */
data class TextAppearanceAttr(@StyleRes val id: Int)
