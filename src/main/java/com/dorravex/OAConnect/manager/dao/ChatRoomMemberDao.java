/*
 * Stores room members in room_member, whose primary key is (member_roomid, member_JID), so there
 * is one row per person per room. saveMember inserts or replaces, memberExists counts matching
 * rows, and the deletes remove one member or all of a room's members.
 */
package com.dorravex.OAConnect.manager.dao;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.dorravex.OAConnect.model.ChatRoomMemberModel;

/**
 * 群成员表
 */
public class ChatRoomMemberDao {

    static ChatRoomMemberDao instance = null;

    public static ChatRoomMemberDao getInstance() {
        if (instance == null) {
            instance = new ChatRoomMemberDao();
        }
        return instance;
    }

    /**
     * Replaces the room's row of the same JID.
     */
    public void saveMember(ChatRoomMemberModel member) {
        // On a key clash the old row is deleted and the new one inserted. Columns that the new
        // model leaves null therefore end up empty rather than keeping their old values.
        DBHelper.db().insertWithOnConflict("room_member", null, DBHelper.values(member), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean memberExists(String jid, String roomId) {
        // Counts rows matching both the JID and the room; the pair is the key, so the count is 0
        // or 1. This method takes jid first, unlike removeMember, which takes the room first.
        return DatabaseUtils.queryNumEntries(DBHelper.db(), "room_member", "member_JID = ? AND member_roomid = ?",
                new String[]{jid, roomId}) > 0;
    }

    public void removeMember(String roomId, String jid) {
        DBHelper.db().delete("room_member", "member_roomid = ? AND member_JID = ?", new String[]{roomId, jid});
    }

    public void clearRoomMembers(String roomId) {
        DBHelper.db().delete("room_member", "member_roomid = ?", new String[]{roomId});
    }
}
