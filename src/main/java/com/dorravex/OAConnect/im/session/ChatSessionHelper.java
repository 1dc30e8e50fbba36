/*
 * Broadcasts a fixed action so that receivers registered for it reload the session list. It needs
 * GlobalApplication.onCreate to have set globalContext first.
 */
package com.dorravex.OAConnect.im.session;

import android.content.Intent;

import com.dorravex.OAConnect.ui.GlobalApplication;

/**
 * 会话列表: tells the app's screens to refresh the session list.
 */
public class ChatSessionHelper {

    public static void refreshSessions() {
        GlobalApplication.globalContext.sendBroadcast(new Intent("com.nxin.dlw.RefreshSessions"));
    }
}
