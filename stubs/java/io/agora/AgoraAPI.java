/*
 * Stand-in for the legacy Agora Signaling SDK's AgoraAPI (not in any served artifact): the base of
 * AgoraAPIOnlySignal and its callback type.
 */
package io.agora;

public abstract class AgoraAPI {

    /** Signalling callbacks; override the ones wanted. */
    public static class CallBack {

        public void onMessageInstantReceive(String account, int uid, String msg) {
        }
    }

    private volatile CallBack mCallBack;

    public void callbackSet(CallBack callBack) {
        mCallBack = callBack;
    }

    CallBack getCallBack() {
        return mCallBack;
    }
}
