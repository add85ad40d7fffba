package com.jalronex.application.view.edit.layout

import androidx.appcompat.widget.AppCompatEditText

/** The layout's text field, as the screens read it. */
val AppEditLayout.editText: AppCompatEditText get() = getEditText()
