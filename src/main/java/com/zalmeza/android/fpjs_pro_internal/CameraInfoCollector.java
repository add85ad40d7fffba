/*
 * Enumerates every camera through the legacy Camera API and turns each into a CameraInfo2 made of
 * its index, facing name and orientation, all as strings. listCameras gets each facing name by
 * calling resolveFacing, and resolveFacing can also call back into listCameras, depending on the
 * keys it is given. Both methods step the shared static counters opCounter and opState, keeping
 * them in 0..127.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.hardware.Camera;


import java.io.Serializable;
import java.util.LinkedList;

public final class CameraInfoCollector {
    /**
     * Both counters are only ever assigned sums taken modulo 128, so they stay in 0..127; opState
     * starts at 1.
     */
    public static int opCounter;
    public static int opState;

    static {
        opState = 1;
    }

    public CameraInfoCollector() {
    }

    public CameraInfoCollector(int unused) {
    }

    public static LinkedList listCameras() {
        int numCams = Camera.getNumberOfCameras();
        LinkedList list = new LinkedList<>();
        opState = (opCounter + 35) % 128;

        for (int op = 0; op < numCams; op++) {
            Object[] args = new Object[1];
            Camera.CameraInfo ci = new Camera.CameraInfo();
            Camera.getCameraInfo(op, ci);
            // The facing value is boxed as an Integer because resolveFacing reads args[0] as a
            // Number when it maps the value to a name.
            args[0] = Integer.valueOf(ci.facing);
            int firstKey = DispatchSeed.next();
            int secondKey = DispatchSeed.next();
            int thirdKey = DispatchSeed.next();
            // The three keys drawn above and one more drawn here go to resolveFacing along with
            // two fixed constants, and together they choose its mode.
            String facing = (String) resolveFacing(args, DispatchSeed.next(), firstKey, 262944114, -262944113, secondKey, thirdKey);
            String orientation = String.valueOf(ci.orientation);
            // The list index is used as the camera id, so the ids run 0, 1, 2 and so on in the
            // order getCameraInfo reports the cameras.
            list.add(new CameraInfo2(String.valueOf(op), facing, orientation));
            int temp = opState;
            // (t ^ 89) + ((t & 89) << 1) equals t + 89, so an opState of 36 gives 125.
            opCounter = ((temp ^ 89) + ((temp & 89) << 1)) % 128;
        }
        opCounter = (opState + 9) % 128;

        return list;
    }

    // Depending on the keys, either lists the cameras or maps a facing constant to its name
    public static Serializable resolveFacing(Object[] args, int key0, int key1, int key2, int key3, int key4, int key5) {
        // The complemented keys build three bitwise terms, and these terms go, together with the
        // raw keys, into the arguments of the two helper calls below.
        int notKey3 = ~key3;
        int notKey2 = ~key2;
        int notKey1 = ~key1;
        int termA = ~(notKey2 | notKey1) | notKey3;
        int termB = ~(notKey2 | key3 | key1);
        int termC = ~(key1 | key3) | (~(notKey3 | notKey1) | notKey2);
        int mixed = app.crypto.util.ProviderRegistryHelperKt.squareOfLinear(key0, -2032430997, 62936680 * key5 + (key2 + key3 + key4));
        // A helper result other than 1 takes the camera-listing path, which casts args[0] to
        // CameraInfoCollector. Otherwise args[0] holds a facing value.
        if (app.crypto.util.ProviderRegistryHelperKt.scaledSquareOffset(mixed, 1798373376,
                key0 * -816965221 + (key5 * 1188219112 + (key4 * 1175660433
                + (termC * 774 + (termB * -774 + (termA * -774 + (key3 * 1175659659 + (key2 * 1175661207 - 43826732))))))),
                914292736,
                2040594432 * mixed + (-222822400 * key0 + (-264241152 * key5 + (-1507328000 * key4 + (1030695846 * termC
                + (-1030695846 * termB + (termA * -1030695846 + (1756943451 * key3 + (-476632153 * key2 + 797966336))))))))) != 1) {
            CameraInfoCollector ref = (CameraInfoCollector) args[0];
            int c2 = opCounter + 85;
            opState = c2 % 128;
            if (c2 % 2 == 0) {
                listCameras();
                throw null;
            }
            LinkedList list = listCameras();
            int c3 = opState + 53;
            opCounter = c3 % 128;
            if (c3 % 2 != 0) {
                int unused = 65 / 0;
            }
            return list;
        }

        // In facing mode, 0 maps to back, 1 to front and any other value to an empty string, so an
        // input of 1 returns front.
        int raw = ((Number) args[0]).intValue();
        int state = opState;
        // (s & 99) + (s | 99) equals s + 99, so an opState of 40 gives 139, which is stored as 11.
        int mod = ((state & 99) + (state | 99)) % 128;
        opCounter = mod;
        if (raw != 0) {
            if (raw != 1) {
                return "";
            }
            opCounter = ((state & 89) + (state | 89)) % 128;
            return "front";
        }
        int step = (mod ^ 15) + ((mod & 15) << 1);
        opState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return "back";
    }
}
