/*
 * Holds one group notice as a group_notice row, with field names matching the columns for
 * DBHelper. noticeId is the key, so saving a notice with a known id replaces the older one.
 */
package com.dorravex.OAConnect.model.chat.group;

/**
 * 群组通知
 */
public class GroupNoticeModel {
    public String noticeId;
    public String notice_icon;
    public String notice_name;
    public String notice_roomId;
    /**
     * Kept as text but stored in an INTEGER column that getNoticeContents orders by. Numeric text
     * sorts as a number; text that is not numeric stays text and sorts apart from the numbers.
     */
    public String notice_time;
    /**
     * A primitive int, so 0 is written when the type was never set.
     */
    public int notice_type;
    public String notice_content;
    // "1": read, "0": unread
    public String notice_isRead;

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getNotice_icon() {
        return notice_icon;
    }

    public void setNotice_icon(String notice_icon) {
        this.notice_icon = notice_icon;
    }

    public String getNotice_name() {
        return notice_name;
    }

    public void setNotice_name(String notice_name) {
        this.notice_name = notice_name;
    }

    public void setNotice_roomId(String notice_roomId) {
        this.notice_roomId = notice_roomId;
    }

    public void setNotice_time(String notice_time) {
        this.notice_time = notice_time;
    }

    public void setNotice_type(int notice_type) {
        this.notice_type = notice_type;
    }

    public void setNotice_content(String notice_content) {
        this.notice_content = notice_content;
    }

    public void setNotice_isRead(String notice_isRead) {
        this.notice_isRead = notice_isRead;
    }
}
