/*
 * Serializes an outgoing packet with Gson and hands the JSON to ChatConnectionManager, which
 * writes it as one line.
 */
package com.dorravex.OAConnect.im.message.nxin;

import com.dorravex.OAConnect.manager.bll.ChatConnectionManager;
import com.google.gson.Gson;

/**
 * 消息发送: a packet travels to the chat server as one JSON line.
 */
public class NxinMessageSender {

    public static void send(NxinChatMessagePacket packet) {
        // Returns at once. The write happens later on the connection thread and is dropped if no
        // connection is open by then.
        ChatConnectionManager.getInstance().send(new Gson().toJson(packet));
    }
}
