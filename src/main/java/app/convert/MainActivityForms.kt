package app.convert

import android.app.Activity
import android.content.Intent
import app.support.startActivity
import kotlin.reflect.KClass

/** The main screen's static call form of Activity.startActivity(kClass, persistBuilder): [activity] opens [kClass]. */
internal fun startActivity(activity: Activity, kClass: KClass<*>, persistBuilder: (Intent.() -> Unit)?) =
    activity.startActivity(kClass, persistBuilder)
