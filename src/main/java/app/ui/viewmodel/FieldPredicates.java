/*
 * Exposes three shared ServiceFactory instances, created once when the class is initialized with
 * arguments 14, 15 and 16.
 */
package app.ui.viewmodel;

import app.state4.lambda.ServiceFactory;

public abstract class FieldPredicates {
    public static final ServiceFactory predicateOne;
    public static final ServiceFactory predicateTwo;
    public static final ServiceFactory predicateThree;

    public FieldPredicates() {
    }

    static {
        predicateOne = new ServiceFactory(14);
        predicateTwo = new ServiceFactory(15);
        predicateThree = new ServiceFactory(16);
    }
}
