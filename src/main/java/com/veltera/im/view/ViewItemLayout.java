/*
 * A settings-style row that inflates a data-bound layout with a title, content text, right icon,
 * switch image and divider, and fills them from XML attributes. Only the (Context, AttributeSet)
 * constructor runs init. The other two leave mBinding null, so the public setters cannot be used
 * on those instances. After inflation, callers can change the content text and divider through the
 * public setters, or reach any child through the public mBinding.
 */
package com.veltera.im.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.veltera.im.R;
import com.veltera.im.databinding.ViewItemLayoutBinding;

public class ViewItemLayout extends RelativeLayout {
    private Context mContext;
    private TextView itemTitle;
    private TextView itemContent;
    private ImageButton itemSwitch;
    private ImageView itemIconRight;
    private View rootView;

    public ViewItemLayoutBinding mBinding;

    public ViewItemLayout(Context context) {
        super(context);
    }

    public ViewItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.view_item_layout, null);
        mBinding = DataBindingUtil.bind(rootView);
        // The bound layout is added as this view's only child, so every child view is reached
        // through mBinding.
        addView(rootView);
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.ViewItemLayout);
        String tilte = typedArray.getString(R.styleable.ViewItemLayout_item_title);
        setItemTilte(tilte);
        // Text sizes default to 16 and are passed to TextView.setTextSize(float), which reads them
        // as sp.
        int titleSize = typedArray.getInt(R.styleable.ViewItemLayout_item_title_size, 16);
        setItemTilteSize(titleSize);
        String content = typedArray.getString(R.styleable.ViewItemLayout_item_content);
        setItemContent(content);
        int contentSize = typedArray.getInt(R.styleable.ViewItemLayout_item_content_size, 16);
        setItemContentSize(contentSize);
        // A resource id of 0 means the attribute was not set, and the setter then keeps the
        // layout's own image.
        int iconRightId = typedArray.getResourceId(R.styleable.ViewItemLayout_item_icon_right, 0);
        setItemIconRight(iconRightId);
        // The icon and the switch are only shown when their attribute is true; false leaves
        // whatever visibility the layout defines.
        boolean iconRightVisible = typedArray.getBoolean(R.styleable.ViewItemLayout_item_icon_right_visible, false);
        setItemIconRightVisible(iconRightVisible);
        int itemSwitchId = typedArray.getResourceId(R.styleable.ViewItemLayout_item_switch, 0);
        setItemSwitch(itemSwitchId);
        boolean itemSwithcVisible = typedArray.getBoolean(R.styleable.ViewItemLayout_item_switch_visible, false);
        setItemSwitchVisible(itemSwithcVisible);
        // The divider is visible by default.
        boolean dvideVisible = typedArray.getBoolean(R.styleable.ViewItemLayout_item_divide_visible, true);
        setItemDivideVisible(dvideVisible);
        typedArray.recycle();
    }

    public void setItemDivideVisible(boolean visible) {
        if (visible) {
            mBinding.itemDivide.setVisibility(VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the divider's space, so the row height stays the same.
            mBinding.itemDivide.setVisibility(INVISIBLE);
        }
    }

    private void setItemSwitchVisible(boolean visible) {
        if (visible) {
            mBinding.itemSwitch.setVisibility(VISIBLE);
        }
    }

    private void setItemSwitch(int id) {
        if (id != 0) {
            mBinding.itemSwitch.setImageResource(id);
        }
    }

    private void setItemIconRightVisible(boolean visible) {
        if (visible) {
            mBinding.itemIconRight.setVisibility(VISIBLE);
        }
    }

    private void setItemIconRight(int id) {
        if (id != 0) {
            mBinding.itemIconRight.setImageResource(id);
        }
    }

    private void setItemContentSize(int size) {
        mBinding.itemContent.setTextSize(size);
    }

    public void setItemContent(String content) {
        // A null argument is ignored and leaves the current text in place.
        if (content != null) {
            mBinding.itemContent.setText(content);
        }
    }

    private void setItemTilteSize(int size) {
        mBinding.itemTitle.setTextSize(size);
    }

    private void setItemTilte(String title) {
        if (title != null) {
            mBinding.itemTitle.setText(title);
        }
    }
}
