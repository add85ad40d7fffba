/*
 * Holds fifteen strings computed once, during class initialization, from singleton instances in
 * ConstantsRegistry, and selects among them. getConstantM returns one fixed constant. lookup feeds
 * its six int arguments through two helper functions from ProviderRegistryHelperKt and switches on
 * the result to pick one of seven constants. Both methods also update the shared lastState and
 * nextState counters.
 */
package com.zalmeza.android.fpjs_pro_internal;

public abstract class StringConstants {
    public static int lastState;
    public static int nextState = 1;
    /**
     * Each constant comes from calling setPivotYN16904 on its registry instance when the class is
     * first initialized, so an exception there surfaces as ExceptionInInitializerError and later
     * uses of the class fail with NoClassDefFoundError.
     */
    public static final String constantA = ConstantsRegistry.PayloadA.instance.setPivotYN16904();
    public static final String constantB = ConstantsRegistry.PayloadB.instance.setPivotYN16904();
    public static final String constantC = ConstantsRegistry.PayloadC.instance.setPivotYN16904();
    public static final String constantD = ConstantsRegistry.PayloadD.instance.setPivotYN16904();
    public static final String constantE = ConstantsRegistry.PayloadE.instance.setPivotYN16904();
    public static final String constantF = ConstantsRegistry.PayloadF.instance.setPivotYN16904();
    public static final String constantG = ConstantsRegistry.PayloadG.instance.setPivotYN16904();
    public static final String constantH = ConstantsRegistry.PayloadH.instance.setPivotYN16904();
    public static final String constantI = ConstantsRegistry.PayloadI.instance.setPivotYN16904();
    public static final String constantJ = ConstantsRegistry.PayloadJ.instance.setPivotYN16904();
    public static final String constantK = ConstantsRegistry.PayloadK.instance.setPivotYN16904();
    public static final String constantL = ConstantsRegistry.PayloadL.instance.setPivotYN16904();
    public static final String constantM = ConstantsRegistry.PayloadM.instance.setPivotYN16904();
    public static final String constantN = ConstantsRegistry.PayloadN.instance.setPivotYN16904();
    public static final String constantO = ConstantsRegistry.PayloadO.instance.setPivotYN16904();

    static {
        if (((1 ^ 0x3b) + ((1 & 0x3b) << 1)) % 2 != 0) {
            throw null;
        }
    }

    public static final String getConstantM() {
        int sum = lastState + 5;
        nextState = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return constantM;
    }

    // Picks one of the constants from an opaque arithmetic mix of the arguments.
    public static String lookup(int first, int second, int third, int fourth, int fifth, int sixth) {
        // termA through termE are bitwise combinations of fourth, fifth and sixth only; for
        // example termA reduces to fourth & ~sixth.
        int notFourth = ~fourth;
        int notFifth = ~fifth;
        int termA = ~(notFourth | sixth);
        int notSixth = ~sixth;
        int sixthMask = notSixth | fourth;
        int termB = ~(fifth | sixthMask);
        int termC = ~(notFourth | notFifth) | termA | termB;
        int termD = termB | ~(notFourth | notSixth | notFifth);
        int termE = ~sixthMask | termA;
        // mixed depends on first, second, third, fourth and sixth; fifth enters the selection only
        // through the bit terms.
        int mixed = app.crypto.util.ProviderRegistryHelperKt.squareOfLinear(first, -1595597844, -573665793 * second + (fourth + sixth + third));
        // Every product and sum here is int arithmetic that wraps on overflow, so changing any
        // coefficient or the order of terms can change which constant is chosen; results 1 to 6
        // pick a specific constant and every other value falls through to constantC.
        switch (app.crypto.util.ProviderRegistryHelperKt.scaledSquareOffset(mixed, 1827733504,
                first * -1943733020 + (second * 1405922725 + (third * 2143800411
                + (termE * 162 + (termD * 324 + (termC * -324 + (sixth * 2143800249 + (fourth * 2143800573 - 1595758))))))),
                -911933440,
                497221632 * mixed + (833617920 * first + (1316749312 * second + (-377225216 * third + (-1410634874 * termE
                + (1473697548 * termD + (-1473697548 * termC + (1033409659 * sixth + (-1787860089 * fourth + 959184896)))))))))) {
            case 1:
                // For lastState 0 this sets nextState to 93.
                nextState = (lastState + 93) % 128;
                return constantH;
            case 2:
                // nextState is assigned first and lastState is then derived from the new value;
                // for lastState 0, nextState becomes 71 and lastState becomes 102.
                lastState = ((nextState = (lastState + 71) % 128) + 31) % 128;
                return constantD;
            case 3:
                {
                    int state = lastState;
                    // ((state | k) << 1) - (state ^ k) equals state + k, so this is lastState +
                    // 125; for lastState 2 it gives 127.
                    int sum = ((state | 0x7d) << 1) - (state ^ 0x7d);
                    nextState = sum % 128;
                    if (sum % 2 == 0) {
                        throw null;
                    }
                    int secondSum = ((state | 0x2d) << 1) - (state ^ 0x2d);
                    nextState = secondSum % 128;
                    if (secondSum % 2 == 0) {
                        throw null;
                    }
                    return constantK;
                }
            case 4:
                {
                    int state = nextState;
                    int sum = ((state | 0x79) << 1) - (state ^ 0x79);
                    lastState = sum % 128;
                    if (sum % 2 != 0) {
                        throw null;
                    }
                    return constantE;
                }
            case 5:
                {
                    int state = lastState;
                    // Both forms of the sum equal state + k, so nextState is (lastState + 91) %
                    // 128, and lastState then becomes (nextState + 69) % 128.
                    int next = ((state ^ 0x5b) + ((state & 0x5b) << 1)) % 128;
                    nextState = next;
                    int sum = (next & 0x45) + (next | 0x45);
                    lastState = sum % 128;
                    int parity = sum % 2;
                    String value = constantF;
                    if (parity != 0) {
                        int trap = 22 / 0;
                    }
                    return value;
                }
            case 6:
                {
                    int state = lastState;
                    int sum = ((state | 0x77) << 1) - (state ^ 0x77);
                    nextState = sum % 128;
                    int parity = sum % 2;
                    String value = constantB;
                    if (parity == 0) {
                        int trap = 22 / 0;
                    }
                    return value;
                }
            default:
                {
                    int state = lastState;
                    // Equals lastState + 71; for lastState 0, nextState becomes 71.
                    int sum = (state ^ 0x47) + ((state & 0x47) << 1);
                    nextState = sum % 128;
                    if (sum % 2 == 0) {
                        throw null;
                    }
                    return constantC;
                }
        }
    }
}
