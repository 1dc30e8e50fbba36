/*
 * Writes the group_message table through DBHelper's shared database. It inserts a message as a row
 * of its non-null fields, sets msg_state by message id, and deletes all of a room's messages.
 */
package com.dorravex.OAConnect.manager.dao;

import android.content.ContentValues;

import com.dorravex.OAConnect.model.chat.ChatRoomMessage;

/**
 * 群消息表
 */
public class ChatMessageDao {

    static ChatMessageDao instance = null;

    public static ChatMessageDao getInstance() {
        if (instance == null) {
            instance = new ChatMessageDao();
        }
        return instance;
    }

    /**
     * Returns the new row id, or -1 when the insert failed.
     */
    public long insertMessage(ChatRoomMessage msg) {
        return DBHelper.db().insert("group_message", null, DBHelper.values(msg));
    }

    public void updateMessageState(String msgId, int state) {
        ContentValues values = new ContentValues();
        values.put("msg_state", state);
        // Updates every row with this msg_msgid, since the column is not unique; no match changes
        // nothing.
        DBHelper.db().update("group_message", values, "msg_msgid = ?", new String[]{msgId});
    }

    public void deleteRoomMessages(String roomId) {
        // Removes only the room's messages. The room's chat_room and room_member rows stay.
        DBHelper.db().delete("group_message", "msg_roomid = ?", new String[]{roomId});
    }
}
