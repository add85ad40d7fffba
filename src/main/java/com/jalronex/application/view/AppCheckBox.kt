/*
 * Adds a way to change the checkbox state from code without firing its change listener. The
 * override keeps a copy of whatever listener is set, and setCheckedState clears the platform
 * listener, sets isChecked, then puts the copy back.
 */
package com.jalronex.application.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import com.jalronex.application.R

class AppCheckBox(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(
  context,
  attrs,
  R.attr.checkboxStyle,
) {

  private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

  override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
    super.setOnCheckedChangeListener(listener)
    checkedChangeListener = listener
  }

  /**
   * Sets the checked state of the checkbox without triggering the [CompoundButton.OnCheckedChangeListener].
   *
   * @param checked The new checked state.
   */
  fun setCheckedState(checked: Boolean) {
    // Calls super so the stored copy isn't overwritten with null.
    super.setOnCheckedChangeListener(null)
    isChecked = checked
    super.setOnCheckedChangeListener(checkedChangeListener)
  }
}
