/*
 * Reads and writes the chat_room table, keyed by room_roomid. Rows go in as ChatRoomModel fields
 * and come back through DBHelper.model. Each setter changes one column with a one-column update
 * and does nothing when the room is missing. Whether a room exists is found by loading it.
 */
package com.dorravex.OAConnect.manager.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorravex.OAConnect.model.ChatRoomModel;

/**
 * 群组表
 */
public class ChatRoomDao {

    static ChatRoomDao instance = null;

    public static ChatRoomDao getInstance() {
        if (instance == null) {
            instance = new ChatRoomDao();
        }
        return instance;
    }

    /**
     * The stored room, or null when there is none.
     */
    public ChatRoomModel getRoom(String roomId) {
        // try-with-resources closes the cursor on every path, including the early null return.
        try (Cursor cursor = DBHelper.db().rawQuery("SELECT * FROM chat_room WHERE room_roomid = ?", new String[]{roomId})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return DBHelper.model(cursor, ChatRoomModel.class);
        }
    }

    public boolean roomExists(String roomId) {
        return getRoom(roomId) != null;
    }

    /**
     * Returns the new row id, or -1 when the insert failed.
     */
    public long insertRoom(ChatRoomModel room) {
        // room_roomid is the primary key, so inserting a room that already exists fails and
        // returns -1 instead of replacing the row.
        return DBHelper.db().insert("chat_room", null, DBHelper.values(room));
    }

    public void updateRoomState(String roomId, String state) {
        update(roomId, "room_state", state);
    }

    /**
     * The logged-in user was removed from the room: the room stays, in state "1".
     */
    public void markRoomRemoved(String roomId) {
        updateRoomState(roomId, "1");
    }

    /**
     * Two separate updates: topic and pingyin are written one after the other, not in one
     * transaction.
     */
    public void updateRoomTopic(String roomId, String topic, String pingyin) {
        update(roomId, "room_topic", topic);
        update(roomId, "room_pingyin", pingyin);
    }

    public void updateRoomIcon(String roomId, String icon) {
        update(roomId, "room_headico", icon);
    }

    public void deleteRoom(String roomId) {
        DBHelper.db().delete("chat_room", "room_roomid = ?", new String[]{roomId});
    }

    /**
     * Shared by the setters: sets one column of the room's row to value. A null value writes SQL
     * NULL.
     */
    private void update(String roomId, String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        DBHelper.db().update("chat_room", values, "room_roomid = ?", new String[]{roomId});
    }
}
