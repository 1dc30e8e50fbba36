/*
 * Reads one string of the logged-in user's data from the private SharedPreferences file user_info,
 * through GlobalApplication's global context, which must already be set.
 */
package com.dorravex.OAConnect.util;

import android.content.Context;

import com.dorravex.OAConnect.ui.GlobalApplication;

/**
 * 用户信息存储: the app's SharedPreferences of the logged-in user.
 */
public class ShareUtilUser {

    public static final String NAME = "user_info";

    public static String getString(String key, String def) {
        return GlobalApplication.globalContext.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, def);
    }
}
