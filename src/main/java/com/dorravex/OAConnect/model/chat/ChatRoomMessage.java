/*
 * Holds one group chat message as a row of group_message. Each public field has a column of the
 * same name, and DBHelper.values writes the non-null fields. Fields with initial values are
 * therefore always written even when never set, and msg_msgtype goes in as the enum's name.
 * Renaming or adding a field needs the same change in DBHelper.onCreate's table.
 */
package com.dorravex.OAConnect.model.chat;

import com.dorravex.OAConnect.im.message.nxin.NxinChatMessageTypeEnum;

/**
 * 群聊消息
 */
public class ChatRoomMessage {
    public String msg_msgid;
    public String msg_content;
    /**
     * A primitive long stored in the INTEGER msg_datetime column. It is never null, so 0 is
     * written when unset.
     */
    public long msg_datetime;
    public String msg_from;
    /**
     * Written by constant name, e.g. "audio", not the protocol number 2. Null leaves the column
     * empty.
     */
    public NxinChatMessageTypeEnum msg_msgtype;
    public String msg_property;
    public String msg_roomid;
    public String msg_source;
    /**
     * Starts at 1, the number of NxinChatMessageStateEnum.Success, so a new message is stored as
     * successful unless set otherwise.
     */
    public int msg_state = 1;
    public String msg_isRead;
    public String msg_to;
    public String msg_type;
    public String msg_url;
    public String msg_topic;
    public String msg_fromJID;
    public String msg_toJID;
    /**
     * A primitive boolean, so the isOwn column always gets "true" or "false" as text.
     */
    public boolean isOwn;
    public String msg_fromIcon;
    public String msg_fromName;
    public String msg_size;
    public String msg_videoRatio;
    // 进出群是否需要群主验证
    public String msg_joinConfirm = "0";
    public String msg_descUpdateTime;
    public String description;
    /**
     * Height and width default to the text "0", so a message without an image size still stores
     * both columns.
     */
    public String msg_height = "0";
    public String msg_width = "0";
    /**
     * A primitive int, so 0 is stored when unset.
     */
    public int group_msgType;

    public String getmsg_msgid() {
        return msg_msgid;
    }

    public void setmsg_msgid(String msg_msgid) {
        this.msg_msgid = msg_msgid;
    }

    public String getmsg_content() {
        return msg_content;
    }

    public void setmsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public long getmsg_datetime() {
        return msg_datetime;
    }

    public void setmsg_datetime(long msg_datetime) {
        this.msg_datetime = msg_datetime;
    }

    public String getmsg_from() {
        return msg_from;
    }

    public void setmsg_from(String msg_from) {
        this.msg_from = msg_from;
    }

    public NxinChatMessageTypeEnum getmsg_msgtype() {
        return msg_msgtype;
    }

    public void setmsg_msgtype(NxinChatMessageTypeEnum msg_msgtype) {
        this.msg_msgtype = msg_msgtype;
    }

    public void setmsg_property(String msg_property) {
        this.msg_property = msg_property;
    }

    public String getmsg_roomid() {
        return msg_roomid;
    }

    public void setmsg_roomid(String msg_roomid) {
        this.msg_roomid = msg_roomid;
    }

    public void setmsg_source(String msg_source) {
        this.msg_source = msg_source;
    }

    public void setmsg_state(int msg_state) {
        this.msg_state = msg_state;
    }

    public void setmsg_isRead(String msg_isRead) {
        this.msg_isRead = msg_isRead;
    }

    public String getmsg_to() {
        return msg_to;
    }

    public void setmsg_to(String msg_to) {
        this.msg_to = msg_to;
    }

    public void setmsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setmsg_url(String msg_url) {
        this.msg_url = msg_url;
    }

    public String getmsg_topic() {
        return msg_topic;
    }

    public void setmsg_topic(String msg_topic) {
        this.msg_topic = msg_topic;
    }

    public String getmsg_fromJID() {
        return msg_fromJID;
    }

    public void setmsg_fromJID(String msg_fromJID) {
        this.msg_fromJID = msg_fromJID;
    }

    public void setmsg_toJID(String msg_toJID) {
        this.msg_toJID = msg_toJID;
    }

    public void setIsOwn(boolean isOwn) {
        this.isOwn = isOwn;
    }

    public String getmsg_fromIcon() {
        return msg_fromIcon;
    }

    public void setmsg_fromIcon(String msg_fromIcon) {
        this.msg_fromIcon = msg_fromIcon;
    }

    public String getmsg_fromName() {
        return msg_fromName;
    }

    public void setmsg_fromName(String msg_fromName) {
        this.msg_fromName = msg_fromName;
    }

    public void setmsg_size(String msg_size) {
        this.msg_size = msg_size;
    }

    public void setMsg_videoRatio(String msg_videoRatio) {
        this.msg_videoRatio = msg_videoRatio;
    }

    public void setMsg_height(String msg_height) {
        this.msg_height = msg_height;
    }

    public void setMsg_width(String msg_width) {
        this.msg_width = msg_width;
    }

    public int getGroup_msgType() {
        return group_msgType;
    }

    public void setGroup_msgType(int group_msgType) {
        this.group_msgType = group_msgType;
    }
}
