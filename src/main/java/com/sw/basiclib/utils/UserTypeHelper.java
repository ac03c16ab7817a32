/*
 * Maps the register-first-day check to a user type: 0 on that day and 1 afterward.
 */
package com.sw.basiclib.utils;

import com.sw.basiclib.advertisement.cache.SpRetained;

public class UserTypeHelper {
    public static int getUserType() {
        return SpRetained.isRegisterFirstDay() ? 0 : 1;
    }
}
