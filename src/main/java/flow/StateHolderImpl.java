package flow;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A state held in a MutableStateFlow.
 */
public final class StateHolderImpl implements MutableStateHolder {
    public final MutableStateFlow state;

    public StateHolderImpl(Object initial) {
        this.state = StateFlowKt.MutableStateFlow(initial);
    }

    public final Object getValue() {
        return this.state.getValue();
    }
}
