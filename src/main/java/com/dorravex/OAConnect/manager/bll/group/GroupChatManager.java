/*
 * Applies incoming group-chat events to local storage and sends outgoing group notices.
 * buildChatRoomMessage turns an incoming ReceiveMessageModel into a ChatRoomMessage, which
 * saveMessage and the saveGroup helpers then persist. Room events such as creation, rename, icon
 * change, member removal or quit, deletion and server error codes go through the DAO singletons.
 * Their results are announced by broadcast or by a session refresh. Outgoing quit, kick and
 * dismiss notices are built as NxinChatMessagePacket and are sent only when the room exists
 * locally. Each manager keeps only a context and the last broadcast intent; everything else lives
 * in the DAOs.
 */
package com.dorravex.OAConnect.manager.bll.group;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dorravex.OAConnect.R;
import com.dorravex.OAConnect.base.screen.ScreenManager;
import com.dorravex.OAConnect.data.GroupDataCodeEnum;
import com.dorravex.OAConnect.data.constants.ChatConstants;
import com.dorravex.OAConnect.data.constants.CommonConstants;
import com.dorravex.OAConnect.im.message.DBNChatTypeEnum;
import com.dorravex.OAConnect.im.message.nxin.NxinChatMessagePacket;
import com.dorravex.OAConnect.im.message.nxin.NxinChatMessageTypeEnum;
import com.dorravex.OAConnect.im.message.nxin.NxinMessageSender;
import com.dorravex.OAConnect.im.session.ChatSessionHelper;
import com.dorravex.OAConnect.manager.bll.ChatRoomNotifier;
import com.dorravex.OAConnect.manager.dao.BaseChatManager;
import com.dorravex.OAConnect.manager.dao.ChatMessageDao;
import com.dorravex.OAConnect.manager.dao.ChatRoomDao;
import com.dorravex.OAConnect.manager.dao.ChatRoomMemberDao;
import com.dorravex.OAConnect.manager.dao.LoginConfigManager;
import com.dorravex.OAConnect.manager.dao.RoomRecordDao;
import com.dorravex.OAConnect.manager.dao.group.GroupNoticeDao;
import com.dorravex.OAConnect.model.ChatRoomMemberModel;
import com.dorravex.OAConnect.model.ChatRoomModel;
import com.dorravex.OAConnect.model.chat.ChatRoomMessage;
import com.dorravex.OAConnect.model.chat.group.GroupNoticeModel;
import com.dorravex.OAConnect.model.im.receive.ReceiveMessageModel;
import com.dorravex.OAConnect.ui.GlobalApplication;
import com.dorravex.OAConnect.ui.group.GroupNoticeActivity;
import com.dorravex.OAConnect.util.MyLogUtil;
import com.dorravex.OAConnect.util.ShareUtilUser;
import com.dorravex.OAConnect.util.StringUtil;

/**
 * 群聊管理者
 */


public class GroupChatManager extends BaseChatManager {

    /**
     * Taken from the application-wide context when the manager is constructed, so broadcasts do
     * not depend on any activity.
     */
    private Context context = GlobalApplication.globalContext;

    /**
     * Reassigned on each sendCreateGroupBroadcast call, so it only holds the most recently sent
     * intent.
     */
    Intent broadcastIntent;

    /**
     * Each call returns a fresh manager; it is not a singleton.
     */
    public static GroupChatManager newInstance() {
        return new GroupChatManager();
    }

    public void saveMessage(ChatRoomMessage chatRoomMsg) {
        try {
            // The insert result is only logged, and any exception is logged rather than thrown to
            // the caller.
            long result = ChatMessageDao.getInstance().insertMessage(chatRoomMsg);
            MyLogUtil.write(getLogTag() + "--saveMsg--result:" + result + "--" + chatRoomMsg.getmsg_content());
        } catch (Exception ext) {
            MyLogUtil.write(ext);
        }
    }

