/*
 * Builds and shows the app's dialogs, a progress HUD and a set of custom pop windows through
 * static methods, so callers never need an instance. Plain alerts are built with AlertDialog
 * builders on each call. A few custom-layout dialogs and the HUD are kept in static fields so that
 * matching close or hide methods can dismiss them later. Many pop windows are cached: the first
 * show builds one with the caller's arguments, and later shows reuse it until releasePopWindow
 * clears the fields. Others are rebuilt on every call. The picture pickers report the chosen item
 * by posting an event on the default EventBus rather than through a callback.
 */
package com.fenberen.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.fenberen.R;
import com.fenberen.entity.cart.PurchaseProduct;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.entity.coupon.MessageData;
import com.fenberen.entity.invoice.QueryInvoiceData;
import com.fenberen.entity.member.CityMapInfo;
import com.fenberen.entity.newHome2.CustomOrderInfo;
import com.fenberen.entity.order.OrderFirstPayInfo;
import com.fenberen.entity.personal.AdjustPriceInfo;
import com.fenberen.entity.product.MinutiaCombinate;
import com.fenberen.entity.product.MinutiaTitle;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.entity.update.UpdateBean;
import com.fenberen.entity.wallet.YakoolCoinOrderInfo;
import com.fenberen.event.BasicInfoEvent;
import com.fenberen.event.ChatPicEvent;
import com.fenberen.event.MainEvent;
import com.fenberen.event.PersonalEvent;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.order.OrderPayActivity;
import com.fenberen.ui.activity.personal.AdjustPriceListActivity;
import com.fenberen.ui.activity.submit.CartSubmitActivity;
import com.fenberen.ui.widget.AgreeLocationPopWindow;
import com.fenberen.ui.widget.detail.VoucherPopVindow;
import com.fenberen.ui.widget.product.ActivityPopWindow;
import com.fenberen.ui.widget.product.AdjustPopWindow;
import com.fenberen.ui.widget.product.BankPopWindow;
import com.fenberen.ui.widget.product.CartAdjustPopWindow;
import com.fenberen.ui.widget.product.CartSKUPopWindow;
import com.fenberen.ui.widget.product.Cash30PopWindow;
import com.fenberen.ui.widget.product.CashPopWindow;
import com.fenberen.ui.widget.product.ChangeNumPopWindow;
import com.fenberen.ui.widget.product.CityPopWindow;
import com.fenberen.ui.widget.product.CouponPopWindow;
import com.fenberen.ui.widget.product.InvoicePopWindow;
import com.fenberen.ui.widget.product.MainProductPopWindow;
import com.fenberen.ui.widget.product.MinutiaPopWindow;
import com.fenberen.ui.widget.product.OrderAdjustPopWindow;
import com.fenberen.ui.widget.product.PaySucceedCashPopWindow;
import com.fenberen.ui.widget.product.PaySucceedRedBagPopWindow;
import com.fenberen.ui.widget.product.RecruitPopWindow;
import com.fenberen.ui.widget.product.SendActivityCouponPopWindow;
import com.fenberen.ui.widget.product.SkuPopWindow;
import com.fenberen.ui.widget.product.SkuPopWindow_Cart;
import com.fenberen.ui.widget.product.SkuPopWindow_GroupCart;
import com.fenberen.ui.widget.product.VipPopWindow;
import com.fenberen.ui.widget.product.VipTipsPopWindow;
import com.fenberen.ui.widget.product.WalletPopWindow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Every member is static, so the stored dialogs, HUD and windows are shared by all callers in the
 * process. Each stored object keeps the Context it was built with until its field is replaced or
 * cleared.
 */
public class DialogUtils {
	/**
	 * Holds only the most recent HUD. showHubWaitDialog overwrites it on each call, so
	 * hideHubWaitDialog can dismiss just that latest one.
	 */
	private static SVProgressHUD progressHUD;

	/**
	 * Public, and the OK listener passed in is the only handler on the OK view. A caller that
	 * wants the dialog closed on OK must dismiss it through these fields.
	 */
	public static Dialog openLocationDialog;
	public static Dialog openNotificationDialog;
	/**
	 * Closed through closeConfirmActionDialog and closeYesOrNoActionDialog. Each new show
	 * overwrites the field, so only the latest instance can be closed that way.
	 */
	public static Dialog confirmDialog;
	public static Dialog yesOrNoDialog;

	/**
	 * These windows, and the two groups below, outlive the calls that show them, and
	 * releasePopWindow nulls every one. Whether a window is reused or rebuilt depends on its show
	 * method, not on the field.
	 */
	private static CashPopWindow cashPopWindow;
	private static Cash30PopWindow cash30PopWindow;
	private static WalletPopWindow walletPopWindow;
	private static MainProductPopWindow mainProductPopWindow;
	private static AgreeLocationPopWindow agreeLocationPopWindow;
	private static PaySucceedRedBagPopWindow paySucceedRedBagPopWindow;
	private static MinutiaPopWindow cartMinutiaWindow;
	private static MinutiaPopWindow payMinutiaWindow;
	private static MinutiaPopWindow sizeMinutiaWindow;

