/*
 * One Gson instance is created when the class loads and is returned to every caller.
 */
package com.briterel.hahagou.util;

import com.google.gson.Gson;

public class GsonUtil {

    private static final Gson gson = new Gson();

    public static Gson getInstance() {
        return gson;
    }
}
