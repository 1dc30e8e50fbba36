/*
 * Processes a delivery receipt. It records the acknowledged id in GlobalApplication.receivedMap,
 * marks that message Success through ChatStateManager, and then broadcasts CHAT_RECEIVED with the
 * packet type and id so open screens can update.
 */
package com.dorravex.OAConnect.im.chatservice.receive;

import android.content.Intent;

import com.dorravex.OAConnect.im.message.nxin.NxinChatMessageStateEnum;
import com.dorravex.OAConnect.manager.bll.group.ChatStateManager;
import com.dorravex.OAConnect.model.im.receive.ReceiveMessageModel;
import com.dorravex.OAConnect.ui.GlobalApplication;

/***
 * 消息回执处理
 */
public class ReceivedMessageHandler {

    static ReceivedMessageHandler instance = null;

    /**
     * Lazily creates the shared instance on the first call and returns that instance afterwards.
     */
    public static ReceivedMessageHandler getInstance() {
        if (instance == null) {
            instance = new ReceivedMessageHandler();
        }
        return instance;
    }

    /**
     * The method is synchronized on the instance, so receipts are applied one at a time.
     */
    public synchronized void handleReceivedMessage(ReceiveMessageModel packet) throws Exception {

        int action = packet.getType();

        String receivedId = packet.getReceivedId();

        // Key and value are both the id, so the map acts as a set of acknowledged ids.
        GlobalApplication.receivedMap.put(receivedId, receivedId);
        //消息接收成功处理


        ChatStateManager.getInstance().updateMessageState(action, receivedId, NxinChatMessageStateEnum.Success);

        //消息更新
        Intent updateIntent = new Intent();
        updateIntent.setAction("com.nxin.dlw.CHAT_RECEIVED");
        updateIntent.putExtra("com.nxin.dlw.CHAT_ACTION", action);
        updateIntent.putExtra("com.nxin.dlw.CHAT_RECEIVED", receivedId);
        GlobalApplication.globalContext.sendBroadcast(updateIntent);
    }
}
