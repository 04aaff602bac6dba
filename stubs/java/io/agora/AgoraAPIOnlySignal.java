/*
 * Stand-in for the legacy Agora Signaling SDK's AgoraAPIOnlySignal (not in any served artifact): there is no
 * signalling service here, so nothing reaches other users or arrives from them; sent messages and invoked
 * requests are recorded in order (sent()). The callback set with callbackSet is kept but never called.
 */
package io.agora;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AgoraAPIOnlySignal extends AgoraAPI {

    private static AgoraAPIOnlySignal sInstance;

    private final List<String[]> mSent = new ArrayList<>();

    private AgoraAPIOnlySignal() {
    }

    public static synchronized AgoraAPIOnlySignal getInstance(Context context, String appId) {
        if (sInstance == null) {
            sInstance = new AgoraAPIOnlySignal();
        }
        return sInstance;
    }

    public synchronized void messageInstantSend(String account, int uid, String msg, String msgID) {
        mSent.add(new String[]{"message", account, msg});
    }

    public synchronized void invoke(String name, String req, String callID) {
        mSent.add(new String[]{"invoke", name, req});
    }

    public void stop() {
    }

    /** What was sent so far: {"message", account, msg} or {"invoke", name, req}. */
    public synchronized List<String[]> sent() {
        return new ArrayList<>(mSent);
    }
}
