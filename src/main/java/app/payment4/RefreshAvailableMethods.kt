package app.payment4

import app.payment.ui.FlowComponentViewModel
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.model.ComponentName
import savedcard.ui.MethodKey

/**
 * Refreshes the list of available payment methods and updates selection state.
 */
internal suspend fun refreshAvailableMethods(
    availableList: MutableList<Pair<ComponentName, PaymentMethodComponent>>,
    methods: List<PaymentMethodComponent>,
    preselect: Boolean,
    holder: FlowComponentViewModel
) {
    val config = holder.config
    // The list is rebuilt from scratch: available methods keep their input order and unavailable
    // ones are dropped.
    availableList.clear()
    methods.forEach {
        if (it.isAvailable()) {
            availableList.add(it.name to it)
        }
    }
    // With preselect set, no default selection is made here.
    if (!preselect) {
        availableList.firstOrNull()?.let { (name, _) ->
            // Select the first available method only when nothing is selected yet
            val selected = config.methodHolder.selected
            if (selected.value == null) {
                selected.value = MethodKey(name)
            }
        }
    }
    // Setting isReady first means onSelected fires only once per holder.
    if (!holder.isReady) {
        holder.isReady = true
        config.callbacks.onSelected?.invoke(holder.flowComponent)
    }
}
