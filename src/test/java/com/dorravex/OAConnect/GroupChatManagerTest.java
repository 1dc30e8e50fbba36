package com.dorravex.OAConnect;

import static org.junit.Assert.*;

import com.dorravex.OAConnect.data.GroupDataCodeEnum;
import com.dorravex.OAConnect.im.chatservice.receive.ReceivedMessageHandler;
import com.dorravex.OAConnect.manager.bll.group.GroupChatManager;
import com.dorravex.OAConnect.manager.dao.ChatRoomDao;
import com.dorravex.OAConnect.manager.dao.ChatRoomMemberDao;
import com.dorravex.OAConnect.manager.dao.DBHelper;
import com.dorravex.OAConnect.model.chat.ChatRoomMessage;
import com.dorravex.OAConnect.ui.GlobalApplication;

import org.junit.Before;
import org.junit.Test;

public class GroupChatManagerTest extends AppTestCase {

    static final String ROOM = "{roomId:'r1',roomfromJID:'a@oa',roomtopic:'产品部',roomIcon:'i.png'}";

    GroupChatManager manager;

    @Before
    public void setUp() {
        login("me@oa", "小王", "me");
        manager = GroupChatManager.newInstance();
    }

    @Test
    public void receiptMarksTheStoredMessageSuccess() throws Exception {
        manager.saveMessage(manager.buildChatRoomMessage(packet("{type:3,msgId:'m1',roomId:'r1',roomfromJID:'a@oa'}")));
        assertEquals("0", value("SELECT msg_state FROM group_message WHERE msg_msgid = ?", "m1"));

        ReceivedMessageHandler.getInstance().handleReceivedMessage(packet("{type:3,receivedId:'m1'}"));

        assertEquals("1", value("SELECT msg_state FROM group_message WHERE msg_msgid = ?", "m1"));
        assertEquals("m1", GlobalApplication.receivedMap.get("m1"));
        assertEquals(3, extra("com.nxin.dlw.CHAT_RECEIVED", "com.nxin.dlw.CHAT_ACTION"));
        assertEquals("m1", extra("com.nxin.dlw.CHAT_RECEIVED", "com.nxin.dlw.CHAT_RECEIVED"));
    }

    static String room(String roomId) {
        return value("SELECT room_topic || '|' || room_pingyin || '|' || room_headico || '|' || room_state FROM chat_room"
                + " WHERE room_roomid = ?", roomId);
    }

    @Test
    public void createRoomInsertsANewRoomAndRestoresAnExistingOne() {
        manager.createRoomFromMessage(packet(ROOM));
        assertEquals("产品部|chanpinbu|i.png|0", room("r1"));
        assertEquals("r1", extra("com.nxin.dlw.ChatRoomChanged", "chatRoomID"));
        assertEquals("create", extra("com.nxin.dlw.ChatCreateGroupAction", "ChatRoom_Action"));
        assertEquals("a@oa", extra("com.nxin.dlw.ChatCreateGroupAction", "chatRoomCreateJID"));

        // an existing room only goes back to state "0"
        ChatRoomDao.getInstance().markRoomRemoved("r1");
        manager.createRoomFromMessage(packet(ROOM));
        assertEquals("产品部|chanpinbu|i.png|0", room("r1"));
        assertEquals(1, broadcasts("com.nxin.dlw.ChatRoomChanged").size());

        // an empty topic restores: no room is stored, the create broadcast still goes out
        manager.createRoomFromMessage(packet("{roomId:'r2',roomfromJID:'a@oa',roomtopic:''}"));
        assertNull(room("r2"));
        assertEquals("r2", broadcasts("com.nxin.dlw.ChatCreateGroupAction").get(2).getStringExtra("chatRoomID"));
    }

    @Test
    public void topicAndIconUpdatesIgnoreEmptyValues() {
        manager.createRoomFromMessage(packet(ROOM));
        manager.updateRoomTopic(packet("{roomId:'r1',roomfromJID:'a@oa',roomtopic:'市场部'}"));
        manager.updateRoomTopic(packet("{roomId:'r1',roomfromJID:'a@oa',roomtopic:''}"));
        manager.updateRoomIcon(packet("{roomId:'r1',roomIcon:'new.png'}"));
        manager.updateRoomIcon(packet("{roomId:'r1',roomIcon:''}"));
        assertEquals("市场部|shichangbu|new.png|0", room("r1"));
    }

