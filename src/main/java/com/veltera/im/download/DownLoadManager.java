/*
 * Queues chat-message attachment downloads and runs them one at a time. Each addTask call wraps
 * the ChatMessage in a DownLoader that shares one single-thread pool. The first entry of taskList
 * is the active download, and later entries wait in the list. When a DownLoader reports success
 * with its task id, the shared success listener removes it and starts the new head, so tasks run
 * in the order they were added.
 */
package com.veltera.im.download;

import android.content.Context;

import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.LogUtil;
import com.baselibrary.utils.MsgCache;
import com.veltera.im.application.ImApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Description:文件下载管理类
 */
public class DownLoadManager {

    private static final String TAG = "DownLoadManager";

    private ThreadPoolExecutor pool;

    private ArrayList<DownLoader> taskList = new ArrayList<>();

    private DownLoader.DownLoadSuccess downloadsuccessListener;

    private Context context;

    private DownLoadListener alltasklistener;

    private final int MAX_DOWNLOADING_TASK =1;

    public DownLoadManager(Context context) {
        LogUtil.d(TAG, "DownLoadManager: ");
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        LogUtil.d(TAG, "init: ");

        // Uses one core thread, one maximum thread and a bounded queue of 2000 runnables;
        // allowCoreThreadTimeOut lets the thread end after 30 idle minutes, and a new thread is
        // created on the next submit.
        pool = new ThreadPoolExecutor(
                1,
                1,
                30, TimeUnit.MINUTES,
                new ArrayBlockingQueue<Runnable>(2000));
        pool.allowCoreThreadTimeOut(true);

        // When a task finishes, remove it and start the next queued one
        downloadsuccessListener = new DownLoader.DownLoadSuccess() {
            @Override
            public void onTaskSeccess(String TaskID) {
                // Returning right after the removal stops the loop from indexing past the shrunken
                // list; an unknown TaskID leaves taskList untouched and starts nothing.
                int size = taskList.size();
                for (int i = 0; i < size; i++) {
                    DownLoader downLoader = taskList.get(i);
                    if (downLoader.getTaskID().equals(TaskID)) {
                        taskList.remove(downLoader);
                        if(taskList.size()>0){
                            // Starts the next waiting task with its own ChatMessage; that task's
                            // success fires this listener again, which drains the queue in order.
                            taskList.get(0).start(taskList.get(0).getChatMessage());
                        }
                        return;
                    }
                }
            }
        };
        alltasklistener = new DownLoadListener() {
            @Override
            public void onStart(ChatMessage msg) {
                LogUtil.d(TAG, "onStart: " +msg.getClientId());
            }

            @Override
            public void onProgress(ChatMessage msg) {
                LogUtil.d(TAG, "onProgress: "+msg.getClientId());
            }

            @Override
            public void onStop(ChatMessage msg) {
                LogUtil.d(TAG, "onStop: "+ msg.getClientId());
            }

            @Override
            public void onError(ChatMessage msg) {
                LogUtil.d(TAG, "onError: " + msg.getClientId());
            }

            @Override
            public void onSuccess(ChatMessage msg) {
                LogUtil.d(TAG, "onSuccess: " + msg.getClientId());
            }
        };

       recoverData(context, getUserInfo().id);

    }

    public void addTask(ChatMessage downInfo) {
        addTask(downInfo,null);
    }


    public int addTask(ChatMessage chatMessage,String filepath) {
        LogUtil.d(TAG, "addTask: ");
      // A non-empty list means a download is already at the head, so the new task is only appended
      // and waits for the success chain to start it.
      if(taskList.size()>0){
          DownLoader downLoader = new DownLoader(context,chatMessage, pool);
          downLoader.setDownLodSuccesslistener(downloadsuccessListener);
          downLoader.setDownLoadListener("public",alltasklistener);
          taskList.add(downLoader);
      }else {
          DownLoader downLoader = new DownLoader(context,chatMessage, pool);
          downLoader.setDownLodSuccesslistener(downloadsuccessListener);
          // With an empty list this task becomes the head and is started at once.
          downLoader.start(chatMessage);
          downLoader.setDownLoadListener("public",alltasklistener);
          taskList.add(downLoader);
      }

        // Always returns 1, whichever branch was taken.
        return 1;
    }

    private int getAttachmentState(String filepath) {
        if (!new File(filepath).exists()) {
            return 0;
        }
        return 1;
    }


    /**
     * Calls stop on every task but leaves each one in taskList, so later addTask calls still see a
     * non-empty list.
     */
    public void stopAllTask() {
        int size = taskList.size();
        for (int i = 0; i < size; i++) {
            DownLoader downLoader = taskList.get(i);
            downLoader.stop();
        }
    }


    /**
     * Falls back to a new UserInfo when nothing is cached under user_info, so init always gets an
     * object to read id from.
     */
    public UserInfo getUserInfo(){
        Object object = MsgCache.get(ImApplication.getInstance()).getAsObject("user_info");
        if (!CommonUtil.isBlank(object)) {
            return (UserInfo) object;
        }else{
            return new UserInfo();
        }
    }

    private void recoverData(Context mContext,String userID) {
    }

}
