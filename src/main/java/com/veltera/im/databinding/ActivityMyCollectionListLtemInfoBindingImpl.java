/*
 * Concrete binding for activity_my_collection_list_ltem_info that finds its views once and has no
 * variables to bind. A static table maps sixteen view ids to slots 1 to 16. The public constructor
 * fills an array of 17 entries with mapBindings, with slot 0 holding the root. The private
 * constructor casts each slot and passes it, in the parent's parameter order, to the abstract
 * parent. A dirty-flag word guarded by the instance lock records whether a rebind is pending:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.veltera.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public class ActivityMyCollectionListLtemInfoBindingImpl extends ActivityMyCollectionListLtemInfoBinding  {

    /**
     * Null because this layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its array slot. For example, R.id.audio goes to slot 7, which the
        // private constructor casts to ImageView and passes as the first view argument. Slot 0 is
        // absent because the root is found through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.user_icon, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.message_layout, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.audio_layout, 6);
        sViewsWithIds.put(R.id.audio, 7);
        sViewsWithIds.put(R.id.audio_time, 8);
        sViewsWithIds.put(R.id.pictures_layout, 9);
        sViewsWithIds.put(R.id.pictures, 10);
        sViewsWithIds.put(R.id.video_layout, 11);
        sViewsWithIds.put(R.id.video_cover, 12);
        sViewsWithIds.put(R.id.video_play, 13);
        sViewsWithIds.put(R.id.location_layout, 14);
        sViewsWithIds.put(R.id.location, 15);
        sViewsWithIds.put(R.id.collection_time, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyCollectionListLtemInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest slot, 16, used in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMyCollectionListLtemInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot numbers. For example,
        // collectionTime is the fourth argument but comes from slot 16.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            );
        // The root LinearLayout from slot 0. Its tag is cleared once the lookup no longer needs
        // it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the rebind it asks for works on a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set. With nothing to bind, any non-zero value simply marks a
                // rebind as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock as the writers, so it never sees a partial update.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only work a rebind does is clearing the flags, since this layout declares no
        // expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
