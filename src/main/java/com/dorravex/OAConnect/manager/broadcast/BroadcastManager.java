/*
 * Static helpers that each build an Intent with a fixed action string and extras and send it as a
 * broadcast. Senders and receivers agree only through these action and extra keys.
 * sendChatServiceStartBroadcast uses the application-wide context, and the other helpers use the
 * caller's context. The IMchatService action is the one CoreService's receiver answers by
 * reconnecting. CoreService.onDestroy sends the CoreService action.
 */
package com.dorravex.OAConnect.manager.broadcast;

import android.content.Context;
import android.content.Intent;

import com.dorravex.OAConnect.data.SynchronousDataStateEnum;
import com.dorravex.OAConnect.ui.GlobalApplication;
import com.dorravex.OAConnect.util.MyLogUtil;

/***
 * 广播管理器
 */
public class BroadcastManager {
   
	
	//联系人变动
	public static void sendContactsChangedBroadcast(Context ctx,String contacts_type) {	 
		Intent intent = new Intent();
  		intent.setAction("com.nxin.dlw.Contacts_Broadcast");	
  		intent.putExtra("contacts_type", contacts_type);
  		// This second extra always carries the same value, whatever contacts_type is.
  		intent.putExtra("com.oatong.v2.contacts", "contacts_colleague_change");
  		ctx.sendBroadcast(intent);
	}
	 
	
	//发送聊天服务启动广播
	public static void sendChatServiceStartBroadcast() {	 
		Intent updateIntent = new Intent();
	    updateIntent.setAction("com.nxin.dlw.ChatService.IMchatService");
	    // The extra key repeats the action name; CoreService's receiver checks only the action,
	    // not this value.
	    updateIntent.putExtra("com.nxin.dlw.ChatService.IMchatService", "startChatServer");
		GlobalApplication.globalContext.sendBroadcast(updateIntent);
	}
	
 
	/**
	 * 发送终端服务启动广播
	 */
	public static void sendCoreServiceBroadcast(Context ctx) {
		// The caller's context is logged through its toString.
		MyLogUtil.i("BroadcastManager " +ctx.toString()+ "-sendCoreServerBroadcast");
        Intent updateIntent = new Intent();
        updateIntent.setAction("com.nxin.dlw.ChatService.CoreService");
        updateIntent.putExtra("com.nxin.dlw.ChatService.CoreService", "CoreServer");
        ctx.sendBroadcast(updateIntent);
    }
	
	
	
	//数据同步状态广播
	public static void sendSynchronousDataBroadcast(Context ctx,SynchronousDataStateEnum state) {	 
		Intent updateIntent = new Intent();
		updateIntent.setAction("com.nxin.dlw.SynchronousDataBroadcast");
	    // The state travels as the enum constant's string form, so receivers must map it back by
	    // name.
	    updateIntent.putExtra("SynchronousDataState", state.toString());
	    ctx.sendBroadcast(updateIntent);
	}
	
	
	//群组文件变化广播
	public static void sendChatRoomFileListBroadcast(Context ctx,int state){
		Intent intent = new Intent();
    	intent.setAction("com.nxin.dlw.GroupFileUpActivity.ChatRoomFileListRef");	
    	// The extra key equals the action string, and the int state is stored under it.
    	intent.putExtra("com.nxin.dlw.GroupFileUpActivity.ChatRoomFileListRef", state);
    	ctx.sendBroadcast(intent);
	}
	
	//删除好友广播
	public static void sendDelFriendBroadcast(Context ctx) {
		MyLogUtil.i("delfriend-SendDelfriendBroadcast"); 
        Intent intent = new Intent();  
        intent.setAction("com.nxin.dlw.delfriend");
        intent.putExtra("com.nxin.dlw.delfriend", "delfriend");   
        ctx.sendBroadcast(intent);  
    }	
	
	//发送刷新“赞”的广播
	public static void sendCircleDetailsBroadcast(Context ctx,int position ,String NoteID,String dataType) {	 
		Intent intent = new Intent();
		intent.setAction("com.nxin.dlw.UI.Circle.CircleDetailsSupport");
		// Receivers must read the position under this exact key spelling, "postion".
		intent .putExtra("postion", position);
		intent .putExtra("NoteID", NoteID);
		intent .putExtra("dataType", dataType);
		ctx.sendBroadcast(intent);
	}
	
}
