/*
 * Holds the one TCP connection of the push service (MsgPushService): opened by SocketStart, read
 * through getDIS and written through getDOS, closed by AllClose.
 */
package com.veltera.baseim.socket;

import com.baselibrary.utils.LogUtil;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class PushSocketThread {

    private static final String TAG = "PushSocketThread";

    /**
     * Created on first call to getInstance and kept for the life of the process; the class-level
     * lock on getInstance stops two threads from each building one.
     */
    private static PushSocketThread instance;

    private Socket socket;
    /**
     * Set together with socket by SocketStart and cleared together by AllClose, so the two fields
     * are either both null or both set.
     */
    private DataOutputStream dos;

    public static synchronized PushSocketThread getInstance() {
        if (instance == null) {
            instance = new PushSocketThread();
        }
        return instance;
    }

    /**
     * 连接推送服务器，之前的连接先关闭
     */
    public synchronized boolean SocketStart(String host, String port, String master) {
        // Closing first makes a repeated call replace the old connection rather than leave it
        // open; after a failed attempt the holder stays disconnected.
        AllClose();
        try {
            Socket s = new Socket();
            // The port must be decimal text; a non-number throws NumberFormatException, which the
            // catch turns into false. The connect waits at most 5000 ms.
            s.connect(new InetSocketAddress(host, Integer.parseInt(port)), 5000);
            // Assigned only after connect succeeds, so a failed attempt leaves both fields null.
            socket = s;
            dos = new DataOutputStream(s.getOutputStream());
            return true;
        } catch (Exception e) {
            LogUtil.d(TAG, "SocketStart: " + host + ":" + port + " " + master + " " + e.getMessage());
            return false;
        }
    }

    public synchronized boolean isConnected() {
        // Socket.isConnected stays true after close once a connection was made, hence the isClosed
        // check; neither notices a peer that has gone until a read or write fails.
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    public synchronized DataOutputStream getDOS() throws IOException {
        if (dos == null) {
            throw new IOException("not connected");
        }
        return dos;
    }

    public synchronized InputStream getDIS() throws IOException {
        if (socket == null) {
            throw new IOException("not connected");
        }
        // The stream is used outside this lock, so a blocked reader gets an exception when
        // AllClose closes the socket from another thread.
        return socket.getInputStream();
    }

    public synchronized void AllClose() {
        if (socket != null) {
            try {
                // Closing the socket also closes its streams, so dos needs no close of its own.
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        socket = null;
        dos = null;
    }
}
