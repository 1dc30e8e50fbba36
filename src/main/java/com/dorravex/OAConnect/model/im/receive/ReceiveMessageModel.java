/*
 * Holds one packet received from the chat server. Gson fills the private fields by matching JSON
 * keys, and the class offers only getters. Keys missing from the JSON leave objects null, numbers
 * 0 and own false, so readers must allow for absent fields. Sizes, ratios and flags arrive as text
 * rather than numbers.
 */
package com.dorravex.OAConnect.model.im.receive;

/**
 * 收到的消息: one packet from the chat server, a JSON object whose keys are these field names
 * (read with Gson). A stamp of 0 means the server sent none.
 */
public class ReceiveMessageModel {
    /**
     * 0 when the packet has no type key; no constant of NxinChatMessageTypeEnum uses 0.
     */
    private int type;
    private String receivedId;
    private String roomId;
    private String roomfromJID;
    private String roomtopic;
    private String roomIcon;
    private String authStatus;
    private String authType;
    private String toJID;
    private String to;
    private String msgId;
    private String content;
    private long stamp;
    private String property;
    private String url;
    /**
     * Read from the key own, and false when that key is absent.
     */
    private boolean own;
    private String roommemberIcon;
    private String roommemberName;
    private String size;
    private String ratio;
    private String joinConfirm;
    private String descUpdateTime;
    private String description;
    /**
     * Image size arrives as text, matching the String fields msg_height and msg_width of
     * ChatRoomMessage.
     */
    private String imgHeight;
    private String imgWidth;

    public int getType() {
        return type;
    }

    public String getReceivedId() {
        return receivedId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomfromJID() {
        return roomfromJID;
    }

    public String getRoomtopic() {
        return roomtopic;
    }

    public String getRoomIcon() {
        return roomIcon;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public String getAuthType() {
        return authType;
    }

    public String getToJID() {
        return toJID;
    }

    public String getTo() {
        return to;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getContent() {
        return content;
    }

    public long getStamp() {
        return stamp;
    }

    public String getProperty() {
        return property;
    }

    public String getUrl() {
        return url;
    }

    public boolean isOwn() {
        return own;
    }

    public String getRoommemberIcon() {
        return roommemberIcon;
    }

    public String getRoommemberName() {
        return roommemberName;
    }

    public String getSize() {
        return size;
    }

    public String getRatio() {
        return ratio;
    }

    public String getJoinConfirm() {
        return joinConfirm;
    }

    public String getDescUpdateTime() {
        return descUpdateTime;
    }

    public String getDescription() {
        return description;
    }

    public String getImgHeight() {
        return imgHeight;
    }

    public String getImgWidth() {
        return imgWidth;
    }
}
