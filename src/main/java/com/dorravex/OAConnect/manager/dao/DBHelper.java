/*
 * Opens the app's SQLite database on first use and maps model objects to rows and back through
 * Gson. values turns a model into ContentValues by serializing it to a JSON tree, so each non-null
 * field becomes a column named after the field. model does the reverse: it builds a JSON object
 * from the cursor's current row and lets Gson fill a model of the given class. The column names in
 * onCreate therefore have to match the models' field names.
 */
package com.dorravex.OAConnect.manager.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorravex.OAConnect.ui.GlobalApplication;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * 数据库: the app's one SQLite database, a table each for group messages, rooms, room members,
 * room records and group notices. A model is stored with a column for each of its fields, under the
 * field's name, and read back from them.
 */
public class DBHelper extends SQLiteOpenHelper {

    static DBHelper instance = null;

    private DBHelper() {
        super(GlobalApplication.globalContext, "oaconnect.db", null, 1);
    }

    /**
     * Creates the helper lazily under the class lock. The first time the file is opened,
     * getWritableDatabase creates the tables through onCreate.
     */
    public static synchronized SQLiteDatabase db() {
        if (instance == null) {
            instance = new DBHelper();
        }
        return instance.getWritableDatabase();
    }

    /**
     * The model's fields that are not null, as a row.
     */
    public static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        // Gson leaves out null fields by default, so unset fields are absent from the row rather
        // than written as NULL. Every value is put as a string: msg_datetime 42 becomes "42",
        // isOwn becomes "true", and msg_msgtype img becomes "img". SQLite's column affinity turns
        // numeric text back into numbers for INTEGER columns.
        for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(model).getAsJsonObject().entrySet()) {
            values.put(field.getKey(), field.getValue().getAsString());
        }
        return values;
    }

    /**
     * The cursor's current row as a model.
     */
    public static <T> T model(Cursor cursor, Class<T> type) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            // Each column is read as text, or null for NULL. Gson then parses numeric text into
            // int or long fields and ignores columns with no matching field, such as _id.
            row.addProperty(cursor.getColumnName(i), cursor.getString(i));
        }
        return new Gson().fromJson(row, type);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Columns match the ChatRoomMessage fields one for one; _id is the only extra column and
        // SQLite fills it.
        db.execSQL("CREATE TABLE group_message (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_msgid TEXT, msg_content TEXT,"
                + " msg_datetime INTEGER, msg_from TEXT, msg_msgtype TEXT, msg_property TEXT, msg_roomid TEXT, msg_source TEXT,"
                + " msg_state INTEGER, msg_isRead TEXT, msg_to TEXT, msg_type TEXT, msg_url TEXT, msg_topic TEXT, msg_fromJID TEXT,"
                + " msg_toJID TEXT, isOwn TEXT, msg_fromIcon TEXT, msg_fromName TEXT, msg_size TEXT, msg_videoRatio TEXT,"
                + " msg_joinConfirm TEXT, msg_descUpdateTime TEXT, description TEXT, msg_height TEXT, msg_width TEXT,"
                + " group_msgType INTEGER)");
        db.execSQL("CREATE TABLE chat_room (room_roomid TEXT PRIMARY KEY, room_topic TEXT, room_pingyin TEXT,"
                + " room_headico TEXT, room_createuser TEXT, room_state TEXT, room_authStatus TEXT, room_authType TEXT)");
        // The composite key lets one JID belong to many rooms, while saveMember's replace keeps
        // one row per room and JID.
        db.execSQL("CREATE TABLE room_member (member_JID TEXT, member_roomid TEXT, member_name TEXT, member_headico TEXT,"
                + " member_fullSpell TEXT, PRIMARY KEY (member_roomid, member_JID))");
        // room_record has no key, so rows are deleted by room id rather than one by one.
        db.execSQL("CREATE TABLE room_record (record_roomid TEXT, record_content TEXT, record_time INTEGER)");
        db.execSQL("CREATE TABLE group_notice (noticeId TEXT PRIMARY KEY, notice_icon TEXT, notice_name TEXT,"
                + " notice_roomId TEXT, notice_time INTEGER, notice_type INTEGER, notice_content TEXT, notice_isRead TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only one: nothing to upgrade.
    }
}
