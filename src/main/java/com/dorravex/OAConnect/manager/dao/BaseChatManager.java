/*
 * Base class whose log tag is the simple name of the runtime subclass.
 */
package com.dorravex.OAConnect.manager.dao;

/**
 * 聊天管理基类
 */
public class BaseChatManager {

    public String getLogTag() {
        return getClass().getSimpleName();
    }
}
