/*
 * Keeps group notices in group_notice, keyed by noticeId. saveNotice writes a GroupNoticeModel as
 * a row, replacing an older notice with the same id. getNoticeContents reads only the content
 * column back, for GroupNoticeActivity's list.
 */
package com.dorravex.OAConnect.manager.dao.group;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorravex.OAConnect.manager.dao.DBHelper;
import com.dorravex.OAConnect.model.chat.group.GroupNoticeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组通知表
 */
public class GroupNoticeDao {

    static GroupNoticeDao instance = null;

    public static GroupNoticeDao getInstance() {
        if (instance == null) {
            instance = new GroupNoticeDao();
        }
        return instance;
    }

    /**
     * Replaces a notice of the same id.
     */
    public void saveNotice(GroupNoticeModel notice) {
        DBHelper.db().insertWithOnConflict("group_notice", null, DBHelper.values(notice), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The contents of the stored notices, newest first.
     */
    public List<String> getNoticeContents() {
        List<String> contents = new ArrayList<>();
        // notice_time is a String in the model but the column is INTEGER, so numeric text is
        // stored and sorted as a number. An empty table gives an empty list.
        try (Cursor cursor = DBHelper.db().rawQuery("SELECT notice_content FROM group_notice ORDER BY notice_time DESC", null)) {
            while (cursor.moveToNext()) {
                contents.add(cursor.getString(0));
            }
        }
        return contents;
    }
}
