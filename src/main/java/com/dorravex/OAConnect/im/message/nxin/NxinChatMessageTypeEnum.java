/*
 * Maps chat packet types to their protocol numbers and back. fromValue turns a received number
 * into a type, and isMessage separates the stored chat kinds from room events such as quit or
 * kick.
 */
package com.dorravex.OAConnect.im.message.nxin;

/**
 * 消息类型: the packet type numbers of the chat protocol.
 */
public enum NxinChatMessageTypeEnum {
    msg(1),
    audio(2),
    img(3),
    quit(4),
    kick(5),
    dismiss(6),
    invite(7);

    private final int value;

    NxinChatMessageTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Same as name(), e.g. "img" for img.
     */
    public String getName() {
        return name();
    }

    /**
     * The chat kinds, stored as messages: text, audio and images.
     */
    public boolean isMessage() {
        return this == msg || this == audio || this == img;
    }

    /**
     * The type with this packet type number, or null for an unknown number.
     */
    public static NxinChatMessageTypeEnum fromValue(int value) {
        // Scans the seven constants in order. fromValue(3) returns img, while fromValue(0) or
        // fromValue(8) finds no match and returns null, so callers must check for null.
        for (NxinChatMessageTypeEnum type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
