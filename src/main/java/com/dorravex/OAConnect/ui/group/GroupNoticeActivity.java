/*
 * Shows the stored group notices as a plain text list, newest first. It registers with
 * ScreenManager when created and unregisters when destroyed.
 */
package com.dorravex.OAConnect.ui.group;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorravex.OAConnect.R;
import com.dorravex.OAConnect.base.screen.ScreenManager;
import com.dorravex.OAConnect.manager.dao.group.GroupNoticeDao;

/**
 * 群组通知: the stored group notices, newest first.
 */
public class GroupNoticeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager.getInstance().pushActivity(this);
        setContentView(R.layout.activity_group_notice);
        ListView noticeList = findViewById(R.id.notice_list);
        // Notices are read once, on the main thread, when the screen is created. Notices saved
        // later do not appear until the screen is created again.
        noticeList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                GroupNoticeDao.getInstance().getNoticeContents()));
    }

    @Override
    protected void onDestroy() {
        // Popped before super.onDestroy, so currentActivity stops returning this screen as it
        // goes.
        ScreenManager.getInstance().popActivity(this);
        super.onDestroy();
    }
}
