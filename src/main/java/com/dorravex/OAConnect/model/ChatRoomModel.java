/*
 * Holds one chat room as a chat_room row. DBHelper maps the public fields to columns of the same
 * names, so renaming one breaks saving and loading. ChatRoomDao updates room_state, room_topic,
 * room_pingyin and room_headico one column at a time.
 */
package com.dorravex.OAConnect.model;

/**
 * 群组
 */
public class ChatRoomModel {
    /**
     * Primary key of chat_room, so inserting a second room with this id fails.
     */
    public String room_roomid;
    public String room_topic;
    public String room_pingyin;
    public String room_headico;
    public String room_createuser;
    // "0": active, "1": the user was removed from it
    public String room_state;
    public String room_authStatus;
    public String room_authType;

    public String getroom_roomid() {
        return room_roomid;
    }

    public void setroom_roomid(String room_roomid) {
        this.room_roomid = room_roomid;
    }

    public String getroom_topic() {
        return room_topic;
    }

    public void setroom_topic(String room_topic) {
        this.room_topic = room_topic;
    }

    public void setroom_pingyin(String room_pingyin) {
        this.room_pingyin = room_pingyin;
    }

    public String getroom_headico() {
        return room_headico;
    }

    public void setroom_headico(String room_headico) {
        this.room_headico = room_headico;
    }

    public String getroom_createuser() {
        return room_createuser;
    }

    public void setroom_createuser(String room_createuser) {
        this.room_createuser = room_createuser;
    }

    public void setroom_state(String room_state) {
        this.room_state = room_state;
    }

    public void setRoom_authStatus(String room_authStatus) {
        this.room_authStatus = room_authStatus;
    }

    public void setRoom_authType(String room_authType) {
        this.room_authType = room_authType;
    }
}
