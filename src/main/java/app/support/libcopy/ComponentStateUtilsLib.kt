/*
 * Creates a DefaultComponentContext for an owner that is both a SavedStateRegistryOwner and a
 * ViewModelStoreOwner. Restored state from the registry feeds a StateKeeperDispatcher, which is
 * also registered to write state back. A marker entry in that state decides whether the
 * ViewModel's instance keeper is kept or replaced.
 */
package app.support

// Library code that R8 merged into ComponentStateUtils.kt (no project caller): kept verbatim, out of the build.

import decompose.instancekeeper.InstanceKeeperViewModel
import decompose.instancekeeper.InstanceKeeperViewModelFactory
import decompose.lifecycle.LifecycleInterop
import decompose.statekeeper.ParcelableContainer
fun <T> T.rememberComponentContext(
    backHandler: BackDispatcher?,
    isSavingAllowed: () -> Boolean
): DefaultComponentContext where T : SavedStateRegistryOwner, T : ViewModelStoreOwner {
    val savedStateRegistry = savedStateRegistry
    // The registry hands the restored bundle out only once per key, so a second call sees null.
    val bundle = savedStateRegistry.consumeRestoredStateForKey("STATE_KEEPER_STATE")
    val savedState: SerializableContainer? = if (bundle != null) {
        val serializer = SerializableContainer.serializer()
        val classLoader = bundle.classLoader
        val container = try {
            // The class loader is switched so ParcelableContainer can be unparceled, and the
            // finally block restores it even when reading throws.
            bundle.classLoader = ParcelableContainer::class.java.classLoader
            bundle.getParcelable<ParcelableContainer>("STATE_KEEPER_STATE")
        } finally {
            bundle.classLoader = classLoader
        }
        if (container != null) {
            // A container already holding a value is used directly; otherwise its bytes are
            // deserialized.
            container.value ?: container.bytes.value?.let { deserialize(it, serializer) }
        } else {
            null
        }
    } else {
        null
    }

    val stateKeeper = StateKeeperDispatcher(savedState)
    savedStateRegistry.registerSavedStateProvider("STATE_KEEPER_STATE") {
        Bundle().apply {
            // When saving is not allowed, the provider still returns a bundle, but an empty one.
            if (isSavingAllowed()) {
                putSerializableContainer("STATE_KEEPER_STATE", stateKeeper.save())
            }
        }
    }

    // A missing marker means there is no restored state, so retained instances are discarded
    val markerSerializer = String.serializer()
    val marker = stateKeeper.savedState?.remove("DefaultComponentContext_state_marker")?.consume(markerSerializer)
    // Registering the marker again makes the next save write it, so a later restore keeps retained
    // instances.
    stateKeeper.register("DefaultComponentContext_state_marker", markerSerializer) { "marker" }

    val essentyLifecycle = LifecycleInterop(lifecycle)
    val discardRetainedInstances = marker == null
    val viewModel = ViewModelProvider(viewModelStore, InstanceKeeperViewModelFactory(), CreationExtras.Empty)
        .get(InstanceKeeperViewModel::class)
    if (discardRetainedInstances) {
        viewModel.instanceKeeperDispatcher.destroy()
        // The fresh dispatcher is stored on the ViewModel before the context is built, so the
        // returned context uses it.
        viewModel.instanceKeeperDispatcher = InstanceKeeperDispatcher()
    }
    return DefaultComponentContext(essentyLifecycle, stateKeeper, viewModel.instanceKeeperDispatcher, backHandler)
}