    public void deleteRoomData(String roomId) {
        try {
            // All four deletions share one try block, so an exception in an early step skips the
            // remaining ones. For example, a failure deleting records leaves the messages, room
            // row and members in place.
            RoomRecordDao.getInstance().deleteRoomRecords(roomId);
            ChatMessageDao.getInstance().deleteRoomMessages(roomId);
            ChatRoomDao.getInstance().deleteRoom(roomId);
            ChatRoomMemberDao.getInstance().clearRoomMembers(roomId);
        } catch (Exception ext) {
            MyLogUtil.write(ext);
        }
    }

    public void removeMember(ChatRoomMessage chatRoomMsg, String jid) {
        try {
            // The room is taken from the message, and only the given JID is removed from it.
            ChatRoomMemberDao.getInstance().removeMember(chatRoomMsg.getmsg_roomid(), jid);
        } catch (Exception ext) {
            MyLogUtil.write(ext);
        }
    }

    /**
     * Receivers get the create action plus the room id and creator JID as extras.
     */
    public void sendCreateGroupBroadcast(String RoomID, String createJID) {
        //发送通知刷新群组页面
        broadcastIntent = new Intent();
        broadcastIntent.setAction("com.nxin.dlw.ChatCreateGroupAction");
        broadcastIntent.putExtra("ChatRoom_Action", DBNChatTypeEnum.create.toString());
        broadcastIntent.putExtra("chatRoomID", RoomID);
        broadcastIntent.putExtra("chatRoomCreateJID", createJID);
        context.sendBroadcast(broadcastIntent);
    }

    /**
     * Does nothing unless the packet names a sender JID. With a topic, the room is inserted if it
     * is new or reactivated if it is known, and a create broadcast follows. Without a topic, the
     * work is left to restoreRoom, which only reactivates an existing room.
     */
    public void createRoomFromMessage(ReceiveMessageModel receiveMessageModel) {
        ChatRoomModel room_model = new ChatRoomModel();
        String roomIcon = receiveMessageModel.getRoomIcon();
        if (receiveMessageModel.getRoomfromJID() != null) {
            room_model.setroom_createuser(receiveMessageModel.getRoomfromJID());
            room_model.setroom_roomid(receiveMessageModel.getRoomId());
            // State "0" is the same value written by updateRoomState in both this method and
            // restoreRoom.
            room_model.setroom_state("0");
            String roomName = receiveMessageModel.getRoomtopic();
            if (!TextUtils.isEmpty(roomName)) {
                room_model.setroom_topic(roomName);
                try {
                    // If pinyin conversion fails, the sort key falls back to "#" instead of
                    // aborting room creation.
                    String room_pingyin = StringUtil.getPinYin(room_model.getroom_topic());
                    room_model.setroom_pingyin(room_pingyin);

                } catch (Exception ext) {// 将中文字符转换为拼音保存
                    ext.printStackTrace();
                    room_model.setroom_pingyin("#");
                }
                if (StringUtil.notEmpty(roomIcon)) {
                    room_model.setroom_headico(roomIcon);
                }
                room_model.setRoom_authStatus(receiveMessageModel.getAuthStatus());
                room_model.setRoom_authType(receiveMessageModel.getAuthType());
                // For an existing room, only the state is reset; the topic, icon and auth values
                // built above are not written.
                if (ChatRoomDao.getInstance().getRoom(room_model.getroom_roomid()) == null) {
                    // ChatRoomNotifier is called only when the insert reports a positive row
                    // result.
                    if (ChatRoomDao.getInstance().insertRoom(room_model) > 0) {   //刷新群组
                        ChatRoomNotifier.notifyRoomChanged(room_model.getroom_roomid(), "0");
                    }
                } else {
                    ChatRoomDao.getInstance().updateRoomState(room_model.getroom_roomid(), "0");// 更新群组信息
                }
                // Sent in both the insert branch and the update branch.
                sendCreateGroupBroadcast(room_model.getroom_roomid(), room_model.getroom_createuser());
            } else {
                restoreRoom(receiveMessageModel);
            }
        }
    }

