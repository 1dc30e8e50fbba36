/*
 * Holds one room member as stored in room_member. The public field names are the column names,
 * because DBHelper maps fields to columns by name, so renaming a field breaks saving and loading.
 */
package com.dorravex.OAConnect.model;

/**
 * 群成员
 */
public class ChatRoomMemberModel {
    public String member_JID;
    public String member_roomid;
    public String member_name;
    public String member_headico;
    public String member_fullSpell;

    public void setmember_JID(String member_JID) {
        this.member_JID = member_JID;
    }

    public void setmember_roomid(String member_roomid) {
        this.member_roomid = member_roomid;
    }

    public void setmember_name(String member_name) {
        this.member_name = member_name;
    }

    public void setmember_headico(String member_headico) {
        this.member_headico = member_headico;
    }

    public void setMember_fullSpell(String member_fullSpell) {
        this.member_fullSpell = member_fullSpell;
    }
}
