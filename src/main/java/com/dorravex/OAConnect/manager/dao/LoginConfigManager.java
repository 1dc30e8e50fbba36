/*
 * Builds the logged-in user's LoginConfig from the values ShareUtilUser stores under jid and
 * nickname. When StringUtil.notEmpty rejects the jid, null is returned. Otherwise the nickname is
 * passed as stored and may be null.
 */
package com.dorravex.OAConnect.manager.dao;

import com.dorravex.OAConnect.model.LoginConfig;
import com.dorravex.OAConnect.util.ShareUtilUser;
import com.dorravex.OAConnect.util.StringUtil;

/**
 * 登录信息管理
 */
public class LoginConfigManager {

    /**
     * The stored login, or null when nobody is logged in (no JID stored).
     */
    public static LoginConfig getLoginConfig() {
        String jid = ShareUtilUser.getString("jid", null);
        if (!StringUtil.notEmpty(jid)) {
            return null;
        }
        return new LoginConfig(jid, ShareUtilUser.getString("nickname", null));
    }
}
