// Stand-in for the device's push-token service (Google Play services' instance id, which Robolectric's device
// lacks): a Firebase component that Firebase messaging asks for the app's token. It issues one token for the
// install, a new one after the token is deleted, and tells the listeners of each new token.
package push

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.UUID

class PushTokenServiceStandIn : ComponentRegistrar {

    override fun getComponents(): List<Component<*>> = listOf(Component.of(Service, FirebaseInstanceIdInternal::class.java))

    object Service : FirebaseInstanceIdInternal {
        private val id = UUID.randomUUID().toString()
        private val listeners = mutableListOf<FirebaseInstanceIdInternal.NewTokenListener>()

        /** The install's current token, or null until one is asked for (and after it was deleted). */
        @Volatile
        var current: String? = null
            private set

        override fun getId(): String = id

        @Synchronized
        override fun getToken(): String = current ?: "$id:${UUID.randomUUID()}".also { current = it; listeners.forEach { l -> l.onNewToken(it) } }

        override fun getTokenTask(): Task<String> = Tasks.forResult(getToken())

        @Synchronized
        override fun deleteToken(senderId: String, scope: String) { current = null }

        @Synchronized
        override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) { listeners += listener }
    }

    companion object {
        /** Lists the stand-in among the Firebase components the app's manifest names, before Firebase starts. */
        fun install(context: android.content.Context) {
            val discovery = android.content.ComponentName(context, "com.google.firebase.components.ComponentDiscoveryService")
            context.packageManager.getServiceInfo(discovery, android.content.pm.PackageManager.GET_META_DATA).metaData
                .putString("com.google.firebase.components:" + PushTokenServiceStandIn::class.java.name, ComponentRegistrar::class.java.name)
        }
    }
}
