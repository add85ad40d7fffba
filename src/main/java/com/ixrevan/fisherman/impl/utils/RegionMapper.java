/*
 * Maps a CountryCode value to a Region. Only "US", "EU" and "AP" are accepted, and any other value
 * throws IllegalStateException with the value in the message.
 */
package com.ixrevan.fisherman.impl.utils;

import com.zalmeza.android.fpjs_pro.Region;
import com.ixrevan.fisherman.impl.model.settings.Location.Address.CountryCode;

public abstract class RegionMapper {
    public static final Region toRegion(CountryCode countryCode) {
        String value = countryCode.getValue();
        // The hash code only narrows the branch. Each branch still checks the string with equals,
        // so a different value with the same hash falls through to the exception.
        int hashCode = value.hashCode();
        if (hashCode != 2095) {
            if (hashCode != 2224) {
                if (hashCode == 2718 && value.equals("US")) {
                    return Region.US;
                }
            } else if (value.equals("EU")) {
                return Region.EU;
            }
        } else if (value.equals("AP")) {
            return Region.AP;
        }
        throw new IllegalStateException(("Not supported region " + countryCode.getValue()).toString());
    }
}
