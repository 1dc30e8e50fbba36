/*
 * Stand-in for the chat server, which is not to be had here. It accepts the app's connections and
 * prints every line (one JSON packet each) that it receives; it answers nothing.
 * Start: java stubs/ChatServer.java [port]   (default 5222, the app's chat_port setting)
 */

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class ChatServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 5222;
        try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
            System.out.println("chat server stand-in on port " + port);
            while (true) {
                Socket client = server.accept();
                new Thread(() -> print(client)).start();
            }
        }
    }

    private static void print(Socket client) {
        String peer = client.getRemoteSocketAddress().toString();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                System.out.println(peer + " " + line);
            }
        } catch (IOException ext) {
            System.out.println(peer + " " + ext);
        }
        System.out.println(peer + " closed");
    }
}