    //修改群组名
    public void updateRoomTopic(ReceiveMessageModel receiveMessageModel) {
        ChatRoomModel room_model = new ChatRoomModel();
        // Nothing is written if the sender JID is null or the topic is empty. Only the id, topic
        // and pinyin reach the DAO; the creator set here is not stored.
        if (receiveMessageModel.getRoomfromJID() != null) {
            room_model.setroom_createuser(receiveMessageModel.getRoomfromJID());
            room_model.setroom_roomid(receiveMessageModel.getRoomId());
            String roomName = receiveMessageModel.getRoomtopic();
            if (!TextUtils.isEmpty(roomName)) {
                room_model.setroom_topic(roomName);
                try {
                    String room_pingyin = StringUtil.getPinYin(room_model.getroom_topic());
                    room_model.setroom_pingyin(room_pingyin);

                } catch (Exception ext) {// 将中文字符转换为拼音保存
                    ext.printStackTrace();
                    room_model.setroom_pingyin("#");
                }
                ChatRoomDao.getInstance().updateRoomTopic(room_model.room_roomid, room_model.room_topic, room_model.room_pingyin);
            }

        }
    }

    //创建chatroom
    public void restoreRoom(ReceiveMessageModel receiveMessageModel) {
        ChatRoomModel room_model = new ChatRoomModel();

        if (receiveMessageModel.getRoomfromJID() != null) {
            room_model.setroom_createuser(receiveMessageModel.getRoomfromJID());
            room_model.setroom_roomid(receiveMessageModel.getRoomId());
            room_model.setroom_state("0");
            // An empty room id skips both the state reset and the broadcast. A room id that is not
            // stored locally is not inserted, but the broadcast is still sent.
            if (!receiveMessageModel.getRoomId().equals("")) {
                if (ChatRoomDao.getInstance().roomExists(room_model.getroom_roomid())) {
                    ChatRoomDao.getInstance().updateRoomState(room_model.getroom_roomid(), "0");
                }
                sendCreateGroupBroadcast(room_model.getroom_roomid(), room_model.getroom_createuser());
            }
        }
    }

    //处理群成员删除
    public void handleMembersRemoved(ReceiveMessageModel receiveMessageModel) {
        // toJID may hold several comma-separated JIDs; for example, "a,b" is handled per JID in
        // the loop, and "a" alone takes the else branch with the same rules.
        String toJID = receiveMessageModel.getToJID();
        if (!TextUtils.isEmpty(toJID)) {
            String roomID = receiveMessageModel.getRoomId();
            if (!TextUtils.isEmpty(roomID)) {
                if (toJID.contains(",")) {
                    String[] toJIDList = toJID.split(",");
                    for (String jid : toJIDList) {
                        //判断 该成员是否在本地group_member表存在
                        if (ChatRoomMemberDao.getInstance().memberExists(jid, roomID)) {
                            // When the current user is a stored member, that row is removed, the
                            // room is marked removed, and the method returns at once. For example,
                            // with "me,a", member a is left untouched.
                            if (jid.equals(LoginConfigManager.getLoginConfig().getJID())) {
                                ChatRoomMemberDao.getInstance().removeMember(roomID, jid);
                                ChatRoomDao.getInstance().markRoomRemoved(roomID);
                                return;
                            } else {
                                ChatRoomMemberDao.getInstance().removeMember(roomID, jid);
                            }
                        }
                        // This is reached for the current user only when they were not found as a
                        // member. It wipes every member of the room and marks the room removed,
                        // but the loop then continues with the next JID.
                        if (jid.equals(LoginConfigManager.getLoginConfig().getJID())) {
                            ChatRoomMemberDao.getInstance().clearRoomMembers(roomID);
                            ChatRoomDao.getInstance().markRoomRemoved(roomID);
                        }
                    }
                } else {
                    if (ChatRoomMemberDao.getInstance().memberExists(toJID, roomID)) {
                        if (toJID.equals(LoginConfigManager.getLoginConfig().getJID())) {
                            ChatRoomMemberDao.getInstance().removeMember(roomID, toJID);
                            ChatRoomDao.getInstance().markRoomRemoved(roomID);
                            return;
                        } else {
                            ChatRoomMemberDao.getInstance().removeMember(roomID, toJID);
                        }
                    }
                    if (toJID.equals(LoginConfigManager.getLoginConfig().getJID())) {
                        ChatRoomMemberDao.getInstance().clearRoomMembers(roomID);
                        ChatRoomDao.getInstance().markRoomRemoved(roomID);
                    }
                }
            }
        }
    }

