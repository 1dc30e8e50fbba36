/*
 * Broadcasts that a room changed. The room id travels in the extra chatRoomID and the new state in
 * chatRoomState, and receivers registered for the action read both.
 */
package com.dorravex.OAConnect.manager.bll;

import android.content.Intent;

import com.dorravex.OAConnect.ui.GlobalApplication;

/**
 * 群组变动通知: tells the app's screens that a room changed.
 */
public class ChatRoomNotifier {

    public static void notifyRoomChanged(String roomId, String state) {
        Intent intent = new Intent("com.nxin.dlw.ChatRoomChanged");
        intent.putExtra("chatRoomID", roomId);
        intent.putExtra("chatRoomState", state);
        GlobalApplication.globalContext.sendBroadcast(intent);
    }
}
