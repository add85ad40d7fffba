/*
 * Collects values from one of two flows and rebuilds the view model's challenge state from both.
 * Each emitted value is paired with the other flow's current value, so the new state combines the
 * newest hint text with the newest auth info list.
 */
package app.mimeza;

import kotlin.coroutines.Continuation;
import app.flow.FlowCollector;
import app.flow.MutableStateFlow;

import java.util.List;

import kotlin.Unit;

import viewstate.ChallengeViewState;

public final class StateEmitter implements FlowCollector {
    public final int kind;
    public final MimeZaViewModel owner;

    public StateEmitter(MimeZaViewModel mimeZaViewModel, int kind) {
        this.kind = kind;
        this.owner = mimeZaViewModel;
    }

    @Override // app.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        // Kind 0 expects String hint text, any other kind a List of auth infos; a value of the
        // wrong type throws ClassCastException. For example, kind 0 receiving "abc" builds the
        // state from "abc" and the repository's current auth infos.
        switch (this.kind) {
            case 0: {
                // New hint text: rebuild the state with the current auth infos.
                String hintText = (String) value;
                MimeZaViewModel mimeZaViewModel = this.owner;
                MutableStateFlow mutableStateFlow = mimeZaViewModel.challengeState;
                ChallengeViewState state = MimeZaViewModel.buildChallengeState(
                        hintText, (List) mimeZaViewModel.authInfoRepository.authInfos.flow.getValue());
                mutableStateFlow.updateState(null, state);
                return Unit.INSTANCE;
            }
            default: {
                // New auth infos: rebuild the state with the current hint text.
                List authInfos = (List) value;
                MimeZaViewModel mimeZaViewModel = this.owner;
                MutableStateFlow mutableStateFlow = mimeZaViewModel.challengeState;
                ChallengeViewState state = MimeZaViewModel.buildChallengeState(
                        (String) mimeZaViewModel.authInfoRepository.hintText.flow.getValue(), authInfos);
                mutableStateFlow.updateState(null, state);
                return Unit.INSTANCE;
            }
        }
    }
}