    //处理群成员退出
    public void handleMemberQuit(ReceiveMessageModel receiveMessageModel) {
        // The sender JID is used here, not toJID. Unlike handleMembersRemoved, there is no early
        // return. When the current user quits, the room row is deleted rather than marked removed,
        // and messages and records are left in place.
        String fromJID = receiveMessageModel.getRoomfromJID();
        if (!TextUtils.isEmpty(fromJID)) {
            String roomID = receiveMessageModel.getRoomId();
            if (!TextUtils.isEmpty(roomID)) {
                if (fromJID.contains(",")) {
                    String[] fromJIDList = fromJID.split(",");
                    for (String jid : fromJIDList) {
                        //判断 该成员是否在本地group_member表存在
                        if (ChatRoomMemberDao.getInstance().memberExists(jid, roomID)) {
                            ChatRoomMemberDao.getInstance().removeMember(roomID, jid);
                        }
                        if (jid.equals(LoginConfigManager.getLoginConfig().getJID())) {
                            ChatRoomMemberDao.getInstance().clearRoomMembers(roomID);
                            ChatRoomDao.getInstance().deleteRoom(roomID);
                        }
                    }
                } else {
                    if (ChatRoomMemberDao.getInstance().memberExists(fromJID, roomID)) {
                        ChatRoomMemberDao.getInstance().removeMember(roomID, fromJID);
                    }
                    if (fromJID.equals(LoginConfigManager.getLoginConfig().getJID())) {
                        ChatRoomMemberDao.getInstance().clearRoomMembers(roomID);
                        ChatRoomDao.getInstance().deleteRoom(roomID);
                    }
                }
            }
        }
    }

    /**
     * 处理群成员被系统踢出 || 群成员被管理员移除 || 群组被管理员解散
     *
     * @param receiveMessageModel
     */
    public void handleRoomDeleted(ReceiveMessageModel receiveMessageModel) {
        // An empty room id does nothing. Otherwise records, messages, the room and its members are
        // deleted through deleteRoomData, and then ChatSessionHelper.refreshSessions runs.
        String roomID = receiveMessageModel.getRoomId();
        if (!TextUtils.isEmpty(roomID)) {
            deleteRoomData(roomID);
            MyLogUtil.i("GroupMsgReceiManager-----DeleteOtherChatRoomMember--roomID:" + roomID);
            ChatSessionHelper.refreshSessions();
        }
    }

