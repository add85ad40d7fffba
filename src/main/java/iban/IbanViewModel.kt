package iban

import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.viewmodel5.BaseViewModel
import com.arkivanov.decompose.ComponentContext
import coordinators.TransferCoordinator
import ibandomain.IbanInteractor

/** The IBAN screen's view model, on the sell flow's shared state. */
class IbanViewModel(
    context: ComponentContext,
    val userRequestedAmount: Double,
    val ibanId: String,
    dispatchers: AppDispatchers,
    interactor: IbanInteractor,
    val coordinator: TransferCoordinator,
) : BaseViewModel(dispatchers, interactor, BaseState())
