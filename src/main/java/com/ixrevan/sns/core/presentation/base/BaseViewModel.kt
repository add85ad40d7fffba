package com.ixrevan.sns.core.presentation.base

import androidx.lifecycle.ViewModel
import com.ixrevan.sns.internal.core.common.FlowResult
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * A step screen's model: it loads the flow's texts and settings once (the screen state), builds
 * the view states from them, takes the screen's events and hands one-off events back.
 */
abstract class BaseViewModel(
    protected val commonRepository: CommonRepository,
    protected val dynamicRepository: DynamicRepository,
) : ViewModel() {

    /** What the applicant does on the screen. */
    interface ViewEvent

    /** One-off things the screen has to do (open another step, show an error, close). */
    interface ScreenEvent2

    abstract class ViewStates {
        abstract class ViewStateBase
    }

    /** The flow's texts and settings that a step's view states are built from. */
    data class ScreenState(
        val strings: DynamicRepository.StringResolver?,
        val config: DynamicRepository.Config?,
    )

    /** The step failed for [documentType]. */
    data class ErrorEvent(val error: Throwable, val documentType: String) : ScreenEvent2

    /** The step is over. */
    data class FinishEvent(val kind: FlowResult.FlowResultKind) : ScreenEvent2

    /** The document type the step is for. */
    abstract val documentType: String

    protected abstract fun buildViewStateFlow(screenState: ScreenState): Flow<ViewStates.ViewStateBase>

    open fun handleEvent(event: ViewEvent) {}

    private val screenState = MutableStateFlow<ScreenState?>(null)

    private val eventChannel = Channel<ScreenEvent2>(Channel.UNLIMITED)

    val events: Flow<ScreenEvent2> = eventChannel.receiveAsFlow()

    @OptIn(ExperimentalCoroutinesApi::class)
    val viewState: Flow<ViewStates.ViewStateBase>
        get() = flow { emit(awaitViewState()) }.flatMapLatest { buildViewStateFlow(it) }

    /** The screen state, loaded on first use. */
    suspend fun awaitViewState(): ScreenState {
        screenState.value?.let { return it }
        return ScreenState(dynamicRepository.getStrings(), dynamicRepository.getConfig()).also { screenState.value = it }
    }

    suspend fun getStrings(): DynamicRepository.StringResolver = awaitViewState().strings ?: dynamicRepository.getStrings()

    suspend fun getConfig(): DynamicRepository.Config? = awaitViewState().config

    fun fireEvent(event: ScreenEvent2) {
        eventChannel.trySend(event)
    }

    fun throwError(error: Throwable, documentType: String) = fireEvent(ErrorEvent(error, documentType))

    fun finish(kind: FlowResult.FlowResultKind) = fireEvent(FinishEvent(kind))
}