    @Test
    public void membersRemovedAndMemberQuit() {
        manager.createRoomFromMessage(packet(ROOM));
        ChatRoomMessage inRoom = manager.buildChatRoomMessage(packet("{type:1,roomId:'r1',roomfromJID:'a@oa'}"));
        for (String jid : new String[]{"a@oa", "b@oa", "c@oa", "d@oa", "me@oa"}) {
            manager.saveMemberFromMessage(inRoom, jid, "成员", "");
        }
        ChatRoomMemberDao members = ChatRoomMemberDao.getInstance();

        manager.handleMembersRemoved(packet("{roomId:'r1',toJID:'a@oa,b@oa'}"));
        assertFalse(members.memberExists("a@oa", "r1"));
        assertFalse(members.memberExists("b@oa", "r1"));
        assertEquals("产品部|chanpinbu|i.png|0", room("r1"));

        manager.removeMember(inRoom, "d@oa");
        assertFalse(members.memberExists("d@oa", "r1"));

        // the logged-in JID marks the room removed; the JIDs after it are left
        manager.handleMembersRemoved(packet("{roomId:'r1',toJID:'me@oa,c@oa'}"));
        assertFalse(members.memberExists("me@oa", "r1"));
        assertTrue(members.memberExists("c@oa", "r1"));
        assertEquals("产品部|chanpinbu|i.png|1", room("r1"));

        // the logged-in user quitting deletes the room and its members
        manager.handleMemberQuit(packet("{roomId:'r1',roomfromJID:'me@oa'}"));
        assertNull(room("r1"));
        assertFalse(members.memberExists("c@oa", "r1"));
    }

    @Test
    public void groupErrorDropsTheRoomDataOnlyForItsCodes() {
        manager.createRoomFromMessage(packet(ROOM));
        ChatRoomMessage msg = manager.buildChatRoomMessage(packet("{type:1,msgId:'m1',roomId:'r1',roomfromJID:'a@oa'}"));
        manager.saveMessage(msg);
        manager.saveGroupMember(msg);
        DBHelper.db().execSQL("INSERT INTO room_record (record_roomid) VALUES (?)", new Object[]{"r1"});
        String tables = "SELECT (SELECT count(*) FROM group_message) || (SELECT count(*) FROM room_member)"
                + " || (SELECT count(*) FROM chat_room) || (SELECT count(*) FROM room_record)";

        manager.handleGroupError("x", packet(ROOM));
        manager.handleGroupError(String.valueOf(GroupDataCodeEnum.NotRoomAdmin.value()), packet(ROOM));
        assertEquals("1111", value(tables));
        assertTrue(broadcasts("com.nxin.dlw.RefreshSessions").isEmpty());

        manager.handleGroupError(String.valueOf(GroupDataCodeEnum.MemberNotInRoom.value()), packet(ROOM));
        assertEquals("0000", value(tables));
        assertEquals(1, broadcasts("com.nxin.dlw.RefreshSessions").size());
    }

    @Test
    public void incomingMessagesAreStoredWithTypeStateAndDefaults() {
        long before = System.currentTimeMillis();
        manager.saveMessage(manager.buildChatRoomMessage(packet(
                "{type:1,msgId:'t1',roomId:'r1',roomfromJID:'a@oa',to:'me@oa',content:' 你好\\u0007',stamp:0}")));
        manager.saveMessage(manager.buildChatRoomMessage(packet("{type:2,msgId:'a1',roomId:'r1',roomfromJID:'a@oa',to:'me@oa',stamp:0}")));
        manager.saveMessage(manager.buildChatRoomMessage(packet(
                "{type:1,msgId:'o1',roomId:'r1',roomfromJID:'me@oa',to:'me@oa',stamp:1700000000000}")));

        String row = "SELECT msg_type || '|' || msg_state || '|' || msg_source || '|' || msg_to || '|' || msg_size"
                + " || '|' || msg_videoRatio || '|' || msg_content FROM group_message WHERE msg_msgid = ?";
        assertEquals("msg|1|1|me@oa|0KB|16:9|你好", value(row, "t1"));
        assertEquals("msg|2|1|me@oa|0KB|16:9|", value(row, "a1"));
        assertEquals("msg|1|0|group|0KB|16:9|", value(row, "o1"));
        assertTrue(Long.parseLong(value("SELECT msg_datetime FROM group_message WHERE msg_msgid = ?", "a1")) >= before);
        assertEquals("1700000000000", value("SELECT msg_datetime FROM group_message WHERE msg_msgid = ?", "o1"));
    }

    @Test
    public void membersAreSavedWithTheirPinyinUnlessNameless() {
        ChatRoomMessage msg = manager.buildChatRoomMessage(packet("{type:1,roomId:'r1',roomfromJID:'a@oa',roommemberName:'张三'}"));
        manager.saveGroupMember(msg);
        manager.saveMemberFromMessage(msg, "b@oa", "李四", "b.png");
        manager.saveMemberFromMessage(msg, "c@oa", "", "c.png");

        String spell = "SELECT member_fullSpell FROM room_member WHERE member_JID = ?";
        assertEquals("zhangsan", value(spell, "a@oa"));
        assertEquals("lisi", value(spell, "b@oa"));
        assertFalse(ChatRoomMemberDao.getInstance().memberExists("c@oa", "r1"));
    }
}
