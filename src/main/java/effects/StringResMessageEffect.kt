package effects

import app.ui2.ErrorType

/** A message of a string resource, of [type] (the screens' snack). */
fun StringResMessageEffect(textResId: Int, type: ErrorType): MessageEffect = MessageEffect(textResId, type)
