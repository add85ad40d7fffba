package app.keys

import android.view.KeyEvent
import app.support.N4_2
import Up.c_2
import Up.d_2
import Up.e_2

// Library code (Compose key events, Kotlin metadata names) moved verbatim out of app/keys/StateRenderer.kt; it stays
// out of the build (the libraries' jars hold it).

fun toKeyCode(event: KeyEvent): Long {
  return N4_2.a(event.keyCode)
}

/** Maps the Android key action to a type id: 2 for down, 1 for up, 0 for anything else. */
fun toActionType(event: KeyEvent): Int {
  return when (event.action) {
    KeyEvent.ACTION_UP -> 1
    KeyEvent.ACTION_DOWN -> 2
    else -> 0
  }
}

fun toTopLevelFqName(shortName: e_2): c_2 {
  // Both the package part and the name come from shortName.
  val fqName = d_2(shortName.b(), c_2.c.a, shortName)
  return c_2(fqName)
}
