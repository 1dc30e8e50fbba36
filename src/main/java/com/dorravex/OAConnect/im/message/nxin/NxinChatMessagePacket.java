/*
 * Carries one outgoing chat packet. Callers fill it through the setters, and NxinMessageSender
 * turns it into JSON. With Gson's default settings, fields left null are left out of the JSON, and
 * msgType is written by its constant name, such as "img", not by its number.
 */
package com.dorravex.OAConnect.im.message.nxin;

/**
 * 发出的消息包, written as JSON with these field names
 */
public class NxinChatMessagePacket {
    private String to;
    private NxinChatMessageTypeEnum msgType;
    private String roomId;
    private String from;
    private String content;
    private String toJID;

    public void setTo(String to) {
        this.to = to;
    }

    public void setMsgType(NxinChatMessageTypeEnum msgType) {
        this.msgType = msgType;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setToJID(String toJID) {
        this.toJID = toJID;
    }
}
