/*
 * A full-width popup, as tall as its content, that shows the inflated PopupListBinding with a
 * vertical list, and closes when its root view is tapped.
 */
package app.coroutine2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PopupListBinding
import app.support.resolveColor

class ListPopup(context: Context) : PopupWindow(context) {

    val binding: PopupListBinding = PopupListBinding.inflate(LayoutInflater.from(context))

    init {
        // The transparent drawable leaves only the inflated layout visible.
        setBackgroundDrawable(ColorDrawable(context.resolveColor(android.R.color.transparent)))
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable, so the popup takes key input, including the back key.
        isFocusable = true
        contentView = binding.root
        // The layout manager is fixed here, so callers only set an adapter.
        binding.list.layoutManager = LinearLayoutManager(context)

        binding.root.setOnClickListener {
            dismiss()
        }
    }
}
