/*
 * Holds chat constants; GROUP_MSG_TO is the recipient value used for group messages.
 */
package com.dorravex.OAConnect.data.constants;

public class ChatConstants {

    // 群消息接收方
    public static final String GROUP_MSG_TO = "group";
}
