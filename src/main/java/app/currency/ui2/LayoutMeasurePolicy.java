/*
 * Measures a list of measurables through the stored ConstraintSet and reports the resulting size
 * to Compose layout, attaching a placement lambda tagged with this object's index. Each measure
 * call builds a fresh LinkedHashMap and reads startState. It then asks performMeasure for a packed
 * size using the incoming constraints, the scope's layout direction and the stored MeasureOptions.
 * After that it reads endState and calls MeasureScope.layout with the unpacked width and height.
 * The same map and measurable list are handed to ApplyLayoutLambda, which runs at placement time,
 * so the map carries data from measurement into the placement of the same pass.
 */
package app.currency.ui2;

import constraint.ConstraintSet;
import constraint.MeasureOptions;

import java.util.LinkedHashMap;
import java.util.List;

import layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.LayoutDirection;

public final class LayoutMeasurePolicy implements MeasurePolicy {
    /**
     * Only changes the tag handed to ApplyLayoutLambda: 0 to 5 pass their own value, and any other
     * value passes 6.
     */
    public final int index;
    /**
     * Its value is read during measure and then dropped. In Compose, a state read inside measure
     * is recorded, so a later change to this state triggers remeasurement.
     */
    public final MutableState startState;
    public final ConstraintSet measurer;
    public final MeasureOptions measureOptions;
    /**
     * Read after performMeasure, with its value also dropped, so changes to it invalidate this
     * layout's measurement as well.
     */
    public final MutableState endState;

    public LayoutMeasurePolicy(MutableState startState, ConstraintSet measurer, MeasureOptions measureOptions, MutableState endState, int index) {
        this.index = index;
        this.startState = startState;
        this.measurer = measurer;
        this.measureOptions = measureOptions;
        this.endState = endState;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List list, long constraints) {
        switch (index) {
            case 0: {
                // A new map for each pass keeps entries from an earlier measurement out of this
                // pass's placement.
                LinkedHashMap map = new LinkedHashMap();
                startState.getValue();
                LayoutDirection layoutDirection = scope.getLayoutDirection();
                MeasureOptions measureOptions = this.measureOptions;
                // The result packs the width into the upper 32 bits and the height into the lower
                // 32 bits. For size 0x0000012C000000C8, the layout call below gets width 300 and
                // height 200.
                long size = measurer.performMeasure(constraints, layoutDirection, measureOptions, list, map);
                endState.getValue();
                // The placement lambda captures the same measurer, list and map instances, so
                // placement sees whatever performMeasure stored in the map during this call.
                return MeasureScope.layout(scope, (int) (size >> 32), (int) (size & 0xFFFFFFFFL), new ApplyLayoutLambda(measurer, list, map, 0));
            }
            case 1: {
                LinkedHashMap map = new LinkedHashMap();
                startState.getValue();
                LayoutDirection layoutDirection = scope.getLayoutDirection();
                MeasureOptions measureOptions = this.measureOptions;
                long size = measurer.performMeasure(constraints, layoutDirection, measureOptions, list, map);
                endState.getValue();
                return MeasureScope.layout(scope, (int) (size >> 32), (int) (size & 0xFFFFFFFFL), new ApplyLayoutLambda(measurer, list, map, 1));
            }
            case 2: {
                LinkedHashMap map = new LinkedHashMap();
                startState.getValue();
                LayoutDirection layoutDirection = scope.getLayoutDirection();
                MeasureOptions measureOptions = this.measureOptions;
                long size = measurer.performMeasure(constraints, layoutDirection, measureOptions, list, map);
                endState.getValue();
                return MeasureScope.layout(scope, (int) (size >> 32), (int) (size & 0xFFFFFFFFL), new ApplyLayoutLambda(measurer, list, map, 2));
            }
            case 3: {
                LinkedHashMap map = new LinkedHashMap();
                startState.getValue();
                LayoutDirection layoutDirection = scope.getLayoutDirection();
                MeasureOptions measureOptions = this.measureOptions;
                long size = measurer.performMeasure(constraints, layoutDirection, measureOptions, list, map);
                endState.getValue();
                return MeasureScope.layout(scope, (int) (size >> 32), (int) (size & 0xFFFFFFFFL), new ApplyLayoutLambda(measurer, list, map, 3));
            }
            case 4: {
                LinkedHashMap map = new LinkedHashMap();
                startState.getValue();
                LayoutDirection layoutDirection = scope.getLayoutDirection();
                MeasureOptions measureOptions = this.measureOptions;
                long size = measurer.performMeasure(constraints, layoutDirection, measureOptions, list, map);
                endState.getValue();
                return MeasureScope.layout(scope, (int) (size >> 32), (int) (size & 0xFFFFFFFFL), new ApplyLayoutLambda(measurer, list, map, 4));
            }
            case 5: {
                LinkedHashMap map = new LinkedHashMap();
                startState.getValue();
                LayoutDirection layoutDirection = scope.getLayoutDirection();
                MeasureOptions measureOptions = this.measureOptions;
                long size = measurer.performMeasure(constraints, layoutDirection, measureOptions, list, map);
                endState.getValue();
                return MeasureScope.layout(scope, (int) (size >> 32), (int) (size & 0xFFFFFFFFL), new ApplyLayoutLambda(measurer, list, map, 5));
            }
            // Any index other than 0 to 5 tags the placement lambda with 6, so indexes 6, 7 and -1
            // all pass the same tag.
            default: {
                LinkedHashMap map = new LinkedHashMap();
                startState.getValue();
                LayoutDirection layoutDirection = scope.getLayoutDirection();
                MeasureOptions measureOptions = this.measureOptions;
                long size = measurer.performMeasure(constraints, layoutDirection, measureOptions, list, map);
                endState.getValue();
                return MeasureScope.layout(scope, (int) (size >> 32), (int) (size & 0xFFFFFFFFL), new ApplyLayoutLambda(measurer, list, map, 6));
            }
        }
    }
}
