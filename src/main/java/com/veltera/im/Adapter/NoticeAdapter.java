/*
 * Shows notice messages in one of two row layouts, chosen per item by whether the JSON in the
 * message's extra field has a non-blank "cover": text rows or picture rows. refreshData replaces
 * the data, loadMoreData appends to it, and changedData removes one item by its time; each redraws
 * the whole list. Binding reads title, desc, cover and redirect from the same JSON and reformats
 * the message time. Tapping either row type opens the redirect in a viewer only when it starts
 * with "http".
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltera.baseim.model.ChatMessage;
import com.baselibrary.utils.CommonUtil;
import com.veltera.im.R;
import com.veltera.im.utils.GlideLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Starts empty so that counting and appending work before the first refresh. refreshData then
     * keeps the caller's list object itself, so later appends go into that same list.
     */
    private List<ChatMessage> datas = new ArrayList<>();

    /**
     * View-type codes returned by getItemViewType and tested again in onCreateViewHolder.
     */
    private static final int VIEW_TYPE_TXT = 0x01;

    private static final int VIEW_TYPE_PIC = 0x02;


    public NoticeAdapter(Context context) {
        this.context = context;
    }


    public void refreshData(List<ChatMessage> datas) {
        // A null list is ignored, and the current data stays on screen.
        if (datas != null) {
            this.datas = datas;
            notifyDataSetChanged();
        }
    }


    public void loadMoreData(List<ChatMessage> datas) {
        if (datas != null) {
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * 当item被删除时刷新列表
     */
    public void changedData(ChatMessage cm){

        // Matches only by time string and removes the first hit. The break right after remove
        // stops the for-each loop before its iterator can see the changed list.
        for(ChatMessage chatMessage:datas){
            if(chatMessage.getTime().equals(cm.getTime())){
                datas.remove(chatMessage);
                break;
            }
        }
        notifyDataSetChanged();

    }


    @Override
    public int getItemViewType(int position) {
        // extra is parsed again on every call. If it is not valid JSON, cover stays null and the
        // row falls back to the text type. A missing key yields an empty string from optString,
        // which isBlank also treats as text.
        ChatMessage msg = datas.get(position);
        String extra = msg.getExtra();
        String cover = null;
        try {
            JSONObject _extra = new JSONObject(extra);
            cover = _extra.optString("cover");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(CommonUtil.isBlank(cover)) {
            return VIEW_TYPE_TXT;
        } else {
            return VIEW_TYPE_PIC;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TXT) {
            // Inflating with a null parent means the layout root's own layout parameters are not
            // applied against the RecyclerView.
            View v = LayoutInflater.from(context).inflate(R.layout.view_chat_notice_txt_item, null);
            return new TxtHolder(v);
        } else if (viewType == VIEW_TYPE_PIC) {
            View v = LayoutInflater.from(context).inflate(R.layout.view_chat_notice_pic_item, null);
            return new PicHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ChatMessage msg = datas.get(position);
        String extra = msg.getExtra();
        String title = null;
        String desc = null;
        String cover = null;
        String redirect = null;
        try {
            // Values stay null when extra is not valid JSON, and a missing key gives an empty
            // string.
            JSONObject _extra = new JSONObject(extra);
            title = _extra.optString("title");
            desc = _extra.optString("desc");
            cover = _extra.optString("cover");
            redirect = _extra.optString("redirect");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The stored time is parsed with the full pattern and shown again with the shorter month,
        // day, hour and minute pattern.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat df2 = new SimpleDateFormat("MM月dd日 HH:mm");
        Date sentTime = null;
        try {
            sentTime = df.parse(msg.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if(holder instanceof TxtHolder) {
            TxtHolder h = (TxtHolder) holder;
            h.noticeTitle.setText(title + "");
            h.noticeDesc.setText(desc + "");
            h.time.setText(sentTime != null ? df2.format(sentTime) : msg.getTime());
            // The redirect marker only appears when the notice has a non-blank link. Picture rows
            // have no such view.
            if(CommonUtil.isBlank(redirect)) {
                h.redirect.setVisibility(View.GONE);
            } else {
                h.redirect.setVisibility(View.VISIBLE);
            }
        } else if(holder instanceof PicHolder) {
            PicHolder h = (PicHolder) holder;
            h.noticeTitle.setText(title + "");
            h.noticeDesc.setText(desc + "");
            //设置图片圆角角度
            GlideLoader.LoderNoticeImage(context, cover, h.noticeCover, 5);
            h.time.setText(sentTime != null ? df2.format(sentTime) : msg.getTime());
        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds the text row's views and acts as its own tap and long-press handler.
     */
    private class TxtHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView time;
        TextView noticeTitle;
        TextView noticeDesc;
        ImageView noticeCover;
        View redirect;
        public TxtHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time);
            noticeTitle = itemView.findViewById(R.id.notice_title);
            noticeDesc = itemView.findViewById(R.id.notice_desc);
            noticeCover = itemView.findViewById(R.id.notice_cover);
            redirect = itemView.findViewById(R.id.redirect);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Uses the position at tap time rather than at bind time, so the item stays correct
            // after the list has changed.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            ChatMessage msg = datas.get(position);
            String redirect = null;
            JSONObject _extra = null;
            try {
                // The link is read again from the message's extra field instead of from values
                // saved at bind time.
                _extra = new JSONObject(msg.extra);
                redirect = _extra.optString("redirect");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only values beginning with "http", which includes "https", are opened. Anything
            // else, including a blank or unparsable extra, is ignored.
            if(CommonUtil.isBlank(redirect) || !redirect.startsWith("http")) {
                return;
            }
            Intent intent = new Intent();
            intent.setData(Uri.parse(redirect));
            // An ACTION_VIEW intent carrying the link as its data is started from the adapter's
            // context.
            intent.setAction("android.intent.action.VIEW");
            context.startActivity(intent);
        }

        @Override
        public boolean onLongClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return true;
            ChatMessage msg = datas.get(position);
            // The long press is consumed and nothing else happens.
            return true;
        }
    }

    /**
     * Follows the same tap flow as TxtHolder, but has no redirect marker view.
     */
    private class PicHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView time;
        TextView noticeTitle;
        TextView noticeDesc;
        ImageView noticeCover;

        public PicHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time);
            noticeTitle = itemView.findViewById(R.id.notice_title);
            noticeDesc = itemView.findViewById(R.id.notice_desc);
            noticeCover = itemView.findViewById(R.id.notice_cover);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            ChatMessage msg = datas.get(position);
            String redirect = null;
            JSONObject _extra = null;
            try {
                _extra = new JSONObject(msg.extra);
                redirect = _extra.optString("redirect");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if(CommonUtil.isBlank(redirect) || !redirect.startsWith("http")) {
                return;
            }
            Intent intent = new Intent();
            intent.setData(Uri.parse(redirect));
            intent.setAction("android.intent.action.VIEW");
            context.startActivity(intent);
        }

        @Override
        public boolean onLongClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return true;
            ChatMessage msg = datas.get(position);
            return true;
        }
    }
}
