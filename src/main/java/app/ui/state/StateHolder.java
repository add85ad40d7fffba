/*
 * A plain holder for one Compose MutableState reference, set once in the constructor.
 */
package app.ui.state;
import androidx.compose.runtime.MutableState;


public final class StateHolder {
    public final MutableState state;

    public StateHolder(MutableState parcelization) {
        this.state = parcelization;
    }
}
