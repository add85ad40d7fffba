/*
 * Derives a CheckableImageButton's focus, click, press and long-click flags and its accessibility
 * importance from its listeners, and gives an ItemGroup's item count.
 */
package app.support

// Library code that R8 merged into CheckableViewUtils.kt (no project caller): kept verbatim, out of the build.

import groups.ItemGroup

    fun updateClickableState(button: CheckableImageButton, onLongClickListener: View.OnLongClickListener?) {
        val hasClickListener = button.hasOnClickListeners()
        val hasLongClickListener = (onLongClickListener != null)
        // The button is focusable and important for accessibility if either listener exists, while
        // clickable and pressable follow the click listener alone.
        val clickable = hasClickListener || hasLongClickListener

        button.isFocusable = clickable
        button.isClickable = hasClickListener
        button.isPressable = hasClickListener
        button.isLongClickable = hasLongClickListener
        button.setImportantForAccessibility(
            if (!clickable) {
                View.IMPORTANCE_NO
            } else {
                View.IMPORTANCE_YES
            }
        )
    }

    fun ItemGroup.getCount(): Int = items.size
