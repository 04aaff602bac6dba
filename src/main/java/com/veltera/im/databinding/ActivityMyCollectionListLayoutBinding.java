/*
 * Gives typed access to the activity_my_collection_list_layout views: a search text field and the
 * LinearLayout around it, a RecyclerView and a TitleBar. The constructor stores each view once in
 * a final field. There are two ways to get an instance: the inflate overloads create the tree from
 * R.layout.activity_my_collection_list_layout, and bind attaches to an existing one. Every path
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, so the library picks the
 * concrete type behind the returned reference.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityMyCollectionListLayoutBinding extends ViewDataBinding {

  /**
   * The text input inside searchView. Reading or listening to its text is left to the code that
   * owns the binding.
   */
  @NonNull
  public final EditText etSearch;

  /**
   * The list widget, which comes with no adapter or layout manager attached. The caller must set
   * both before any items show.
   */
  @NonNull
  public final RecyclerView recyclerlist;

  /**
   * Container for the search field. Hiding it hides etSearch as well, since the field is its
   * child.
   */
  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TitleBar titlebar;

  /**
   * The parameters follow the field order. A subclass must pass views in exactly this sequence, or
   * two views of the same type would be swapped without a compile error.
   */
  protected ActivityMyCollectionListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, RecyclerView recyclerlist, LinearLayout searchView,
      TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.recyclerlist = recyclerlist;
    this.searchView = searchView;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityMyCollectionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Calls the four-argument form with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_my_collection_list_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMyCollectionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCollectionListLayoutBinding>inflateInternal(inflater, R.layout.activity_my_collection_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCollectionListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached from any parent. Attaching the root is the caller's job.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_my_collection_list_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMyCollectionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCollectionListLayoutBinding>inflateInternal(inflater, R.layout.activity_my_collection_list_layout, null, false, component);
  }

  /**
   * Works only on a view that came from activity_my_collection_list_layout, because the overload
   * below casts the library's result to this type.
   */
  public static ActivityMyCollectionListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMyCollectionListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMyCollectionListLayoutBinding)bind(component, view, R.layout.activity_my_collection_list_layout);
  }
}
