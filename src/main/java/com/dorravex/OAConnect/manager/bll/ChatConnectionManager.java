/*
 * Keeps the app's one TCP connection to the chat server and writes text lines to it. connect and
 * send only queue work on a single-thread executor, so a send queued after connect runs after the
 * connection attempt has finished. socket and writer are only touched on that thread. Failures are
 * logged through MyLogUtil and never reach the caller.
 */
package com.dorravex.OAConnect.manager.bll;

import android.content.res.Resources;

import com.dorravex.OAConnect.R;
import com.dorravex.OAConnect.ui.GlobalApplication;
import com.dorravex.OAConnect.util.MyLogUtil;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 聊天连接管理: one TCP connection to the chat server that the settings name (chat_host,
 * chat_port). Opening it and writing to it run on one background thread, in the order asked.
 */
public class ChatConnectionManager {

    static ChatConnectionManager instance = null;

    /**
     * One thread runs queued tasks in call order. For example, connect() followed by send(x)
     * writes x only after the socket exists, or drops x if the connect failed.
     */
    private final ExecutorService connectionThread = Executors.newSingleThreadExecutor();

    private Socket socket;

    private Writer writer;

    public static synchronized ChatConnectionManager getInstance() {
        if (instance == null) {
            instance = new ChatConnectionManager();
        }
        return instance;
    }

    /**
     * Opens the connection, unless one is open.
     */
    public void connect() {
        connectionThread.execute(() -> {
            // A closed socket counts as no connection, so a later connect opens a new socket and
            // replaces writer.
            if (socket != null && !socket.isClosed()) {
                return;
            }
            try {
                Resources res = GlobalApplication.globalContext.getResources();
                socket = new Socket(res.getString(R.string.chat_host), res.getInteger(R.integer.chat_port));
                // writer is set only after the socket has opened. If the Socket constructor throws
                // on the first attempt, writer stays null and later sends are dropped.
                writer = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
                MyLogUtil.i("ChatConnectionManager--connected--" + socket.getRemoteSocketAddress());
            } catch (IOException ext) {
                MyLogUtil.write(ext);
            }
        });
    }

    /**
     * Writes one line to the server. Nothing is written when no connection is open.
     */
    public void send(String line) {
        connectionThread.execute(() -> {
            if (writer == null) {
                MyLogUtil.write("ChatConnectionManager--not connected, dropped: " + line);
                return;
            }
            try {
                // The newline ends the packet for the server. flush sends it now instead of
                // leaving it in the writer's buffer.
                writer.write(line + "\n");
                writer.flush();
            } catch (IOException ext) {
                MyLogUtil.write(ext);
            }
        });
    }
}
