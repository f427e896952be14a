/*
 * Connects SearchActivity's layout to its fields and its click handler. The constructor finds the
 * two flow-tag layouts, the history container and the delete icon. It then attaches a debouncing
 * listener that calls onViewClicked to each of the four clickable views. Those views are held in
 * fields so unbind can detach their listeners; unbind also nulls the activity's fields and throws
 * if called a second time.
 */
package com.fenberen.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenberen.R;
import com.fenberen.ui.widget.flow.FlowTagLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131231219;

  private View view2131233540;

  private View view2131233541;

  private View view2131231457;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view serves as the root, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error message.
    target.flowTagItem = Utils.findRequiredViewAsType(source, R.id.flow_tag_item, "field 'flowTagItem'", FlowTagLayout.class);
    view = Utils.findRequiredView(source, R.id.image_delete_history, "field 'imageDeleteHistory' and method 'onViewClicked'");
    target.imageDeleteHistory = Utils.castView(view, R.id.image_delete_history, "field 'imageDeleteHistory'", ImageView.class);
    view2131231219 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowHottagItem = Utils.findRequiredViewAsType(source, R.id.flow_hottag_item, "field 'flowHottagItem'", FlowTagLayout.class);
    target.layoutHistory = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'layoutHistory'", LinearLayout.class);
    // The tab views and the search icon are bound for clicks only; the activity looks them up
    // itself with findViewById.
    view = Utils.findRequiredView(source, R.id.tv_search_goodsTab, "method 'onViewClicked'");
    view2131233540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_shopTab, "method 'onViewClicked'");
    view2131233541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_search, "method 'onViewClicked'");
    view2131231457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second call fails at the check above instead of
    // clearing again.
    this.target = null;

    target.flowTagItem = null;
    target.imageDeleteHistory = null;
    target.flowHottagItem = null;
    target.layoutHistory = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131231219.setOnClickListener(null);
    view2131231219 = null;
    view2131233540.setOnClickListener(null);
    view2131233540 = null;
    view2131233541.setOnClickListener(null);
    view2131233541 = null;
    view2131231457.setOnClickListener(null);
    view2131231457 = null;
  }
}
