/*
 * Deletes all room_record rows of one room. The table has no key, so every row with that
 * record_roomid goes.
 */
package com.dorravex.OAConnect.manager.dao;

/**
 * 群组记录表
 */
public class RoomRecordDao {

    static RoomRecordDao instance = null;

    public static RoomRecordDao getInstance() {
        if (instance == null) {
            instance = new RoomRecordDao();
        }
        return instance;
    }

    public void deleteRoomRecords(String roomId) {
        DBHelper.db().delete("room_record", "record_roomid = ?", new String[]{roomId});
    }
}
