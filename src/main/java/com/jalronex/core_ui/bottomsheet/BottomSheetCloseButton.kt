package com.jalronex.core_ui.bottomsheet

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

/** A bottom sheet's close button: the platform's close icon on a borderless button. */
class BottomSheetCloseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.borderlessButtonStyle,
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    init {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        contentDescription = context.getString(android.R.string.cancel)
    }
}
