/*
 * Concrete binding for activity_map_location that finds each view once and keeps no bound
 * variables. The static table maps view ids to slots in an array of length 13. The public
 * constructor fills that array with mapBindings, and the private one hands each slot, cast to its
 * type, to the abstract parent. A single dirty-flag word records whether a rebind is pending.
 * invalidateAll sets the word, hasPendingBindings reads it and executeBindings clears it, all
 * under the instance lock.
 */
package com.veltera.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public class ActivityMapLocationBindingImpl extends ActivityMapLocationBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.mapView goes to
        // slot 3, which the private constructor later casts to MapView. Slots 0 and 1 are not in
        // this table; they are the root and searchListLayout, which mapBindings finds through
        // their view tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 2);
        sViewsWithIds.put(R.id.mapView, 3);
        sViewsWithIds.put(R.id.gps_radio_group, 4);
        sViewsWithIds.put(R.id.gps_locate_button, 5);
        sViewsWithIds.put(R.id.gps_follow_button, 6);
        sViewsWithIds.put(R.id.gps_rotate_button, 7);
        sViewsWithIds.put(R.id.open_search, 8);
        sViewsWithIds.put(R.id.poi_list_view, 9);
        sViewsWithIds.put(R.id.iv_search_back, 10);
        sViewsWithIds.put(R.id.input_edittext, 11);
        sViewsWithIds.put(R.id.poi_search_list_view, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMapLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 covers slots 0 through 12, one more than the highest index used in the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMapLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (com.amap.api.maps.MapView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.hjq.bar.TitleBar) bindings[2]
            );
        // Slot 0 is the layout root. Its binding tag is cleared so the tag is free once the view
        // is found.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // searchListLayout was found by its tag, not by an id, so that tag is cleared here as
        // well.
        this.searchListLayout.setTag(null);
        setRootTag(root);
        // Called last, after all fields are assigned, so the first rebind it requests sees a fully
        // built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0. Since executeBindings has nothing to bind, any non-zero value
                // just means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so it
        // never sees a half-finished update.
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
        // Clearing the flags is all a rebind does here, because the layout declares no
        // expressions. After this, hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
