/*
 * Base for the presenters: it keeps the attached view and a context, runs each request observable
 * on the RxJava io scheduler with results delivered on the Android main thread, and gathers every
 * subscription in one CompositeSubscription so detachView can cancel them together. Subclasses set
 * context and call attachView in their constructors, then call addSubscription once per request.
 * The toast, back and delayed-navigation helpers cast context to Activity, so it must be an
 * Activity when they run.
 */
package com.fenberen.presenter.base;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.utils.MyToast;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<V> {

    /**
     * Subclass callbacks dereference this directly, which is why detachView also cancels the
     * pending subscriptions.
     */
    public V mvpView;

    public Context context;

    private CompositeSubscription mCompositeSubscription;

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    public void detachView() {
        this.mvpView = null;
        onUnSubscribe();
    }

    //RXjava取消注册，以避免内存泄露
    public void onUnSubscribe() {
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            // In RxJava 1 an unsubscribed CompositeSubscription immediately unsubscribes anything
            // added to it afterwards, so requests started after this point never deliver; when it
            // held nothing it is skipped and stays usable.
            mCompositeSubscription.unsubscribe();
        }
    }

    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        // The returned Subscription is tracked so detachView can cancel it, and the subscriber's
        // callbacks run on the main thread, which lets them touch views.
        mCompositeSubscription.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /**
     * 底部显示网络错误提示
     */
    protected void showErrorToast() {
        // Anchors the toast on R.id.layout_content of the current Activity; a context that is not
        // an Activity fails the cast.
        MyToast.showBottomToast((Activity) context, R.id.layout_content, context.getString(R.string.load_data_fail));
    }

    /**
     * 顶部显示网络错误提示
     */
    protected void showTopErrorToast() {
        MyToast.showTopToast((Activity) context, R.id.layout_content, context.getString(R.string.load_data_fail));
    }

    /**
     * 顶部显示文本提示
     */
    protected void showTopToast(String msg) {
        MyToast.showTopToast((Activity) context, R.id.layout_content, msg);
    }

    /**
     * 中间自定义Toast
     */
    protected void showCustomCenterToast(String msg) {
        MyToast.showCustomCenterToast((Activity) context, msg);
    }

    /**
     * 底部显示文本提示
     */
    protected void showBottomToast(String msg) {
        MyToast.showBottomToast((Activity) context, R.id.layout_content, msg);
    }

    public void onBackPressed() {
        ((Activity) context).overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out);
        ((Activity) context).finish();
    }

    /**
     * 延时跳转
     */
    protected void delayRedirect(final Class<?> targetClass) {
        // The Runnable goes to the app-wide handler, not the composite, so it still runs 500 ms
        // later even if the view has been detached meanwhile.
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityUtil.startActivityWithFinish((Activity) context, targetClass, null);
            }
        }, 500);
    }

    /**
     * 延时关闭
     */
    protected void delayFinish() {
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        }, 500);
    }

    protected void setUmAlias(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // The alias is "HGG_" plus the member id under type "HGG_APP"; deleteUmAlias builds the
        // same pair to remove it, so it must run before the member id changes. The result is only
        // written to the log.
        mPushAgent.setAlias("HGG_" + HomeApp.memberId, "HGG_APP", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.d("UMLog", "----setAlias----->" + message);
            }
        });
    }

    protected void deleteUmAlias(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.deleteAlias("HGG_" + HomeApp.memberId, "HGG_APP", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.d("UMLog", "------deleteAlias---->" + message);
            }
        });
    }
}
