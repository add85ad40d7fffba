package app.state4;

import app.contracts.Analytics;
import app.flowcore.FlowUtils;
import app.flowcore.MutableEventFlow;
import app.flowcore.MutableStateFlow;

import java.util.ArrayList;

/**
 * The state starts as null and the list starts empty. Readers must accept both before anything is
 * set.
 */
public final class EventStateHolder implements Analytics {
    public final MutableEventFlow events = FlowUtils.mutableSharedFlow(1, 0, null, 6);
    public final ArrayList list = new ArrayList();
    public final MutableStateFlow state = FlowUtils.mutableStateFlow(null);
}
