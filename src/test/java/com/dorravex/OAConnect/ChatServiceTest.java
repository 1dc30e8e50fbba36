/*
 * Robolectric tests of the chat side of the app. Before each test, a loopback ServerSocket is
 * bound on the port from R.integer.chat_port and receives the app's connections; tearDown closes
 * it. The tests check that CoreService connects only once a user is logged in and that a destroyed
 * CoreService restarts itself. They also check that GroupChatManager's notices arrive as one JSON
 * line each and that BroadcastManager's senders put out the expected actions and extras.
 */
package com.dorravex.OAConnect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.dorravex.OAConnect.data.SynchronousDataStateEnum;
import com.dorravex.OAConnect.im.chatservice.CoreService;
import com.dorravex.OAConnect.manager.bll.ChatConnectionManager;
import com.dorravex.OAConnect.manager.bll.group.GroupChatManager;
import com.dorravex.OAConnect.manager.broadcast.BroadcastManager;
import com.dorravex.OAConnect.model.chat.ChatRoomMessage;
import com.dorravex.OAConnect.ui.GlobalApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/** The test's own server socket, on the settings' port, stands in for the chat server. */
public class ChatServiceTest extends AppTestCase {

    Application app;
    ShadowApplication shadowApp;
    ServerSocket server;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
        server = new ServerSocket();
        // Address reuse lets each test bind the same port again right after the previous test
        // closed it, while old connections may still linger in TIME_WAIT.
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), app.getResources().getInteger(R.integer.chat_port)));
    }

    @After
    public void tearDown() throws IOException {
        server.close();
    }

    /**
     * Waits up to timeoutMillis for the app to connect, throwing SocketTimeoutException if it does
     * not; the accepted socket gets a five-second read timeout, so a missing line fails the test
     * instead of hanging it.
     */
    Socket accept(int timeoutMillis) throws IOException {
        server.setSoTimeout(timeoutMillis);
        Socket socket = server.accept();
        socket.setSoTimeout(5000);
        return socket;
    }

    /**
     * Passes only if no connection arrives within half a second; a connection fails the test, and
     * any IOException other than the timeout propagates.
     */
    void assertNoConnection() throws IOException {
        try {
            accept(500);
            fail("connected");
        } catch (SocketTimeoutException expected) {
        }
    }

    @Test
    public void appStartSetsTheContextAndStartsCoreService() {
        assertSame(app, GlobalApplication.globalContext);
        assertEquals(CoreService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void coreServiceConnectsOnTheChatServiceStartBroadcastOnlyWithALogin() throws IOException {
        // The first broadcast comes before any login, so no connection may follow it; after login
        // the same broadcast must open one within five seconds.
        Robolectric.buildService(CoreService.class).create();

        BroadcastManager.sendChatServiceStartBroadcast();
        idle();
        assertNoConnection();

        login("me@oa", "小王", "me");
        BroadcastManager.sendChatServiceStartBroadcast();
        idle();
        accept(5000).close();
    }

    @Test
    public void destroyedCoreServiceRestartsAndReconnectsOnlyWithALogin() throws IOException {
        // Clears the start recorded at app launch, so the null check below sees only starts made
        // by the destroyed service.
        shadowApp.clearStartedServices();
        Robolectric.buildService(CoreService.class).create().destroy();
        idle();
        assertNull(shadowApp.getNextStartedService());
        assertNoConnection();

        login("me@oa", "小王", "me");
        Robolectric.buildService(CoreService.class).create().destroy();
        idle();
        assertEquals(CoreService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        accept(5000).close();
    }

    @Test
    public void groupNoticesReachTheChatServer() throws IOException {
        login("me@oa", "小王", "me");
        GroupChatManager manager = GroupChatManager.newInstance();
        // The room and member b@oa must be stored locally, because the quit and kick notices below
        // are only sent for a stored room and member.
        manager.createRoomFromMessage(packet("{roomId:'r1',roomfromJID:'a@oa',roomtopic:'产品部'}"));
        ChatRoomMessage inRoom = new ChatRoomMessage();
        inRoom.setmsg_roomid("r1");
        manager.saveMemberFromMessage(inRoom, "b@oa", "李四", "");
        // The connection opens only after the room and member exist, and the socket is closed by
        // try-with-resources at the end.
        ChatConnectionManager.getInstance().connect();
        try (Socket socket = accept(5000)) {
            BufferedReader lines = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));

            manager.sendKickNotice("r1", "x@oa", "某人"); // no member: nothing is sent
            manager.sendQuitNotice("gone"); // no such room: nothing is sent
            manager.sendQuitNotice("r1");
            manager.sendKickNotice("r1", "b@oa", "李四");
            manager.sendDismissNotice("r1");

            // The two notices skipped above send nothing, so the quit notice is the first line
            // read; its content joins the nickname 小王 and the topic 产品部, while from carries the
            // username me.
            assertEquals("{\"to\":\"group\",\"msgType\":\"quit\",\"roomId\":\"r1\",\"from\":\"me\",\"content\":\"小王退出了产品部群组\"}",
                    lines.readLine());
            assertEquals("{\"to\":\"group\",\"msgType\":\"kick\",\"roomId\":\"r1\",\"from\":\"me\",\"content\":\"(李四)被踢出了产品部群组\","
                    + "\"toJID\":\"b@oa\"}", lines.readLine());
            assertEquals("{\"to\":\"group\",\"msgType\":\"dismiss\",\"roomId\":\"r1\",\"from\":\"me\"}", lines.readLine());
        }
    }

    @Test
    public void broadcastManagerSendersPutOutTheirIntents() {
        BroadcastManager.sendContactsChangedBroadcast(app, "colleague");
        BroadcastManager.sendChatServiceStartBroadcast();
        BroadcastManager.sendCoreServiceBroadcast(app);
        BroadcastManager.sendSynchronousDataBroadcast(app, SynchronousDataStateEnum.Success);
        BroadcastManager.sendChatRoomFileListBroadcast(app, 2);
        BroadcastManager.sendDelFriendBroadcast(app);
        BroadcastManager.sendCircleDetailsBroadcast(app, 3, "n1", "note");

        assertEquals("colleague", extra("com.nxin.dlw.Contacts_Broadcast", "contacts_type"));
        assertEquals("contacts_colleague_change", extra("com.nxin.dlw.Contacts_Broadcast", "com.oatong.v2.contacts"));
        assertEquals("startChatServer", extra("com.nxin.dlw.ChatService.IMchatService", "com.nxin.dlw.ChatService.IMchatService"));
        assertEquals("CoreServer", extra("com.nxin.dlw.ChatService.CoreService", "com.nxin.dlw.ChatService.CoreService"));
        assertEquals("Success", extra("com.nxin.dlw.SynchronousDataBroadcast", "SynchronousDataState"));
        // The int extras come back as Integer, so assertEquals compares them with the boxed values
        // 2 and 3.
        assertEquals(2, extra("com.nxin.dlw.GroupFileUpActivity.ChatRoomFileListRef", "com.nxin.dlw.GroupFileUpActivity.ChatRoomFileListRef"));
        assertEquals("delfriend", extra("com.nxin.dlw.delfriend", "com.nxin.dlw.delfriend"));
        assertEquals(3, extra("com.nxin.dlw.UI.Circle.CircleDetailsSupport", "postion"));
        assertEquals("n1", extra("com.nxin.dlw.UI.Circle.CircleDetailsSupport", "NoteID"));
        assertEquals("note", extra("com.nxin.dlw.UI.Circle.CircleDetailsSupport", "dataType"));
    }
}
