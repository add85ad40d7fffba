/*
 * Shares one ServiceFactory instance and forwards key and tag lookups unchanged to
 * HashUtils.transform.
 */
package app.payment4;

import app.state4.lambda.ServiceFactory;
import checkout.policy.HashUtils;

public abstract class ApiLookup {

    public static final ServiceFactory registry = new ServiceFactory(26);

    public static String lookup(int key, String tag) {
        return HashUtils.transform(key, tag);
    }
}
