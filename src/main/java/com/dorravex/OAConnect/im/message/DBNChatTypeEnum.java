/*
 * Lists group operation types; create is the only one.
 */
package com.dorravex.OAConnect.im.message;

/**
 * 群组操作类型
 */
public enum DBNChatTypeEnum {
    create
}
