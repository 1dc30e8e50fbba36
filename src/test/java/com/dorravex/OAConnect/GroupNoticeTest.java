/*
 * Robolectric tests of group notices. Each test stores room r1 with topic 产品部 and icon i.png, puts
 * a plain Activity on ScreenManager's stack, then stores notices through GroupChatManager. The
 * tests check the group_notice rows and the list that GroupNoticeActivity shows. Kick and dismiss
 * get fixed texts built from the topic, a notice without a topic takes the stored room's topic and
 * icon or is dropped, and a notice is marked read only while the notice screen is in front.
 */
package com.dorravex.OAConnect;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dorravex.OAConnect.base.screen.ScreenManager;
import com.dorravex.OAConnect.im.message.nxin.NxinChatMessageTypeEnum;
import com.dorravex.OAConnect.manager.bll.group.GroupChatManager;
import com.dorravex.OAConnect.ui.group.GroupNoticeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class GroupNoticeTest extends AppTestCase {

    /**
     * Joins content, name, icon and read flag with '|' so one string compares a whole row; an
     * empty icon shows as two adjacent bars.
     */
    static final String NOTICE = "SELECT notice_content || '|' || notice_name || '|' || notice_icon || '|' || notice_isRead"
            + " FROM group_notice WHERE noticeId = ?";

    GroupChatManager manager;

    @Before
    public void setUp() {
        manager = GroupChatManager.newInstance();
        manager.createRoomFromMessage(packet("{roomId:'r1',roomfromJID:'a@oa',roomtopic:'产品部',roomIcon:'i.png'}"));
        // Gives ScreenManager a screen in front that is not the notice screen, so notices stored
        // now stay unread.
        ScreenManager.getInstance().pushActivity(Robolectric.buildActivity(Activity.class).get());
    }

    /**
     * The stamp is the id without its first letter, so n1 is stamped 1 and n2 is stamped 2, which
     * orders the notices by id.
     */
    void saveNotice(NxinChatMessageTypeEnum type, String id, String room, String topic) {
        manager.saveGroupNotice(manager.buildChatRoomMessage(packet("{type:" + type.getValue() + ",msgId:'" + id
                + "',roomId:'" + room + "',roomfromJID:'a@oa',roomtopic:'" + topic + "',content:'张三邀请你加入产品部',stamp:"
                + id.substring(1) + "}")), "");
    }

    @Test
    public void kickDismissAndInviteNoticesGetTheirTexts() {
        saveNotice(NxinChatMessageTypeEnum.kick, "n1", "r1", "产品部");
        saveNotice(NxinChatMessageTypeEnum.dismiss, "n2", "r1", "产品部");
        saveNotice(NxinChatMessageTypeEnum.invite, "n3", "r1", "产品部");

        assertEquals("你已被移出群组「产品部」|产品部||0", value(NOTICE, "n1"));
        assertEquals("「产品部」已解散|产品部||0", value(NOTICE, "n2"));
        assertEquals("张三邀请你加入产品部|产品部||0", value(NOTICE, "n3"));
    }

    @Test
    public void aNoticeWithoutTopicTakesTheStoredRoomOrIsDropped() {
        saveNotice(NxinChatMessageTypeEnum.dismiss, "n1", "r1", "");
        saveNotice(NxinChatMessageTypeEnum.dismiss, "n2", "r9", "");

        assertEquals("「产品部」已解散|产品部|i.png|0", value(NOTICE, "n1"));
        assertNull(value(NOTICE, "n2"));
    }

    @Test
    public void aNoticeIsReadOnlyWhileTheNoticeScreenIsInFront() {
        saveNotice(NxinChatMessageTypeEnum.kick, "n1", "r1", "产品部");
        // setup runs the notice screen through resume, putting it in front before the second
        // notice is stored.
        Robolectric.buildActivity(GroupNoticeActivity.class).setup();
        saveNotice(NxinChatMessageTypeEnum.kick, "n2", "r1", "产品部");

        assertEquals("0", value("SELECT notice_isRead FROM group_notice WHERE noticeId = ?", "n1"));
        assertEquals("1", value("SELECT notice_isRead FROM group_notice WHERE noticeId = ?", "n2"));
    }

    @Test
    public void theNoticeScreenListsTheNoticesNewestFirst() {
        saveNotice(NxinChatMessageTypeEnum.kick, "n1", "r1", "产品部");
        saveNotice(NxinChatMessageTypeEnum.dismiss, "n2", "r1", "产品部");

        GroupNoticeActivity screen = Robolectric.buildActivity(GroupNoticeActivity.class).setup().get();
        ListAdapter notices = ((ListView) screen.findViewById(R.id.notice_list)).getAdapter();
        assertEquals(2, notices.getCount());
        // n2 has the larger stamp, 2 against 1, so it is listed first.
        assertEquals("「产品部」已解散", notices.getItem(0));
        assertEquals("你已被移出群组「产品部」", notices.getItem(1));
    }
}
