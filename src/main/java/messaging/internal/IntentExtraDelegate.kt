package messaging.internal

import android.content.Intent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A String property of an Intent kept in its extras under [key]. Reading an intent that has no
 * such extra throws IllegalStateException.
 */
internal class IntentExtraDelegate(private val key: String) : ReadWriteProperty<Intent, String> {
    override fun getValue(thisRef: Intent, property: KProperty<*>): String =
        checkNotNull(thisRef.getStringExtra(key)) { "No $key extra in $thisRef" }

    override fun setValue(thisRef: Intent, property: KProperty<*>, value: String) {
        thisRef.putExtra(key, value)
    }
}
