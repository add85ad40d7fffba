/*
 * Constant table of shared instances, each created once when the class loads. It holds
 * SimpleObjectProvider objects built with codes 22 to 29 and ServiceFactory objects built with
 * kinds 0 to 13. The number passed to each constructor is all that distinguishes them, so a
 * constant's name only echoes its number. HISTORY_PROVIDER and PASSWORD_PROVIDER are aliases, the
 * very same objects as kindZero and kindFour, not new instances. The class is abstract and is used
 * only for its statics.
 */
package app.state4;

import app.state4.lambda.ServiceFactory;
import address.ui.SimpleObjectProvider;

public abstract class ErrorCodes {
    /**
     * Eight providers, one per code from 22 through 29 with no gaps.
     */
    public static final SimpleObjectProvider codeTwentyTwo = new SimpleObjectProvider(22);
    public static final SimpleObjectProvider codeTwentyThree = new SimpleObjectProvider(23);
    public static final SimpleObjectProvider codeTwentyFour = new SimpleObjectProvider(24);
    public static final SimpleObjectProvider codeTwentyFive = new SimpleObjectProvider(25);
    public static final SimpleObjectProvider codeTwentySix = new SimpleObjectProvider(26);
    public static final SimpleObjectProvider codeTwentySeven = new SimpleObjectProvider(27);
    public static final SimpleObjectProvider codeTwentyEight = new SimpleObjectProvider(28);
    public static final SimpleObjectProvider codeTwentyNine = new SimpleObjectProvider(29);
    /**
     * Fourteen factories, one per kind from 0 through 13 with none skipped; the aliases below
     * refer to these objects by identity.
     */
    public static final ServiceFactory kindZero = new ServiceFactory(0);
    public static final ServiceFactory kindOne = new ServiceFactory(1);
    public static final ServiceFactory kindTwo = new ServiceFactory(2);
    public static final ServiceFactory kindThree = new ServiceFactory(3);
    public static final ServiceFactory kindFour = new ServiceFactory(4);
    public static final ServiceFactory kindFive = new ServiceFactory(5);
    public static final ServiceFactory kindSix = new ServiceFactory(6);
    public static final ServiceFactory kindSeven = new ServiceFactory(7);
    public static final ServiceFactory kindEight = new ServiceFactory(8);
    public static final ServiceFactory kindNine = new ServiceFactory(9);
    public static final ServiceFactory kindTen = new ServiceFactory(10);
    public static final ServiceFactory kindEleven = new ServiceFactory(11);
    public static final ServiceFactory kindTwelve = new ServiceFactory(12);
    public static final ServiceFactory kindThirteen = new ServiceFactory(13);
    /** The history repository's cache (case 0, a ConcurrentCacheHolder). */
    public static final ServiceFactory HISTORY_PROVIDER = kindZero;
    /**
     * The password feature's form cache (case 4, AuthFormState): the password repository and the
     * change mediator read it as their password cache.
     */
    public static final ServiceFactory PASSWORD_PROVIDER = kindFour;
}
