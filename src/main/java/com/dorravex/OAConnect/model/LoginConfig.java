/*
 * Holds the logged-in user's JID and nickname as read by LoginConfigManager; both are fixed at
 * construction.
 */
package com.dorravex.OAConnect.model;

/**
 * 登录信息
 */
public class LoginConfig {

    private final String jid;

    private final String nickname;

    public LoginConfig(String jid, String nickname) {
        this.jid = jid;
        this.nickname = nickname;
    }

    public String getJID() {
        return jid;
    }

    public String getNickname() {
        return nickname;
    }
}
