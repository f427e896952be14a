/*
 * Connects a MineCollectView to the views inside its hierarchy. The constructor looks up each view
 * by resource id and stores it in the target's fields. It also gives five clickable rows
 * debouncing listeners that all call the target's single onViewClicked handler. Those clickable
 * views are kept in this object's own fields as well, so unbind can detach their listeners later.
 * unbind clears the target's fields and the listeners, and calling it a second time throws.
 */
package com.fenberen.ui.widget.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenberen.R;

public class MineCollectView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private MineCollectView target;

  /**
   * Each of these five fields holds a clickable view only so that unbind can remove its click
   * listener after the matching target field has been nulled.
   */
  private View layoutCollectModuleView;

  private View btnCollectProductView;

  private View btnCollectBuildView;

  private View btnCollectSpaceView;

  private View btnCollectGroupView;

  public MineCollectView_ViewBinding(MineCollectView target) {
    // Uses the target itself as the root to search, so the target's own layout must already be
    // inflated when this runs.
    this(target, target);
  }

  public MineCollectView_ViewBinding(final MineCollectView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view has another type, so every id bound here must exist in the searched layout.
    target.textCollectNum = Utils.findRequiredViewAsType(source, R.id.text_collect_num, "field 'textCollectNum'", TextView.class);
    target.recyclerMineCollect = Utils.findRequiredViewAsType(source, R.id.recycler_mine_collect, "field 'recyclerMineCollect'", RecyclerView.class);
    target.textProductNum = Utils.findRequiredViewAsType(source, R.id.text_product_num, "field 'textProductNum'", TextView.class);
    target.textHouseNum = Utils.findRequiredViewAsType(source, R.id.text_house_num, "field 'textHouseNum'", TextView.class);
    target.textSpaceNum = Utils.findRequiredViewAsType(source, R.id.text_space_num, "field 'textSpaceNum'", TextView.class);
    // For each clickable row the view is fetched once, then cast into the target field, remembered
    // locally and given a listener; the same steps repeat for the next four rows.
    view = Utils.findRequiredView(source, R.id.layout_collect_module, "field 'layoutCollectModule' and method 'onViewClicked'");
    target.layoutCollectModule = Utils.castView(view, R.id.layout_collect_module, "field 'layoutCollectModule'", LinearLayout.class);
    layoutCollectModuleView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the pending one is
    // handled, then passes the clicked view on, so one handler can serve all five rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect_product, "field 'btnCollectProduct' and method 'onViewClicked'");
    target.btnCollectProduct = Utils.castView(view, R.id.btn_collect_product, "field 'btnCollectProduct'", LinearLayout.class);
    btnCollectProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect_build, "field 'btnCollectBuild' and method 'onViewClicked'");
    target.btnCollectBuild = Utils.castView(view, R.id.btn_collect_build, "field 'btnCollectBuild'", LinearLayout.class);
    btnCollectBuildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect_space, "field 'btnCollectSpace' and method 'onViewClicked'");
    target.btnCollectSpace = Utils.castView(view, R.id.btn_collect_space, "field 'btnCollectSpace'", LinearLayout.class);
    btnCollectSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect_group, "field 'btnCollectGroup' and method 'onViewClicked'");
    target.btnCollectGroup = Utils.castView(view, R.id.btn_collect_group, "field 'btnCollectGroup'", LinearLayout.class);
    btnCollectGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textGroupNum = Utils.findRequiredViewAsType(source, R.id.text_group_num, "field 'textGroupNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so its fields can still be nulled after this object
    // drops its own reference.
    MineCollectView target = this.target;
    // A second unbind finds the field already null and fails here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCollectNum = null;
    target.recyclerMineCollect = null;
    target.textProductNum = null;
    target.textHouseNum = null;
    target.textSpaceNum = null;
    target.layoutCollectModule = null;
    target.btnCollectProduct = null;
    target.btnCollectBuild = null;
    target.btnCollectSpace = null;
    target.btnCollectGroup = null;
    target.textGroupNum = null;

    // Listeners are removed through the remembered views because the target's fields were nulled
    // just above and can no longer reach them.
    layoutCollectModuleView.setOnClickListener(null);
    layoutCollectModuleView = null;
    btnCollectProductView.setOnClickListener(null);
    btnCollectProductView = null;
    btnCollectBuildView.setOnClickListener(null);
    btnCollectBuildView = null;
    btnCollectSpaceView.setOnClickListener(null);
    btnCollectSpaceView = null;
    btnCollectGroupView.setOnClickListener(null);
    btnCollectGroupView = null;
  }
}
