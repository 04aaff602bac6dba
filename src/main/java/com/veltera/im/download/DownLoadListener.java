package com.veltera.im.download;

import com.veltera.baseim.model.ChatMessage;

/**
 * Progress of one upload or download, reported with the message it belongs to.
 */
public interface DownLoadListener {

    void onStart(ChatMessage chatMessage);

    void onProgress(ChatMessage chatMessage);

    void onStop(ChatMessage chatMessage);

    void onError(ChatMessage chatMessage);

    void onSuccess(ChatMessage chatMessage);
}
