/*
 * Builds vrsInfo shortcut tiles as rounded images. Each image is loaded from the item's pic value
 * as given, with no URL splicing, or from a default drawable. A tap dispatches on
 * getVoucherRechargeId. Ids 1, 3 and 4 start PhoneRechargeActivity, ElectricityRechargeActivity
 * and VideoBuyActivity; 2 launches a WeChat mini program; 5 starts ExchangeZoneActivity; 6 starts
 * CityShopListActivity or shows a SelectBusinessWindow. Every id except 5 sends a logged-out user
 * to third-party login. The static isWxAppInstalled check and launchMiniProgram use the WeChat
 * open SDK and are reached only from id 2.
 */
package com.fenberen.ui.adapter.newHome2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.newHome2.vrsInfo;
import com.fenberen.ui.activity.home2.CityShopListActivity;
import com.fenberen.ui.activity.home2.ExchangeZoneActivity;
import com.fenberen.ui.activity.home2.VideoBuyActivity;
import com.fenberen.ui.activity.recharge.ElectricityRechargeActivity;
import com.fenberen.ui.activity.recharge.PhoneRechargeActivity;
import com.fenberen.ui.widget.RoundAngleImageView;
import com.fenberen.ui.widget.SelectBusinessWindow;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

    public class NewHomeTopAdapter extends RecyclerArrayAdapter<vrsInfo> {
        /**
         * Cases 1, 3, 4, 5 and 6 cast this to Activity, so the adapter must be built with an
         * Activity.
         */
        public Context mContext;
        public NewHomeTopAdapter(Context context) {
            super(context);
            this.mContext=context;
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new CategoryViewHolder(parent, R.layout.item_newhome2_top);
        }

        class CategoryViewHolder extends BaseViewHolder<vrsInfo> {
            private RoundAngleImageView imagePic;

            public CategoryViewHolder(ViewGroup parent, int res) {
                super(parent, res);
                imagePic = $(R.id.iv_new_home2_pic);
            }

            @Override
            public void setData(final vrsInfo data) {
                super.setData(data);
                // pic is passed to ImageLoader as a complete URL, unlike the spliced paths the
                // other home adapters use.
                if (data.getPic() != null && !TextUtils.isEmpty(data.getPic()))
                    ImageLoader.loadOriginImage(data.getPic(), imagePic, getContext());
                else
                    Glide.with(getContext())
                            .load(R.drawable.logo_default_bg)
                            .centerCrop()
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imagePic);

                //添加点击跳转
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ids outside 1 to 6, including 0, reach the default case and do nothing.
                        switch (data.getVoucherRechargeId()){
                            case 1:
                                // HomeApp.hasLogin is read at click time, not bind time, so a
                                // login completed after the list was drawn takes effect on the
                                // next tap.
                                if (HomeApp.hasLogin) {
                                    ActivityUtil.startActivity((Activity) mContext, PhoneRechargeActivity.class, null);
                                } else {
                                    IntentUtils.redirectToThirdLogin(mContext, false);
                                }
                                break;
                            case 2:
                                if (HomeApp.hasLogin) {
                                    // When WeChat is missing, isWxAppInstalled has already shown
                                    // its toast, so this branch simply does nothing more.
                                    if (isWxAppInstalled(mContext)) {
                                        launchMiniProgram("/pages/demand/demand?referralCode=21062756");
                                    }
                                } else {
                                    IntentUtils.redirectToThirdLogin(mContext, false);
                                }
                                break;
                            case 3:
                                if (HomeApp.hasLogin) {
                                    ActivityUtil.startActivity((Activity) mContext, ElectricityRechargeActivity.class, null);
                                } else {
                                    IntentUtils.redirectToThirdLogin(mContext, false);
                                }
                                break;
                            case 4:
                                if (HomeApp.hasLogin) {
                                    ActivityUtil.startActivity((Activity) mContext, VideoBuyActivity.class, null);
                                } else {
                                    IntentUtils.redirectToThirdLogin(mContext, false);
                                }
                                break;
                            case 5:
                                // The only id that opens its screen without a login check.
                                ActivityUtil.startActivity((Activity) mContext, ExchangeZoneActivity.class, null);
                                break;
                            case 6:
                                if (HomeApp.hasLogin){
                                    // A following circle id above 0 goes to the shop list. Zero or
                                    // a negative id opens the selection window instead.
                                    if (AppUtil.getAccount().getFollowingCircleId() > 0) {
                                        //如果进行了开通，跳转到本地行业列表页面
                                        ActivityUtil.startActivity((Activity) mContext, CityShopListActivity.class, null);
                                    } else {
                                        // A new window is built on every tap; none is kept between
                                        // clicks.
                                        SelectBusinessWindow selectBusinessWindow = new SelectBusinessWindow(mContext);
                                        selectBusinessWindow.builder().setCancelable(false)
                                                .setCanceledOnTouchOutside(true)
                                                .show();
                                    }
                                } else {
                                    IntentUtils.redirectToThirdLogin(mContext, false);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        }

        /**
         * Static, so it needs no adapter instance. It creates an IWXAPI, registers the app id,
         * asks the SDK whether WeChat is installed, shows a short toast when it is not, and
         * returns that answer to the caller.
         */
        public static boolean isWxAppInstalled(Context context) {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            boolean isWxAppInstalled = wxApi.isWXAppInstalled();
            if (!isWxAppInstalled) {
                Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
            }
            return isWxAppInstalled;
        }

        /**
         * Creates an IWXAPI bound to the adapter's context and app id, then fills a launch request
         * with the mini-program user name, the given page path and the release type. It sends the
         * request without checking sendReq's result.
         */
        private void launchMiniProgram(String path) {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(this.mContext, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";
            req.path = path;
            // The release type asks WeChat for the published mini program rather than a test or
            // preview build.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            wxapi.sendReq(req);
        }
    }