	private static InvoicePopWindow invoicePopWindow;
	private static CouponPopWindow couponPopWindow;
	private static AdjustPopWindow adjustPopWindow;
	private static CartAdjustPopWindow cartAdjustPopWindow;
	private static OrderAdjustPopWindow orderAdjustPopWindow;
	private static ChangeNumPopWindow changeNumPopWindow;
	private static RecruitPopWindow recruitPopWindow;
	private static VipPopWindow vipPopWindow;
	private static SendActivityCouponPopWindow sendActivityCouponPopWindow;
	private static CityPopWindow cityPopWindow;

	private static PaySucceedCashPopWindow paySucceedCashPopWindow;
	private static BankPopWindow bankPopWindow;
	private static ActivityPopWindow activityPopWindow;
	private static VoucherPopVindow voucherPopVindow;
	private static SkuPopWindow skuPopWindow;
	private static VipTipsPopWindow tipsPopWindow;

	public static final int REQUEST_CAMERA = 110;
	public static final int REQUEST_CHOOSE = 120;

	/**
	 * Non-cancelable alert with one positive button and no listener. The builder's button
	 * dismisses the dialog on tap, and the back key is disabled, so that tap is the only way to
	 * close it.
	 */
	public static void showInfoDialog(Context context, String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message).setTitle(title).setCancelable(false).setPositiveButton("\u786E\u5B9A", null).show();
	}

	/**
	 * Same alert, but cancelable, so the back key closes it without calling the listener.
	 */
	public static void showInfoDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message).setTitle(title).setCancelable(true).setPositiveButton("\u786E\u5B9A", listener).show();
	}

	/**
	 * The negative button has no listener and only dismisses. The caller's listener runs for the
	 * positive button alone.
	 */
	public static void showActionDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(context).setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton("\u786E\u5B9A", listener)
                .setNegativeButton("\u53D6\u6D88", null)
                .show();
	}

	/**
	 * 请求打开定位权限
	 */
	public static void ShowIsOpenLocationDialog(Context context,View.OnClickListener OKFlag) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		View v = LayoutInflater.from(context).inflate(R.layout.dialog_location_agree_public, null);
		TextView ok = (TextView) v.findViewById(R.id.tv_agree_ok);

		// The dialog is created empty from the builder. Its look comes entirely from the inflated
		// view set on the window below.
		openLocationDialog = builder.create();
		openLocationDialog.setCancelable(true);
		// show() must come before setContentView on the window. An AlertDialog installs its own
		// layout when it is first shown, so setting the view earlier would have it overwritten.
		openLocationDialog.show();
		openLocationDialog.getWindow().setContentView(v);
		openLocationDialog.getWindow().setGravity(Gravity.CENTER);

		// Cancelable, so the back key closes the dialog without OKFlag running.
		ok.setOnClickListener(OKFlag);
	}

    /**
     * 请求打开Notification权限
     */
    public static void ShowIsOpenNotificationDialog(Context context, View.OnClickListener OKFlag) {
        // Same steps as the location dialog, with a different layout and the
        // openNotificationDialog field. The layout must contain a tv_agree_ok view, otherwise
        // findViewById returns null and the listener line throws.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_notification_open, null);
        TextView ok = (TextView) v.findViewById(R.id.tv_agree_ok);

        openNotificationDialog = builder.create();
        openNotificationDialog.setCancelable(true);
        openNotificationDialog.show();
        openNotificationDialog.getWindow().setContentView(v);
        openNotificationDialog.getWindow().setGravity(Gravity.CENTER);

        ok.setOnClickListener(OKFlag);
    }

	// dialog_exchange_succeed
	public static void ShowConfirmActionDialog(Context context, String content,View.OnClickListener OKFlag) {
		// Non-cancelable, so once shown it stays until OKFlag or closeConfirmActionDialog
		// dismisses it. The content text is written into the inflated view before the dialog is
		// created.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_succeed,	null);
		TextView contentName = (TextView) v.findViewById(R.id.tv_exchange_content);
		TextView ok = (TextView) v.findViewById(R.id.tv_exchange_ok);
		contentName.setText(content);
		confirmDialog = builder.create();
		confirmDialog.setCancelable(false);
		confirmDialog.show();
		confirmDialog.getWindow().setContentView(v);
		confirmDialog.getWindow().setGravity(Gravity.CENTER);

		ok.setOnClickListener(OKFlag);
	}

	/**
	 * Does nothing when no dialog was ever shown or the last one is already closed, because of the
	 * null and isShowing checks.
	 */
	public static void closeConfirmActionDialog() {
		if (confirmDialog != null && confirmDialog.isShowing()) {
			confirmDialog.dismiss();
		}
	}

	// dialog_coupon_delete
	public static void showYesOrNoActionDialog(Context context, String content, View.OnClickListener OKFlag) {
		// Cancel is wired here to dismiss. OK only runs OKFlag, so the dialog stays open until
		// that listener or closeYesOrNoActionDialog closes it, and the back key cannot.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_delete, null);
		TextView tvContent = (TextView) v.findViewById(R.id.tv_dialog_message);
		TextView tvCancel = (TextView) v.findViewById(R.id.tv_dialog_cancel);
		TextView tvOk = (TextView) v.findViewById(R.id.tv_dialog_ok);

		tvContent.setText(content);

		yesOrNoDialog = builder.create();
		yesOrNoDialog.setCancelable(false);
		yesOrNoDialog.show();
		yesOrNoDialog.getWindow().setContentView(v);
		yesOrNoDialog.getWindow().setGravity(Gravity.CENTER);

		tvOk.setOnClickListener(OKFlag);
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the static field at tap time and dismisses whichever dialog it refers to
				// then.
				yesOrNoDialog.dismiss();
			}
		});
	}

	/**
	 * Like closeConfirmActionDialog, this does nothing when the field is null or the dialog is not
	 * showing.
	 */
	public static void closeYesOrNoActionDialog() {
		if (yesOrNoDialog != null && yesOrNoDialog.isShowing()) {
			yesOrNoDialog.dismiss();
		}
	}

	/**
	 * A centred dialog with a transparent background that shows one text. Both cancel and
	 * touch-outside are disabled, so the tv_code_miss view is its only way out.
	 */
	public static void showGetCodeStatedDialog(Context context, String content) {
		//获取Dialog与Window
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();

		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.dialog_code_state, null);
		// The minimum width is 90% of the default display's width in pixels, e.g. 1085 gives
		// 1085*9/10 = 976. Multiplying first means integer division drops only the final
		// remainder.
		v.setMinimumWidth(display.getWidth() * 9 / 10);

		final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		Window window = dialog.getWindow();
		// 获取对话框当前的参数值
		WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
		window.setGravity(Gravity.CENTER);
		// With CENTER gravity, x and y are offsets from the centred spot, so zero keeps the dialog
		// exactly centred.
		p.x = 0; // 新位置X坐标
		p.y = 0; // 新位置Y坐标

		// 软键盘弹出时不调整布局
		window.setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
		// Replaces the theme's window background, so only the inflated layout is drawn.
		window.setBackgroundDrawableResource(R.color.transparent);

		// The edited attributes take effect only once they are written back to the window.
		window.setAttributes(p); // 设置生效

		TextView code = (TextView) v.findViewById(R.id.tv_code_state);
		TextView miss = (TextView) v.findViewById(R.id.tv_code_miss);

		code.setText(content);
		miss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// On a plain Dialog the content view can be set before show(), unlike the
		// AlertDialog-based methods above.
		dialog.setContentView(v);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	//显示滚动圈
	public static void showHubWaitDialog(Context context, String content) {
		// The context must be an Activity or the cast throws ClassCastException. When that
		// Activity is finishing, no HUD is made and progressHUD keeps its previous value.
		if (!((Activity) context).isFinishing()) {
			progressHUD = new SVProgressHUD(context);
			progressHUD.showWithStatus(content, SVProgressHUD.SVProgressHUDMaskType.Clear);
		}
	}

	//关闭滚动圈
	public static void hideHubWaitDialog() {
		// Does nothing if no HUD was shown or it is already gone.
		if (progressHUD != null && progressHUD.isShowing()) {
			progressHUD.dismiss();
		}
	}

	/**
	 * The context must be an Activity, because the negative button finishes it. The positive
	 * button sends the user to network settings through IntentUtils and lets the dialog dismiss by
	 * default.
	 */
	public static void showNoNetDialog(final Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("没有可用的网络").setMessage("是否对网络进行设置?");
		builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				IntentUtils.redirectToNETWORK(context);
			}
		}).setNegativeButton("否", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Cancels the prompt first, then finishes the hosting Activity, so choosing no
				// both closes the dialog and leaves the screen.
				dialogInterface.cancel();
				((Activity) context).finish();
			}
		}).show();
	}

	/**
	 * 提醒用户，打开权限
	 */
	public static void showSettingDialog(final Activity activity) {
		// Offers a jump to this app's own details page in system settings, where the user can
		// grant permissions by hand.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("权限申请");
		builder.setMessage("在设置-应用-惠呱呱-权限 中开启相机、存储权限，才能正常使用");
		builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				// Builds a URI of the form "package:<package name>", which is what
				// ACTION_APPLICATION_DETAILS_SETTINGS needs to open the right app's page.
				Uri uri = Uri.parse("package:" + activity.getPackageName());
				intent.setData(uri);
				// NEW_TASK lets the settings screen start in a task of its own.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
			}
		});
		// The empty listener leaves only the button's default dismiss.
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		builder.create().show();
	}

	//发现新版本，是否更新
	public static void showUpdateDialog(Context context, UpdateBean update, DialogInterface.OnClickListener dialogClickListener){
		// Not cancelable, so the back key does nothing and the user must pick a button. The
		// positive button runs the caller's listener, and the negative one cancels explicitly.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setTitle("新版本更新提示");
		builder.setView(getUpdateView(context, update));
		builder.setCancelable(false);

		builder.setPositiveButton("立即升级", dialogClickListener);
		builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});

		builder.show();
	}

	//发现新版本，强制更新
	public static void showForceUpdateDialog(Context context, UpdateBean update, DialogInterface.OnClickListener dialogClickListener){
		// Forced variant: it has only the positive button and cannot be cancelled, so the only
		// exit is the upgrade button, which runs the caller's listener.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setTitle("新版本更新提示");
		builder.setView(getUpdateView(context, update));
		builder.setCancelable(false);
		builder.setPositiveButton("立即升级", dialogClickListener);

		builder.show();
	}

	//更新弹出框
	public static void showMyselfUpdateDialog(Context context, UpdateBean update, View.OnClickListener okFlag){

		// Uses the framework AlertDialog rather than the support one used elsewhere. The dialog is
		// made first so that the close icon's handler can capture it.
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
		final android.app.AlertDialog dialog = builder.create();

		View v = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
		TextView content1 = (TextView) v.findViewById(R.id.tv_update_content1);
		TextView content2 = (TextView) v.findViewById(R.id.tv_update_content2);
		ImageView cancel = (ImageView) v.findViewById(R.id.iv_update_cancel);
		TextView ok = (TextView) v.findViewById(R.id.tv_update_toUpdate);

		// okFlag does not dismiss the dialog. The dialog lives only in a local variable, so no
		// code outside this method holds a reference to close it.
		ok.setOnClickListener(okFlag);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});

		// A fixed prefix joined with the version name. A null version name would be shown as the
		// text "null".
		content1.setText("惠呱呱网" + update.getVersionName());
		content2.setText(update.getUpdateLog());

		// Shown before the window content is replaced, for the same reason as in
		// ShowIsOpenLocationDialog. The cancelable flag set after show() still takes effect.
		dialog.show();

		//强制更新时隐藏关闭按钮
		if (update.getIsForceUpdate()==1){
			// A flag value of 1 means a forced update. INVISIBLE hides the close icon but keeps
			// its space, so the layout does not shift, and the back key is disabled too. Any other
			// value shows the icon and allows cancelling.
			cancel.setVisibility(View.INVISIBLE);
			dialog.setCancelable(false);
		}else {
			cancel.setVisibility(View.VISIBLE);
			dialog.setCancelable(true);
		}

		dialog.getWindow().setContentView(v);
	}

	/**
	 * Builds the body for the two builder-based update dialogs. It inflates afresh on each call
	 * because a View can have only one parent.
	 */
	private static View getUpdateView(Context context, UpdateBean update){
		View v = LayoutInflater.from(context).inflate(R.layout.layout_update_view, null);
		TextView code = (TextView) v.findViewById(R.id.text_version_code);
		TextView info = (TextView) v.findViewById(R.id.text_update_info);

		code.setText(update.getVersionName());
		info.setText(update.getUpdateLog());

		return v;
	}

	//选择拍照或图库
	public static void showPhotoDialog(Activity context) {
		// Item 0, the camera entry, posts MainEvent code 3, and item 1, the gallery, posts code 4.
		// Both carry a null payload. The dialog itself starts no camera or picker, and other
		// indexes do nothing.
		String[] arrayFruit = new String[]{"拍照", "图库"};
		new AlertDialog.Builder(context)
                .setTitle("上传头像")
                .setCancelable(true)
                .setItems(arrayFruit, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						switch (which){
							case 0:
								EventBus.getDefault().post(new MainEvent(3, null));
								break;
							case 1:
								EventBus.getDefault().post(new MainEvent(4, null));
								break;
							default:
								break;
						}
					}
				}).show();
	}

	/**
	 * Same two items, but it posts ChatPicEvent with code 1 for the camera and 2 for the gallery.
	 */
	public static void showChatPicDialog(Activity context) {
		String[] arrayFruit = new String[]{"拍照", "图库"};
		new AlertDialog.Builder(context)
				.setTitle("选择图片")
				.setCancelable(true)
				.setItems(arrayFruit, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						switch (which){
							case 0:
								EventBus.getDefault().post(new ChatPicEvent(1, null));
								break;
							case 1:
								EventBus.getDefault().post(new ChatPicEvent(2, null));
								break;
							default:
								break;
						}
					}
				}).show();
	}

	//修改头像
	public static void showHeadDialog(Activity context) {
		// Same title and items as showPhotoDialog, but it posts PersonalEvent codes 1 and 2
		// instead of MainEvent.
		String[] arrayFruit = new String[]{"拍照", "图库"};
		new AlertDialog.Builder(context)
                .setTitle("上传头像")
                .setCancelable(true)
                .setItems(arrayFruit, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						switch (which){
							case 0:
								EventBus.getDefault().post(new PersonalEvent(1, null));
								break;
							case 1:
								EventBus.getDefault().post(new PersonalEvent(2, null));
								break;
							default:
								break;
						}
					}
				}).show();
	}

	//选择图片
	public static void showImageDialog(Activity context, String title) {
		// The title comes from the caller. The choice is posted as BasicInfoEvent code 1 for the
		// camera and 2 for the gallery.
		String[] arrayFruit = new String[]{"拍照", "图库"};
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setCancelable(true)
				.setItems(arrayFruit, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						switch (which){
							case 0:
								EventBus.getDefault().post(new BasicInfoEvent(1, null));
								break;
							case 1:
								EventBus.getDefault().post(new BasicInfoEvent(2, null));
								break;
							default:
								break;
						}
					}
				}).show();
	}

	//尺码、颜色
	public static MinutiaPopWindow showSizePopWindow(Context activity,
                                                     List<MinutiaTitle> minutiaTitles,
                                                     List<MinutiaCombinate> combinates,
                                                     int type, int rule_amount, int isTiming, String startTime, boolean isActivity,
													 boolean isSales, int appraisesCount, ProductBean productBean){
		// Cached: the window is built only when the field is null. Later calls show the existing
		// window and ignore their new arguments, including a different Activity, until
		// releasePopWindow runs. false and 0 are always passed in the same two constructor slots.
		if (!((Activity) activity).isFinishing()) {
			if (sizeMinutiaWindow==null){
				sizeMinutiaWindow = new MinutiaPopWindow(activity, minutiaTitles, combinates, type,
						rule_amount, isTiming, startTime, isActivity, false, 0, isSales, appraisesCount, productBean);
				sizeMinutiaWindow.builder()
						.setCancelable(true)
						.setCanceledOnTouchOutside(true);
			}

			sizeMinutiaWindow.show();
		}
		// Returns the field, which is still null if the first call met a finishing Activity.
		return sizeMinutiaWindow;
	}

	public static VipTipsPopWindow showVipTipsPopWindow(Context activity,
			  List<String> promotionActivity){
		// Not cached: a new window is built on every call and replaces the field, so the returned
		// window always reflects these arguments.
		if (!((Activity) activity).isFinishing()) {
			tipsPopWindow = new VipTipsPopWindow(activity, promotionActivity);
			tipsPopWindow.builder()
					.setCancelable(true)
					.setCanceledOnTouchOutside(true);

			tipsPopWindow.show();
		}
		return tipsPopWindow;
	}

	public static SkuPopWindow showSkuPopWindow(Context activity,
			List<MinutiaTitle> minutiaTitles,
			List<MinutiaCombinate> combinates,
			ProductBean productBean,
			MinutiaCombinate combinate,
			Integer selectCount,
			int type,
			Long productId){
		// Rebuilt on every call like the VIP tips window. The previous SkuPopWindow is only
		// dropped from the field, not dismissed here.
		if (!((Activity) activity).isFinishing()) {
				skuPopWindow = new SkuPopWindow(activity, minutiaTitles, combinates, productBean, combinate, selectCount, type, productId);
				skuPopWindow.builder()
						.setCancelable(true)
						.setCanceledOnTouchOutside(true);

			skuPopWindow.show();
		}
		return skuPopWindow;
	}

	//支付金额
	public static MinutiaPopWindow showPayPopWindow(Context activity,
                                                    List<MinutiaTitle> minutiaTitles,
                                                    List<MinutiaCombinate> combinates,
                                                    int type, int rule_amount, int isTiming, String startTime, boolean isActivity,
													boolean isSales, int appraisesCount, ProductBean productBean) {
		// Same caching as showSizePopWindow but with its own field, so the size, pay and cart
		// windows are independent of each other.
		if (!((Activity) activity).isFinishing()) {
			if (payMinutiaWindow==null){
				payMinutiaWindow = new MinutiaPopWindow(activity, minutiaTitles, combinates, type,
						rule_amount, isTiming, startTime, isActivity, false, 0, isSales, appraisesCount, productBean);
				payMinutiaWindow.builder()
						.setCancelable(true)
						.setCanceledOnTouchOutside(true);
			}

			payMinutiaWindow.show();
		}
		return payMinutiaWindow;
	}

	//购物车
	public static MinutiaPopWindow showCartPopWindow(Context activity,
                                                     List<MinutiaTitle> minutiaTitles,
                                                     List<MinutiaCombinate> combinates,
                                                     int type, int rule_mount, int isTiming, String startTime, boolean isActivity,
													 boolean isSales, int appraisesCount, ProductBean productBean) {
		// The third independent cached MinutiaPopWindow. Its data is frozen from the first call
		// until releasePopWindow.
		if (!((Activity) activity).isFinishing()) {
			if (cartMinutiaWindow==null){
				cartMinutiaWindow = new MinutiaPopWindow(activity, minutiaTitles, combinates, type,
						rule_mount, isTiming, startTime, isActivity, false, 0, isSales, appraisesCount, productBean);
				cartMinutiaWindow.builder()
						.setCancelable(true)
						.setCanceledOnTouchOutside(true);
			}

			cartMinutiaWindow.show();
		}
		return cartMinutiaWindow;
	}

	public static void showCartSKUWindow(Context activity,
                                         List<MinutiaTitle> minutiaTitles,
                                         List<MinutiaCombinate> combinates,
                                         PurchaseProduct purchaseProduct,
                                         boolean isRecruit) {
		// The window is kept only in a local variable and nothing is returned, so callers get no
		// handle to it afterwards.
		if (!((Activity) activity).isFinishing()) {
			CartSKUPopWindow cartSKUPopWindow;

				cartSKUPopWindow = new CartSKUPopWindow(activity, minutiaTitles, combinates, purchaseProduct, isRecruit);
				cartSKUPopWindow.builder()
						.setCancelable(true)
						.setCanceledOnTouchOutside(true);

			cartSKUPopWindow.show();
		}
	}

    public static void showCartSkuPopWindow(Context activity, List<MinutiaTitle> minutiaTitles, List<MinutiaCombinate> combinates, PurchaseProduct productBean, boolean isSales, int position) {
        // Not stored. The builder chain calls show directly once both cancel options are set.
        if (!((Activity) activity).isFinishing()) {
            SkuPopWindow_Cart skuPopWindow_cart = new SkuPopWindow_Cart(activity, minutiaTitles, combinates, productBean, isSales, position);
            skuPopWindow_cart.builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .show();
        }
    }

    public static void showGroupCartSkuPopWindow(Context activity, List<MinutiaTitle> minutiaTitles, List<MinutiaCombinate> combinates, PurchaseProduct productBean, int recordId, Long productId) {
        // Like showCartSkuPopWindow, but it builds a SkuPopWindow_GroupCart and passes a record id
        // and product id instead of a sales flag and position.
        if (!((Activity) activity).isFinishing()) {
            SkuPopWindow_GroupCart skuPopWindow_cart = new SkuPopWindow_GroupCart(activity, minutiaTitles, combinates, productBean, recordId, productId);
            skuPopWindow_cart.builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .show();
        }
    }

	public static void showCartSKUWindow(Context activity,
                                         ProductBean productBean,
                                         boolean isRecruit, int type, PurchaseProduct purchaseProduct) {
		// Overload that builds the window from a ProductBean plus a type instead of title and
		// combination lists. It is also not stored.
		if (!((Activity) activity).isFinishing()) {
			CartSKUPopWindow skuPopWindow;
				skuPopWindow = new CartSKUPopWindow(activity, productBean, isRecruit, type, purchaseProduct);
				skuPopWindow.builder()
						.setCancelable(true)
						.setCanceledOnTouchOutside(true);

			skuPopWindow.show();
		}
	}

	//释放所有弹窗引用
	public static void releasePopWindow(){
		// After this, each cached show method builds a fresh window from its next arguments.
		// progressHUD and the public Dialog fields are not touched here.
		cartMinutiaWindow = null;
		payMinutiaWindow = null;
		sizeMinutiaWindow = null;
		invoicePopWindow = null;
		couponPopWindow = null;
		adjustPopWindow = null;
		cartAdjustPopWindow = null;
		orderAdjustPopWindow = null;
		changeNumPopWindow = null;
		recruitPopWindow = null;
		vipPopWindow = null;
		cashPopWindow = null;
		cash30PopWindow = null;
		walletPopWindow = null;
		sendActivityCouponPopWindow = null;
		cityPopWindow = null;
		agreeLocationPopWindow = null;
		paySucceedRedBagPopWindow = null;
		paySucceedCashPopWindow = null;
		mainProductPopWindow = null;
		bankPopWindow = null;
		activityPopWindow = null;
		voucherPopVindow = null;
		skuPopWindow = null;
		tipsPopWindow = null;
	}

	//发票
	public static InvoicePopWindow showInvoicePopWindow(Context activity,
			CartSubmitActivity activity1, QueryInvoiceData data){
		// Cached and non-cancelable. It also writes a debug log line on each show.
		if (!((Activity) activity).isFinishing()) {
				Log.d("8", "发票弹出框");
				if (invoicePopWindow==null){
					invoicePopWindow = new InvoicePopWindow(activity, activity1, data);
					invoicePopWindow.builder()
							.setCancelable(false)
							.setCanceledOnTouchOutside(false);
				}

			invoicePopWindow.show();
		}
		return invoicePopWindow;
	}

	//调价
	public static AdjustPopWindow showAdjustPopWindow(Context activity,
			AdjustPriceListActivity activity1, AdjustPriceInfo adjustPriceInfo){
		// Rebuilt on every call and non-cancelable, so the window's own controls must close it.
		if (!((Activity) activity).isFinishing()) {
			adjustPopWindow = new AdjustPopWindow(activity, activity1, adjustPriceInfo);
			adjustPopWindow.builder()
					.setCancelable(false)
					.setCanceledOnTouchOutside(false);

			adjustPopWindow.show();
		}
		return adjustPopWindow;
	}

	//调价
	public static CartAdjustPopWindow showCartAdjustPopWindow(Context activity, PurchaseProduct bean, boolean isAdd){
		// Rebuilt on every call, so bean and isAdd always match the latest request.
		if (!((Activity) activity).isFinishing()) {
			cartAdjustPopWindow = new CartAdjustPopWindow(activity, bean, isAdd);
			cartAdjustPopWindow.builder()
					.setCancelable(false)
					.setCanceledOnTouchOutside(false);

			cartAdjustPopWindow.show();
		}
		return cartAdjustPopWindow;
	}

	//调价
	public static OrderAdjustPopWindow showOrderAdjustPopWindow(Context activity, OrderFirstPayInfo info, OrderPayActivity activity1){
		// Rebuilt on every call. It receives the OrderPayActivity as a separate argument from the
		// Context.
		if (!((Activity) activity).isFinishing()) {
			orderAdjustPopWindow = new OrderAdjustPopWindow(activity, info, activity1);
			orderAdjustPopWindow.builder()
					.setCancelable(false)
					.setCanceledOnTouchOutside(false);

			orderAdjustPopWindow.show();
		}
		return orderAdjustPopWindow;
	}

	//改变数量
	public static ChangeNumPopWindow changeNumPopWindow(Context activity, PurchaseProduct bean, boolean isAdd){
		// Rebuilt on every call. The method name matches the field name, which stays unambiguous
		// because one is a method and the other a field.
		if (!((Activity) activity).isFinishing()) {
			changeNumPopWindow = new ChangeNumPopWindow(activity, bean, isAdd);
			changeNumPopWindow.builder()
					.setCancelable(false)
					.setCanceledOnTouchOutside(false);

			changeNumPopWindow.show();
		}
		return changeNumPopWindow;
	}

	//优惠券
	public static CouponPopWindow showCouponPopWindow(Context activity,
			MainSearchActivity activity1,
			List<CouponData> couponInfos){
		// Rebuilt on every call, so a new coupon list always appears.
		if (!((Activity) activity).isFinishing()) {
			couponPopWindow = new CouponPopWindow(activity, activity1, couponInfos);
			couponPopWindow.builder()
					.setCancelable(false)
					.setCanceledOnTouchOutside(false);

			couponPopWindow.show();
		}
		return couponPopWindow;
	}

	//申请招商
	public static RecruitPopWindow showRecruitPopWindow(Context activity,
			MainSearchActivity activity1,
			MessageData data){
		// Cached: the MessageData from the first call stays in use until releasePopWindow.
		if (!((Activity) activity).isFinishing()) {
			if (recruitPopWindow==null){
				recruitPopWindow = new RecruitPopWindow(activity, activity1, data);
				recruitPopWindow.builder()
						.setCancelable(false)
						.setCanceledOnTouchOutside(false);
			}

			recruitPopWindow.show();
		}
		return recruitPopWindow;
	}

	//成为VIP
	public static VipPopWindow showVipPopWindow(Context activity){
		// Cached. It takes no data, so reuse only changes which Activity it is bound to.
		if (!((Activity) activity).isFinishing()) {
			if (vipPopWindow==null){
				vipPopWindow = new VipPopWindow(activity);
				vipPopWindow.builder()
						.setCancelable(false)
						.setCanceledOnTouchOutside(false);
			}

			vipPopWindow.show();
		}
		return vipPopWindow;
	}

	//提现
	public static CashPopWindow showCashPopWindow(Context activity, MessageData data){
		// Cached separately from the Cash30 window, so showing one does not reuse the other.
		if (!((Activity) activity).isFinishing()) {
			if (cashPopWindow==null){
				cashPopWindow = new CashPopWindow(activity, data);
				cashPopWindow.builder()
						.setCancelable(false)
						.setCanceledOnTouchOutside(false);
			}

			cashPopWindow.show();
		}
		return cashPopWindow;
	}

	//提现
	public static Cash30PopWindow showCash30PopWindow(Context activity, MessageData data){
		// Cached with the MessageData from its first call.
		if (!((Activity) activity).isFinishing()) {
			if (cash30PopWindow==null){
				cash30PopWindow = new Cash30PopWindow(activity, data);
				cash30PopWindow.builder()
						.setCancelable(false)
						.setCanceledOnTouchOutside(false);
			}

			cash30PopWindow.show();
		}
		return cash30PopWindow;
	}

	//我的钱包
	public static WalletPopWindow showWalletPopWindow(Context activity, MessageData data){
		// Cached with the MessageData from its first call.
		if (!((Activity) activity).isFinishing()) {
			if (walletPopWindow==null){
				walletPopWindow = new WalletPopWindow(activity, data);
				walletPopWindow.builder()
						.setCancelable(false)
						.setCanceledOnTouchOutside(false);
			}

			walletPopWindow.show();
		}
		return walletPopWindow;
	}

	//城市列表
	public static CityPopWindow showCityLocationPopWindow(Context activity, String city, String region, CityMapInfo info){
		// Cached, so the city, region and map info from the first call stay shown on later calls
		// until releasePopWindow.
		if (!((Activity) activity).isFinishing()) {
			if (cityPopWindow==null){
				cityPopWindow = new CityPopWindow(activity, city, region, info);
				cityPopWindow.builder()
						.setCancelable(false)
						.setCanceledOnTouchOutside(false);
			}

			cityPopWindow.show();
		}
		return cityPopWindow;
	}

	//支付成功红包
	public static PaySucceedRedBagPopWindow showPaySucceedRedBagPopWindow(Context activity, CouponData data){
		// The back key is disabled, but a touch outside still closes the window. Cached with the
		// first call's coupon.
		if (!((Activity) activity).isFinishing()) {
			if (paySucceedRedBagPopWindow==null){
				paySucceedRedBagPopWindow = new PaySucceedRedBagPopWindow(activity, data);
				paySucceedRedBagPopWindow.builder()
						.setCancelable(false)
						.setCanceledOnTouchOutside(true);
			}

			paySucceedRedBagPopWindow.show();
		}
		return paySucceedRedBagPopWindow;
	}

	//支付成功瓜分金币
	public static PaySucceedCashPopWindow showPaySucceedCashPopWindow(Context activity, YakoolCoinOrderInfo info, String randomAmount){
		// Same cancel setup as the red-bag window. The coin info and random amount come from the
		// first call only.
		if (!((Activity) activity).isFinishing()) {
			if (paySucceedCashPopWindow==null){
				paySucceedCashPopWindow = new PaySucceedCashPopWindow(activity, info, randomAmount);
				paySucceedCashPopWindow.builder()
					.setCancelable(false)
					.setCanceledOnTouchOutside(true);
			}

			paySucceedCashPopWindow.show();
		}
		return paySucceedCashPopWindow;
	}

	//首页主推商品
	public static MainProductPopWindow showMainProductPopWindow(Context activity, MessageData data){
		// Cached and non-cancelable, with the first call's data.
		if (!((Activity) activity).isFinishing()) {
			if (mainProductPopWindow==null){
				mainProductPopWindow = new MainProductPopWindow(activity, data);
				mainProductPopWindow.builder()
						.setCancelable(false)
						.setCanceledOnTouchOutside(false);
			}

			mainProductPopWindow.show();
		}
		return mainProductPopWindow;
	}

	//银行卡消息推送
	public static BankPopWindow showBankPopWindow(Context activity, MessageData data){
		// Cached and non-cancelable, with the first call's data.
		if (!((Activity) activity).isFinishing()) {
			if (bankPopWindow==null){
				bankPopWindow = new BankPopWindow(activity, data);
				bankPopWindow.builder()
						.setCancelable(false)
						.setCanceledOnTouchOutside(false);
			}

			bankPopWindow.show();
		}
		return bankPopWindow;
	}

	//活动消息推送
	public static ActivityPopWindow showActivityPopWindow(Context activity, MessageData data){
		// Cached and non-cancelable, with the first call's data.
		if (!((Activity) activity).isFinishing()) {
			if (activityPopWindow==null){
				activityPopWindow = new ActivityPopWindow(activity, data);
				activityPopWindow.builder()
						.setCancelable(false)
						.setCanceledOnTouchOutside(false);
			}

			activityPopWindow.show();
		}
		return activityPopWindow;
	}

	//发券推送
	public static VoucherPopVindow showVoucherPopWindow(Context activity,
                                                        List<CouponData> couponInfos){
		// Unlike most cached windows, both the back key and an outside touch close this one. The
		// coupon list comes from its first call.
		if (!((Activity) activity).isFinishing()) {
			if (voucherPopVindow==null){
				voucherPopVindow = new VoucherPopVindow(activity, couponInfos);
				voucherPopVindow.builder()
						.setCancelable(true)
						.setCanceledOnTouchOutside(true);
			}

			voucherPopVindow.show();
		}
		return voucherPopVindow;
	}

	//赠送活动优惠券
	public static SendActivityCouponPopWindow sendActivityCouponPopWindow(Context activity,
			boolean isSuccess,
			CustomOrderInfo info){
		// Cached, so isSuccess and info come from the first call. A later call with a different
		// result shows the earlier state until releasePopWindow.
		if (!((Activity) activity).isFinishing()) {
			if (sendActivityCouponPopWindow==null){
				sendActivityCouponPopWindow = new SendActivityCouponPopWindow(activity, isSuccess, info);
				sendActivityCouponPopWindow.builder()
						.setCancelable(false)
						.setCanceledOnTouchOutside(false);

			}

			sendActivityCouponPopWindow.show();

		}

		// Null if the first call met a finishing Activity, otherwise the cached window.
		return sendActivityCouponPopWindow;
	}

}
