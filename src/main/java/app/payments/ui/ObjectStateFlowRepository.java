package app.payments.ui;

import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository;

/**
 * State flow repository holding an Object value.
*/
public final class ObjectStateFlowRepository extends PrimitiveStateFlowRepository {
/**
 * A thin subclass that fixes the held type to Object for callers.
 */
public ObjectStateFlowRepository(Object initialValue) {
    super(initialValue);
    }
}
