@file:JvmName("ColorText")

package app.draw

import androidx.compose.ui.graphics.Color

/** A packed Compose colour as Color prints it (the form the Java data classes' toString writes). */
fun colorToString(value: Long): String = Color(value.toULong()).toString()
