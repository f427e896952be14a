/*
 * Connects ThirdLoginActivity's six view fields to views under a root view and routes a click on
 * each one to its onViewClicked method. For each id, the constructor looks up the view, casts it
 * to the field's type, and stores it on the activity and in a private field here. It then attaches
 * a debouncing click listener that calls back into the activity. unbind undoes all of this once:
 * it clears the activity's fields and removes every listener, and it refuses a second call.
 */
package com.fenberen.ui.activity.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fenberen.R;

public class ThirdLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null target marks the bindings as already released.
   */
  private ThirdLoginActivity target;

  /**
   * Each of these six fields keeps one bound view, so unbind can still remove its listener after
   * the activity's own fields are nulled.
   */
  private View view2131231253;

  private View view2131231252;

  private View view2131231241;

  private View view2131230892;

  private View view2131230897;

  private View view2131230896;

  public ThirdLoginActivity_ViewBinding(ThirdLoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  public ThirdLoginActivity_ViewBinding(final ThirdLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and this text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.image_weix_login, "field 'imageWeixLogin' and method 'onViewClicked'");
    // castView checks that the view is an ImageView before it is assigned to the activity.
    target.imageWeixLogin = Utils.castView(view, R.id.image_weix_login, "field 'imageWeixLogin'", ImageView.class);
    view2131231253 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_weibo_login, "field 'imageWeiboLogin' and method 'onViewClicked'");
    target.imageWeiboLogin = Utils.castView(view, R.id.image_weibo_login, "field 'imageWeiboLogin'", ImageView.class);
    view2131231252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_qq_login, "field 'imageQqLogin' and method 'onViewClicked'");
    target.imageQqLogin = Utils.castView(view, R.id.image_qq_login, "field 'imageQqLogin'", ImageView.class);
    view2131231241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_login, "field 'btnToLogin' and method 'onViewClicked'");
    target.btnToLogin = Utils.castView(view, R.id.btn_to_login, "field 'btnToLogin'", RoundTextView.class);
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_register, "field 'btnToRegister' and method 'onViewClicked'");
    target.btnToRegister = Utils.castView(view, R.id.btn_to_register, "field 'btnToRegister'", RoundTextView.class);
    view2131230897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same pattern applies to the quick-login button, typed as RoundTextView like the other
    // two buttons.
    view = Utils.findRequiredView(source, R.id.btn_to_quicklogin, "field 'btnToQuicklogin' and method 'onViewClicked'");
    target.btnToQuicklogin = Utils.castView(view, R.id.btn_to_quicklogin, "field 'btnToQuicklogin'", RoundTextView.class);
    view2131230896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdLoginActivity target = this.target;
    // Throws on a second call, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps it from holding on to views after unbinding.
    target.imageWeixLogin = null;
    target.imageWeiboLogin = null;
    target.imageQqLogin = null;
    target.btnToLogin = null;
    target.btnToRegister = null;
    target.btnToQuicklogin = null;

    // Removing each listener drops its reference to the captured target activity.
    view2131231253.setOnClickListener(null);
    view2131231253 = null;
    view2131231252.setOnClickListener(null);
    view2131231252 = null;
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230897.setOnClickListener(null);
    view2131230897 = null;
    view2131230896.setOnClickListener(null);
    view2131230896 = null;
  }
}
