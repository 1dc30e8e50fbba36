/*
 * Base of the Robolectric tests: before each test it clears the static instance field of DBHelper,
 * ChatConnectionManager and ScreenManager by reflection. Its helpers log a user in through the
 * user_info preferences, parse JSON packets with Gson, read one value from the app database, and
 * find sent broadcasts and their extras.
 */
package com.dorravex.OAConnect;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.dorravex.OAConnect.base.screen.ScreenManager;
import com.dorravex.OAConnect.manager.bll.ChatConnectionManager;
import com.dorravex.OAConnect.manager.dao.DBHelper;
import com.dorravex.OAConnect.model.im.receive.ReceiveMessageModel;
import com.dorravex.OAConnect.ui.GlobalApplication;
import com.dorravex.OAConnect.util.ShareUtilUser;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Each test starts the app anew; the singletons that hold its database, connection and screens
 * start anew with it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void resetSingletons() throws Exception {
        // Each class must declare a static field named exactly instance, or getDeclaredField
        // throws NoSuchFieldException and every test fails in setup.
        for (Class<?> singleton : new Class<?>[]{DBHelper.class, ChatConnectionManager.class, ScreenManager.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /**
     * Writes the same file and keys that ShareUtilUser reads; commit writes synchronously, so the
     * values are present before the test goes on.
     */
    static void login(String jid, String nickname, String username) {
        GlobalApplication.globalContext.getSharedPreferences(ShareUtilUser.NAME, 0).edit()
                .putString("jid", jid).putString("nickname", nickname).putString("username", username).commit();
    }

    static ReceiveMessageModel packet(String json) {
        return new Gson().fromJson(json, ReceiveMessageModel.class);
    }

    /** The first column of the first row, or null when there is no row. */
    static String value(String sql, String... args) {
        try (Cursor cursor = DBHelper.db().rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * Filters every broadcast the shadow application recorded since the test began, keeping the
     * order in which they were sent.
     */
    static List<Intent> broadcasts(String action) {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(intent -> action.equals(intent.getAction())).collect(Collectors.toList());
    }

    /** An extra of the first broadcast sent with this action. */
    static Object extra(String action, String key) {
        // Throws IndexOutOfBoundsException when no broadcast with that action was sent.
        return broadcasts(action).get(0).getExtras().get(key);
    }

    static void idle() {
        // Runs the tasks queued on the main looper, such as posted work and broadcast delivery, so
        // their effects are visible before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
