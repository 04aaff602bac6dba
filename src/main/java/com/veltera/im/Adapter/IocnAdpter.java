/*
 * Binds chat bottom panel icons, setting the model through data binding and drawing its bitmap
 * directly. A tap posts the model on the default EventBus and then calls events.Click with the
 * model's name. Both happen only when events has been set; otherwise a tap does nothing.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemChatBottomIocnLayoutBinding;
import com.veltera.im.model.ChatBottomIocnModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IocnAdpter extends BaseRecyclerAdapter<ChatBottomIocnModel, ItemChatBottomIocnLayoutBinding> {

    private CustomClickEvents events;

    public IocnAdpter(Context context) {
        super(context);
    }

    public IocnAdpter(Context context, List<ChatBottomIocnModel> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_chat_bottom_iocn_layout;
    }


    public void setEvents(CustomClickEvents events) {
        this.events = events;
    }

    @Override
    protected void onBindItem(ItemChatBottomIocnLayoutBinding binding, final ChatBottomIocnModel chatBottomIocnModel, int position) {
        binding.setModel(chatBottomIocnModel);
        // The bitmap is set directly rather than through the binding.
        binding.icon.setImageBitmap(chatBottomIocnModel.getBitmap());
        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The EventBus post is also gated on events, and it runs before events.Click.
                if (events != null) {
                    EventBus.getDefault().post(chatBottomIocnModel);
                    events.Click(view, chatBottomIocnModel.getName());
                }
            }
        });
    }


}
