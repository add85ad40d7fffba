package app.payments.ui;

import com.garvatro.components.interfaces.data.PrimitiveStateRepository;

/**
 * State repository holding an Object value.
 */
public final class ObjectStateRepository extends PrimitiveStateRepository {

    /**
     * A thin subclass that fixes the held type to Object for callers.
     */
    public ObjectStateRepository(Object initialValue) {
        super(initialValue);
    }
}
