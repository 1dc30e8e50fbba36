/*
 * Gives message states together with the number stored in the msg_state column; Success is 1.
 */
package com.dorravex.OAConnect.im.message.nxin;

/**
 * 消息状态
 */
public enum NxinChatMessageStateEnum {
    Success(1);

    private final int value;

    NxinChatMessageStateEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