    //更新群组头像
    public void updateRoomIcon(ReceiveMessageModel receiveMessageModel) {
        String roomId = receiveMessageModel.getRoomId();
        String roomIcon = receiveMessageModel.getRoomIcon();
        // The icon is stored only when both the room id and the icon are non-empty.
        if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(roomIcon)) {
            ChatRoomDao.getInstance().updateRoomIcon(roomId, roomIcon);
        }
    }

    /**
     * Copies packet fields into a new ChatRoomMessage and fills defaults for missing values. A
     * zero stamp becomes the current time, null icon or name becomes "", a null size becomes
     * "0KB", and a null ratio becomes SCREEN_RATIO_TEXT. The raw packet type is kept in
     * group_msgType for saveGroupNotice.
     */
    public ChatRoomMessage buildChatRoomMessage(ReceiveMessageModel packet) {
        ChatRoomMessage model = new ChatRoomMessage();
        model.setmsg_msgid(packet.getMsgId());
        String content = packet.getContent();
        // Only non-empty content is passed through stringFilter; empty or null content is stored
        // as "".
        if (!TextUtils.isEmpty(content)) {
            model.setmsg_content(StringUtil.stringFilter(content));
        } else {
            model.setmsg_content("");
        }
        if (packet.getStamp() != 0) {
            model.setmsg_datetime(packet.getStamp());
        } else {
            model.setmsg_datetime(System.currentTimeMillis());
        }

        model.setmsg_from(packet.getRoomfromJID());
        model.setmsg_msgtype(NxinChatMessageTypeEnum.fromValue(packet.getType()));
        model.setmsg_property(packet.getProperty());
        model.setmsg_roomid(packet.getRoomId());
        model.setmsg_source("1");
        // Audio messages start in state 2 and image messages in state 0; other types keep the
        // ChatRoomMessage default.
        if (model.getmsg_msgtype().getValue() == NxinChatMessageTypeEnum.audio.getValue()) {
            model.setmsg_state(2);
        }
        if (model.getmsg_msgtype().getValue() == NxinChatMessageTypeEnum.img.getValue()) {
            model.setmsg_state(0);
        }
        model.setmsg_isRead("0");
        model.setmsg_to(packet.getTo());
        // Message-kind types are all stored under the common "msg" type name; other types keep
        // their own name.
        if (model.getmsg_msgtype().isMessage()) {
            model.setmsg_type(NxinChatMessageTypeEnum.msg.toString());
        } else {
            model.setmsg_type(model.getmsg_msgtype().getName());
        }
        model.setmsg_url(packet.getUrl());
        model.setmsg_topic(packet.getRoomtopic());
        model.setmsg_fromJID(packet.getRoomfromJID());
        model.setmsg_toJID(packet.getToJID());
        model.setIsOwn(packet.isOwn());
        // The sender JID is compared with the packet's to value. A match on a message-kind type
        // turns the row into source "0", addressed to GROUP_MSG_TO.
        if (model.getmsg_from().equals(model.getmsg_to()) && model.getmsg_msgtype().isMessage()) {// 来自自己的消息处理为未发状态
            model.setmsg_source("0");
            model.setmsg_to(ChatConstants.GROUP_MSG_TO);
        }
        if (packet.getRoommemberIcon() != null) {
            model.setmsg_fromIcon(StringUtil.stringFilter(packet.getRoommemberIcon()));
        } else {
            model.setmsg_fromIcon("");
        }
        if (packet.getRoommemberName() != null) {
            model.setmsg_fromName(StringUtil.stringFilter(packet.getRoommemberName()));
        } else {
            model.setmsg_fromName("");
        }
        if (packet.getSize() != null) {
            model.setmsg_size(packet.getSize());
        } else {
            model.setmsg_size("0KB");
        }
        //设置视频比例
        if(packet.getRatio() != null){
            model.setMsg_videoRatio(packet.getRatio());
        }else{
            model.setMsg_videoRatio(CommonConstants.SCREEN_RATIO_TEXT);
        }
        // joinConfirm, height and width are set only when present, while the two description
        // fields below are copied even when null.
        if (packet.getJoinConfirm() != null) { // 进出群是否需要群主验证
            model.msg_joinConfirm = packet.getJoinConfirm();
        }
        model.msg_descUpdateTime = packet.getDescUpdateTime();
        model.description = packet.getDescription();


        String height = packet.getImgHeight();
        if (height != null) {
            model.setMsg_height(height);
        }
        String width = packet.getImgWidth();
        if (width != null) {
            model.setMsg_width(width);
        }
        model.setGroup_msgType(packet.getType());

        return model;
    }

    public void handleGroupError(String errorCode, ReceiveMessageModel receiveMessageModel) {

        try {

            // A non-numeric code throws NumberFormatException, which is caught below, so nothing
            // else happens.
            int code = Integer.parseInt(errorCode);
            MyLogUtil.i("GroupMsgReceiManager--GroupError--errorCode:" + errorCode + "--code:" + code);
            // Member-not-in-room, no-such-room and dismissed-room codes all delete the local room
            // data. Every other code is ignored.
            if (code == GroupDataCodeEnum.MemberNotInRoom.value()) {
                //删除数据
                handleRoomDeleted(receiveMessageModel);

            } else if (code == GroupDataCodeEnum.CreateRoomError.value()) {

            } else if (code == GroupDataCodeEnum.MemberInRoom.value()) {

            } else if (code == GroupDataCodeEnum.NotRoomAdmin.value()) {

            } else if (code == GroupDataCodeEnum.NotRoom.value()) {
                handleRoomDeleted(receiveMessageModel);
            } else if (code == GroupDataCodeEnum.DismissRoom.value()) {
                handleRoomDeleted(receiveMessageModel);
            } else {

            }


        } catch (Exception ext) {
            ext.printStackTrace();
        }

    }

    /**
     * The sender is the stored username, and the room topic comes from the local room. For
     * example, with nickname N and topic T the content reads "N退出了T群组".
     */
    public void sendQuitNotice(String RoomID) {
        NxinChatMessagePacket msgpack = new NxinChatMessagePacket();

        msgpack.setTo(ChatConstants.GROUP_MSG_TO);
        msgpack.setMsgType(NxinChatMessageTypeEnum.quit);
        msgpack.setRoomId(RoomID);
        msgpack.setFrom(getCurrentUsername());
        if (ChatRoomDao.getInstance().roomExists(RoomID)) {
            msgpack.setContent(String.format("%s退出了%s群组", LoginConfigManager.getLoginConfig().getNickname(), ChatRoomDao.getInstance().getRoom(RoomID).getroom_topic()));
            NxinMessageSender.send(msgpack);
        }

    }

    public void sendKickNotice(String RoomID, String toJID, String name) {
        NxinChatMessagePacket msgpack = new NxinChatMessagePacket();

        msgpack.setTo(ChatConstants.GROUP_MSG_TO);
        msgpack.setMsgType(NxinChatMessageTypeEnum.kick);
        msgpack.setRoomId(RoomID);
        msgpack.setFrom(getCurrentUsername());
        msgpack.setToJID(toJID);
        // Sent only when the room exists and the target is a member of it locally.
        if (ChatRoomDao.getInstance().roomExists(RoomID) && ChatRoomMemberDao.getInstance().memberExists(toJID, RoomID)) {
            // With name X and topic T the content reads "(X)被踢出了T群组".
            msgpack.setContent("(" + name + ")被踢出了" + ChatRoomDao.getInstance().getRoom(RoomID).getroom_topic() + "群组");
            NxinMessageSender.send(msgpack);
        }
    }

    //发送解散群组通知
    public void sendDismissNotice(String RoomID) {
        // Unlike the quit and kick notices, no content is set; the packet carries only type, room
        // and sender.
        NxinChatMessagePacket msgpack = new NxinChatMessagePacket();

        msgpack.setTo(ChatConstants.GROUP_MSG_TO);
        msgpack.setMsgType(NxinChatMessageTypeEnum.dismiss);
        msgpack.setRoomId(RoomID);
        msgpack.setFrom(getCurrentUsername());
        if (ChatRoomDao.getInstance().roomExists(RoomID)) {
            NxinMessageSender.send(msgpack);
        }
    }

    public String getCurrentUsername() {
        // Returns null when no username is stored, and packets then carry a null sender.
        return ShareUtilUser.getString("username", null);
    }

    public void saveGroupMember(ChatRoomMessage chatRoomMsg) {
        ChatRoomMemberModel model = new ChatRoomMemberModel();
        model.setmember_JID(chatRoomMsg.getmsg_fromJID());
        model.setmember_roomid(chatRoomMsg.getmsg_roomid());
        model.setmember_name(chatRoomMsg.getmsg_fromName());
        model.setmember_headico(chatRoomMsg.getmsg_fromIcon());
        // The member's full-spell field is the pinyin of the sender's display name.
        model.setMember_fullSpell(StringUtil.getPinYin(chatRoomMsg.getmsg_fromName()));
        ChatRoomMemberDao.getInstance().saveMember(model);
    }

    /**
     * Builds a notice from a processed message and stores it. The title and icon come from the
     * message, with the local room as a fallback. The content is chosen by the kick, invite or
     * dismiss type. The read flag depends on whether the notice screen is currently in front.
     */
    public void saveGroupNotice(ChatRoomMessage chatRoomMsg, String roomIcon) {
        GroupNoticeModel noticeModel = new GroupNoticeModel();
        noticeModel.setNoticeId(chatRoomMsg.getmsg_msgid());
        noticeModel.setNotice_icon(roomIcon);
        noticeModel.setNotice_name(chatRoomMsg.getmsg_topic());
        noticeModel.setNotice_roomId(chatRoomMsg.getmsg_roomid());
        noticeModel.setNotice_time(chatRoomMsg.getmsg_datetime() + "");
        noticeModel.setNotice_type(chatRoomMsg.getGroup_msgType());

        // Only an empty title triggers the room lookup. The icon falls back to the room's icon
        // only in this case.
        if (TextUtils.isEmpty(noticeModel.getNotice_name())) {
            ChatRoomModel roomModel = ChatRoomDao.getInstance().getRoom(chatRoomMsg.getmsg_roomid());
            MyLogUtil.i(getLogTag() + "---saveGroupNotice--- roomModel:" + (roomModel == null));
            // If the room is not stored locally, no notice is saved.
            if (roomModel == null)
                return;
            noticeModel.setNotice_name(roomModel.getroom_topic());
            if (TextUtils.isEmpty(noticeModel.getNotice_icon()))
                noticeModel.setNotice_icon(roomModel.getroom_headico());
        }
        // The room name is wrapped using the bracket string resource, and the kick and dismiss
        // texts reuse that result.
        String format = String.format(GlobalApplication.globalContext.getResources().getString(R.string.bracket), noticeModel.getNotice_name());
        // Types other than kick, invite and dismiss leave the notice content unset.
        if (chatRoomMsg.getGroup_msgType() == NxinChatMessageTypeEnum.kick.getValue()) {
            noticeModel.setNotice_content(GlobalApplication.globalContext.getResources().getString(R.string.kick_notice_text) + format);
        } else if (chatRoomMsg.getGroup_msgType() == NxinChatMessageTypeEnum.invite.getValue()) {
            noticeModel.setNotice_content(chatRoomMsg.getmsg_content());
        } else if (chatRoomMsg.getGroup_msgType() == NxinChatMessageTypeEnum.dismiss.getValue()) {
            noticeModel.setNotice_content(format + "已解散");
        }

        // A notice that arrives while GroupNoticeActivity is the current activity is stored as
        // already read ("1").
        if (ScreenManager.getInstance().currentActivity().getClass().equals(GroupNoticeActivity.class)) {
            noticeModel.setNotice_isRead("1");
        } else {
            noticeModel.setNotice_isRead("0");
        }
        GroupNoticeDao.getInstance().saveNotice(noticeModel);
    }

    public void saveMemberFromMessage(ChatRoomMessage chatRoomMsg, String jid, String name, String memberIcon) {
        // Nothing is saved if the JID or the name is empty; the icon may be empty.
        if (TextUtils.isEmpty(jid) || TextUtils.isEmpty(name))
            return;
        ChatRoomMemberModel model = new ChatRoomMemberModel();
        model.setmember_JID(jid);
        model.setmember_roomid(chatRoomMsg.getmsg_roomid());
        model.setmember_name(name);
        model.setmember_headico(memberIcon);
        model.setMember_fullSpell(StringUtil.getPinYin(name));
        ChatRoomMemberDao.getInstance().saveMember(model);
    }
}
