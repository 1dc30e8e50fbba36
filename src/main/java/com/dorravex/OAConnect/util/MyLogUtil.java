/*
 * Writes log lines under one tag: d and i at debug and info level, and write at warning level for
 * text or at error level with the stack trace for exceptions.
 */
package com.dorravex.OAConnect.util;

import android.util.Log;

/**
 * 日志工具
 */
public class MyLogUtil {

    private static final String TAG = "OAConnect";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void write(String msg) {
        Log.w(TAG, msg);
    }

    public static void write(Exception ext) {
        Log.e(TAG, ext.toString(), ext);
    }
}
