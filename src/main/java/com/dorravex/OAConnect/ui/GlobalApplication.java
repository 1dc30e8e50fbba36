/*
 * Starts with the process. It stores itself as the context that other classes use for broadcasts
 * and the database, then starts CoreService and registers a receiver that starts it again whenever
 * the core-service action is broadcast.
 */
package com.dorravex.OAConnect.ui;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dorravex.OAConnect.im.chatservice.CoreService;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用入口: keeps the application context and the received receipt ids, and keeps CoreService
 * running.
 */
public class GlobalApplication extends Application {

    public static Context globalContext;

    /**
     * Static and shared by the whole process; repeated puts under one key keep the last value.
     */
    public static Map<String, String> receivedMap = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, because the receiver and any class reaching globalContext need it set.
        globalContext = this;
        // The core-service broadcast (BroadcastManager.sendCoreServiceBroadcast, sent by
        // CoreService.onDestroy) starts CoreService again.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                startService(new Intent(context, CoreService.class));
            }
        }, new IntentFilter("com.nxin.dlw.ChatService.CoreService"));
        startService(new Intent(this, CoreService.class));
    }
}
