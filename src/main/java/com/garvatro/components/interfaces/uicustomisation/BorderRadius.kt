package com.garvatro.components.interfaces.uicustomisation

/** The corner radius of a form field or button, in dp. */
data class BorderRadius(val radius: Int)
