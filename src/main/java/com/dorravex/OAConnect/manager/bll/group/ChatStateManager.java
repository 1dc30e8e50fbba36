/*
 * Updates a stored message's state: the enum's number is written to msg_state of every
 * group_message row that carries the message id.
 */
package com.dorravex.OAConnect.manager.bll.group;

import com.dorravex.OAConnect.im.message.nxin.NxinChatMessageStateEnum;
import com.dorravex.OAConnect.manager.dao.ChatMessageDao;
import com.dorravex.OAConnect.util.MyLogUtil;

/**
 * 消息状态管理
 */
public class ChatStateManager {

    static ChatStateManager instance = null;

    public static ChatStateManager getInstance() {
        if (instance == null) {
            instance = new ChatStateManager();
        }
        return instance;
    }

    /**
     * Sets the state of the stored message with this id.
     */
    public void updateMessageState(int type, String msgId, NxinChatMessageStateEnum state) {
        // type appears only in the log line. The update is keyed by msgId alone.
        MyLogUtil.d("ChatStateManager--updateMessageState--type:" + type + "--msgId:" + msgId + "--state:" + state);
        ChatMessageDao.getInstance().updateMessageState(msgId, state.getValue());
    }
}
