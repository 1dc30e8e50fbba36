/*
 * Keeps the chat connection alive from a started Android service. onCreate registers chatReceiver,
 * and that receiver calls ChatConnectionManager.connect when the IMchatService action arrives
 * while a login config with a non-empty JID exists. onDestroy undoes the registration; for a
 * logged-in user it then broadcasts the CoreService action and reconnects directly.
 */
package com.dorravex.OAConnect.im.chatservice;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.dorravex.OAConnect.manager.bll.ChatConnectionManager;
import com.dorravex.OAConnect.manager.broadcast.BroadcastManager;
import com.dorravex.OAConnect.manager.dao.LoginConfigManager;
import com.dorravex.OAConnect.model.LoginConfig;
import com.dorravex.OAConnect.util.MyLogUtil;
import com.dorravex.OAConnect.util.StringUtil;

public class CoreService extends Service {
    @Override
    public void onCreate() {
        // Registration happens once per service instance, and onDestroy unregisters this same
        // receiver.
        registerChatReceiver();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is driven only by start
        // requests and broadcasts.
        return null;

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The incoming flags are replaced by START_STICKY before delegating, and the return value
        // comes from the base Service implementation.
        return super.onStartCommand(intent, START_STICKY, startId);

    }

    @Override
    public void onDestroy() {
        try {
            MyLogUtil.d("CoreService-onDestroy");

            stopForeground(true);

            unregisterReceiver(chatReceiver);
            LoginConfig loginConfig = LoginConfigManager.getLoginConfig();
            if (loginConfig != null && StringUtil.notEmpty(loginConfig.getJID())) {
                // The receiver is already unregistered at this point, so this instance does not
                // handle its own broadcast.
                BroadcastManager.sendCoreServiceBroadcast(getApplicationContext());
                ChatConnectionManager.getInstance().connect();
            }
        } catch (Exception ext) {
            // Failures are only printed, so super.onDestroy below still runs.
            ext.printStackTrace();
        }
        super.onDestroy();
    }

    BroadcastReceiver chatReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // The CoreService action is also in the filter, but it does not pass this check and is
            // ignored here.
            if (action != null && action.equals("com.nxin.dlw.ChatService.IMchatService")) {
                LoginConfig loginConfig = LoginConfigManager.getLoginConfig();
                if (loginConfig != null && StringUtil.notEmpty(loginConfig.getJID())) {
                    ChatConnectionManager.getInstance().connect();

                }
            }

        }
    };

    private void registerChatReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.nxin.dlw.ChatService.CoreService");
        filter.addAction("com.nxin.dlw.ChatService.IMchatService");
        registerReceiver(chatReceiver, filter);
    }

}
