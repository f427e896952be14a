/*
 * Binds the settings screen's views to fields of a SettingActivity and sends their clicks to it,
 * then undoes all of that on request. The constructor looks up each view by id in a source view,
 * type-checks it, stores it in the activity field and, for every view except superTextVersion,
 * attaches a click listener that calls target.onViewClicked. Each clickable view is also kept in a
 * view field here so that unbind can later detach its listener. unbind must follow construction
 * exactly once. It clears the activity's fields and every listener, and a second call throws.
 */
package com.fenberen.ui.activity.other;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.fenberen.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. A null value means unbind has already run, and unbind checks for it
   * to reject a repeated call.
   */
  private SettingActivity target;

  /**
   * Each of these view fields holds one clickable view after construction. It keeps the only
   * reference unbind uses to remove that view's listener, because the activity fields are nulled
   * first.
   */
  private View view7f0902b7;

  private View view7f0902b5;

  private View view7f09018d;

  private View view7f0902b8;

  private View view7f0902b9;

  private View view7f0902b6;

  private View view7f0902b4;

  private View view7f0902c5;

  private View view7f0902c3;

  private View view7f0902c2;

  private View view7f0902c4;

  private View view7f0902c6;

  private View view7f0902c8;

  private View view7f0902c7;

  private View view7f0902bf;

  private View view7f0902ba;

  private View view7f0902b1;

  private View view7f0902ac;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window. The window must already have its content set, or the required lookups fail.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: findRequiredView throws if the id is absent under source, and
   * castView throws if the view is not the expected class. A failure anywhere leaves the fields
   * and listeners assigned before it in place and the constructor throws.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is only used to build the exception message when the view is missing
    // or of the wrong type.
    view = Utils.findRequiredView(source, R.id.super_text_update, "field 'superTextUpdate' and method 'onViewClicked'");
    // The cast target is SuperTextView, so the layout element with this id must be that class or a
    // subclass.
    target.superTextUpdate = Utils.castView(view, R.id.super_text_update, "field 'superTextUpdate'", SuperTextView.class);
    view7f0902b7 = view;
    // DebouncingOnClickListener drops further clicks that arrive before its re-enable post runs on
    // the main thread. This keeps a quick double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All clickable views share this single handler and pass the clicked view. The activity
        // must tell them apart by the view, so any new binding with its own listener still ends up
        // in the same method.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_cache, "field 'superTextCache' and method 'onViewClicked'");
    target.superTextCache = Utils.castView(view, R.id.super_text_cache, "field 'superTextCache'", SuperTextView.class);
    view7f0902b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_login, "field 'btnExitLogin' and method 'onViewClicked'");
    target.btnExitLogin = Utils.castView(view, R.id.btn_exit_login, "field 'btnExitLogin'", Button.class);
    view7f09018d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_password, "field 'superTextPassword' and method 'onViewClicked'");
    target.superTextPassword = Utils.castView(view, R.id.super_text_password, "field 'superTextPassword'", SuperTextView.class);
    view7f0902b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_share, "field 'superTextShare' and method 'onViewClicked'");
    target.superTextShare = Utils.castView(view, R.id.super_text_share, "field 'superTextShare'", SuperTextView.class);
    view7f0902b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound only as a field with no listener, so it has no matching view field and unbind only
    // nulls the activity's reference.
    target.superTextVersion = Utils.findRequiredViewAsType(source, R.id.super_text_version, "field 'superTextVersion'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.super_text_bindqq, "field 'superTextBindqq' and method 'onViewClicked'");
    target.superTextBindqq = Utils.castView(view, R.id.super_text_bindqq, "field 'superTextBindqq'", SuperTextView.class);
    view7f0902b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_bindweibo, "field 'superTextBindweibo' and method 'onViewClicked'");
    target.superTextBindweibo = Utils.castView(view, R.id.super_text_bindweibo, "field 'superTextBindweibo'", SuperTextView.class);
    view7f0902b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The fields in the underscore-named group from here on are bound the same way: a required
    // lookup, a type check, the field assignment, the view kept here, and a debounced listener.
    view = Utils.findRequiredView(source, R.id.super_text_privacy, "field 'super_text_privacy' and method 'onViewClicked'");
    target.super_text_privacy = Utils.castView(view, R.id.super_text_privacy, "field 'super_text_privacy'", SuperTextView.class);
    view7f0902c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_personInfoCollect, "field 'super_text_personInfoCollect' and method 'onViewClicked'");
    target.super_text_personInfoCollect = Utils.castView(view, R.id.super_text_personInfoCollect, "field 'super_text_personInfoCollect'", SuperTextView.class);
    view7f0902c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_permissionIllustrate, "field 'super_text_permissionIllustrate' and method 'onViewClicked'");
    target.super_text_permissionIllustrate = Utils.castView(view, R.id.super_text_permissionIllustrate, "field 'super_text_permissionIllustrate'", SuperTextView.class);
    view7f0902c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_personInfoShare, "field 'super_text_personInfoShare' and method 'onViewClicked'");
    target.super_text_personInfoShare = Utils.castView(view, R.id.super_text_personInfoShare, "field 'super_text_personInfoShare'", SuperTextView.class);
    view7f0902c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_accountSecurity, "field 'super_text_accountSecurity' and method 'onViewClicked'");
    target.super_text_accountSecurity = Utils.castView(view, R.id.super_text_accountSecurity, "field 'super_text_accountSecurity'", SuperTextView.class);
    view7f0902c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_user, "field 'super_text_user' and method 'onViewClicked'");
    target.super_text_user = Utils.castView(view, R.id.super_text_user, "field 'super_text_user'", SuperTextView.class);
    view7f0902c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_companyTypeCode, "field 'super_text_companyTypeCode' and method 'onViewClicked'");
    target.super_text_companyTypeCode = Utils.castView(view, R.id.super_text_companyTypeCode, "field 'super_text_companyTypeCode'", SuperTextView.class);
    view7f0902c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_push, "field 'super_text_push' and method 'onViewClicked'");
    target.super_text_push = Utils.castView(view, R.id.super_text_push, "field 'super_text_push'", SuperTextView.class);
    view7f0902bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_location, "field 'super_text_location' and method 'onViewClicked'");
    target.super_text_location = Utils.castView(view, R.id.super_text_location, "field 'super_text_location'", SuperTextView.class);
    view7f0902ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_autoStart, "field 'super_text_autoStart' and method 'onViewClicked'");
    target.super_text_autoStart = Utils.castView(view, R.id.super_text_autoStart, "field 'super_text_autoStart'", SuperTextView.class);
    view7f0902b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last binding. If it succeeds, every field the constructor touches on the activity is
    // non-null and every clickable view has a listener.
    view = Utils.findRequiredView(source, R.id.super_text_ad, "field 'super_text_ad' and method 'onViewClicked'");
    target.super_text_ad = Utils.castView(view, R.id.super_text_ad, "field 'super_text_ad'", SuperTextView.class);
    view7f0902ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Releases everything the constructor set up. Callers must invoke it once per binding, usually
   * when the activity's views are torn down.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind reaches this with target already null and fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so even if a later step throws, any further call is rejected
    // by the check above.
    this.target = null;

    // Nulling the activity's fields stops it from holding onto views after unbind. The order
    // matches the constructor, though nothing depends on it.
    target.superTextUpdate = null;
    target.superTextCache = null;
    target.btnExitLogin = null;
    target.superTextPassword = null;
    target.superTextShare = null;
    target.superTextVersion = null;
    target.superTextBindqq = null;
    target.superTextBindweibo = null;
    target.super_text_privacy = null;
    target.super_text_personInfoCollect = null;
    target.super_text_permissionIllustrate = null;
    target.super_text_personInfoShare = null;
    target.super_text_accountSecurity = null;
    target.super_text_user = null;
    target.super_text_companyTypeCode = null;
    target.super_text_push = null;
    target.super_text_location = null;
    target.super_text_autoStart = null;
    target.super_text_ad = null;

    // Each anonymous listener captured the final target, so removing it drops the view's reference
    // back to the activity. The view field is then cleared so this object holds no views either.
    view7f0902b7.setOnClickListener(null);
    view7f0902b7 = null;
    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;
    view7f09018d.setOnClickListener(null);
    view7f09018d = null;
    view7f0902b8.setOnClickListener(null);
    view7f0902b8 = null;
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
    view7f0902b4.setOnClickListener(null);
    view7f0902b4 = null;
    view7f0902c5.setOnClickListener(null);
    view7f0902c5 = null;
    view7f0902c3.setOnClickListener(null);
    view7f0902c3 = null;
    view7f0902c2.setOnClickListener(null);
    view7f0902c2 = null;
    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
    view7f0902c6.setOnClickListener(null);
    view7f0902c6 = null;
    view7f0902c8.setOnClickListener(null);
    view7f0902c8 = null;
    view7f0902c7.setOnClickListener(null);
    view7f0902c7 = null;
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
    view7f0902b1.setOnClickListener(null);
    view7f0902b1 = null;
    // After this last pair, the binding keeps no reference to any view or to the activity.
    view7f0902ac.setOnClickListener(null);
    view7f0902ac = null;
  }
}
