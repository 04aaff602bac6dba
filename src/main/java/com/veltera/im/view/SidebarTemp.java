/*
 * Draws a vertical index bar of short labels, maps the finger position to a label, and reports
 * label changes to a listener while showing the touched label in an optional TextView. Labels
 * arrive through setSortData or setdataUseList, which also resize the view; isSearch must be set
 * before them for the leading search entry to be added. onDraw and dispatchTouchEvent share data
 * and the selected index choose, and setChoose lets the host highlight a label in code.
 */
package com.veltera.im.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.application.ImApplication;
import com.veltera.im.utils.UnitUtils;

import java.util.ArrayList;
import java.util.List;

public class SidebarTemp extends View {
    // 显示的字母
    public static String last = "#";
    /**
     * Both markers are static, so all instances share them. While isSearch is set, an entry equal
     * to firstLetter at index 0 is drawn as the search bitmap instead of as text.
     */
    public static String firstLetter = "a";

    private TextView mTextDialog;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private int choose = -1;// 选中
    private Paint paint = new Paint();
    private List<String> data = new ArrayList<String>();
    private boolean isSearch = false;

    // 高
    private int characterHeight = 0;

    // 图片
    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sidebar_search);

    private String TAG = "SidebarTemp";

    public SidebarTemp(Context context) {
        super(context);
    }

    public SidebarTemp(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SidebarTemp(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    /**
     * 重写这个方法，并刻画字母的位置显示
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data.size() == 0) {
            return;
        }
        // Each entry gets an equal slot of the height minus 10 px, and its text baseline sits at
        // the bottom of the slot. For example, a 310 px view with 20 entries gives 15 px slots, so
        // entry 2 is drawn at y = 45.
        int height = getHeight() - 10;// 获取对应高度
        int width = getWidth(); // 获取对应宽度
        int singleHeight = height / data.size();// 获取每一个字母的高度

        for (int i = 0; i < data.size(); i++) {
            // 特殊字段
            if (i == 0 && isSearch && data.get(i).equals(firstLetter)) {
                float xPos = width / 2 - paint.measureText(data.get(i)) / 2;
                Paint drawable = new Paint();
                drawable.setColor(getResources().getColor(R.color.title_color));
                UnitUtils.dip2px(ImApplication.mContext, 11);
                canvas.drawBitmap(bitmap, xPos / 2, bitmap.getHeight() / 2, drawable);
                drawable.reset();// 重置画笔
            } else {
                paint.setColor(Color.rgb(46, 46, 46));
                paint.setTypeface(Typeface.DEFAULT);// 设置字体
                paint.setAntiAlias(true);// 设置画笔的锯齿效果
                paint.setTextSize(UnitUtils.sp2px(ImApplication.mContext, 12));

                float xpos = width / 2 - paint.measureText(data.get(i)) / 2;
                float ypos = singleHeight * i + singleHeight;
                Log.i(TAG, "choose:" + choose);
                // The selected entry is drawn as a theme-colored circle, 7 dp in radius and
                // centered 4 dp above the baseline, with the label in bold white on top. Both
                // paints are reset afterwards because this.paint is set up again on every pass.
                if (i == choose) {// 选中的状态
                    paint.setColor(getResources().getColor(R.color.colorAppTheme));// 设置画笔颜色
                    canvas.drawCircle(width / 2, ypos - UnitUtils.dip2px(ImApplication.mContext, 4), UnitUtils.dip2px(ImApplication.mContext, 7), paint);
                    Paint paint = new Paint();
                    paint.setFakeBoldText(true);// 设置字体为粗体
                    paint.setAntiAlias(true);// 设置画笔的锯齿效果
                    paint.setTextSize(UnitUtils.sp2px(ImApplication.mContext, 12));
                    paint.setColor(getResources().getColor(R.color.white));
                    // 画字母进去
                    canvas.drawText(data.get(i), xpos, ypos, paint);
                    paint.reset();// 重置画笔
                    this.paint.reset();// 重置画笔
                } else {
                    canvas.drawText(data.get(i), xpos, ypos, this.paint);
                    this.paint.reset();// 重置画笔
                }
            }


        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();// 点击y坐标
        final int oldChoose = choose;// 点击前的选中
        int c;
        // Maps the touch y proportionally onto data. With a 300 px height and 20 entries, y = 100
        // gives 100/300*20 = 6.66, which is truncated to index 6.
        c = (int) (y / getHeight() * data.size());
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        switch (action) {
            // Lifting the finger sets a background color whose alpha byte is zero, makes c the
            // selection, and hides the floating label.
            case MotionEvent.ACTION_UP:
                setBackgroundDrawable(new ColorDrawable(0xffffff));
                choose = c;
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setBackgroundDrawable(new ColorDrawable(0xffffff));
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            // Down and move events show the pressed background. The listener is notified only when
            // the finger enters a different slot inside the range, so sliding within one slot
            // fires once.
            default:
                setBackgroundResource(R.drawable.sidebar_background_pressed);
                if (oldChoose != c) {
                    if (c >= 0 && c < data.size()) {
                        if (listener != null) {
                            if (data.get(c).equals(firstLetter)) {
                                listener.onTouchingLetterChanged(firstLetter);
                            } else if (data.get(c).equals(last)) {
                                listener.onTouchingLetterChanged(last);
                            } else {
                                listener.onTouchingLetterChanged(data.get(c));
                            }
                        }
                        if (mTextDialog != null) {
                            // The search marker has no letter to preview, so the floating TextView
                            // is left unchanged for it.
                            if (!(c == 0 && isSearch && data.get(c).equals(firstLetter))) {
                                mTextDialog.setText(data.get(c));
                                mTextDialog.setVisibility(View.VISIBLE);
                            }
                        }
                        choose = c;
                        invalidate();
                    }
                }
                break;
        }
        return true;
    }

    /**
     * 向外公开的方法
     *
     * @param onTouchingLetterChangedListener
     */
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    /**
     * 接口
     */
    public interface OnTouchingLetterChangedListener {
        public void onTouchingLetterChanged(String s);
    }

    /**
     * Selects the first entry equal to t and redraws. If nothing matches, the previous selection
     * stays and no redraw happens. t must not be null.
     */
    public void setChoose(String t) {
        for (int i = 0; i < data.size(); i++) {
            if (t.equals(data.get(i))) {
                this.choose = i;
                invalidate();
                return;
            }
        }
    }

    /**
     * 是否搜索
     *
     * @param is
     */
    public void isSearch(boolean is) {
        // The flag only changes what the next setSortData call does, since that call decides
        // whether to put the marker at the front.
        this.isSearch = is;
        invalidate();
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setSortData(List<String> list) {
        // An empty list is ignored, which keeps the previous labels and size.
        if (list.size() == 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        if (characterHeight == 0) {
            new Paint();
            characterHeight = UnitUtils.dip2px(ImApplication.mContext, 15);
        }

        if (isSearch) {
            // data becomes a copy of the caller's list, and the marker is inserted into the copy.
            // The height is the bitmap's height plus 15 dp for each entry, marker included.
            data = new ArrayList<String>(list);
            data.add(0, firstLetter);
            layoutParams.height = bitmap.getHeight() + UnitUtils.dip2px(ImApplication.mContext, 15) * data.size();
        } else {
            data = list;
            // The height is one row per entry, for example 26 labels at 15 dp each. The view must
            // already have layout params for this assignment to work.
            layoutParams.height = characterHeight * list.size();
        }

        setLayoutParams(layoutParams);

        invalidate();
    }

    /**
     * 将UserInfo的数据给传进来 后将自动转换成List<String>
     *
     * @param lis
     */
    public void setdataUseList(List<UserInfo> lis) {
        // Collects the first character of each user's getPingin() value, keeping the order of
        // first appearance and skipping repeats: "li", "liu", "wang" give ["l", "w"]. Every value
        // needs at least one character, and the result is not sorted here.
        List<String> list = new ArrayList<>();
        for (UserInfo l : lis) {
            if (list.indexOf(l.getPingin().substring(0, 1)) == -1) {
                list.add(l.getPingin().substring(0, 1));
            }
        }
        setSortData(list);
    }
}
