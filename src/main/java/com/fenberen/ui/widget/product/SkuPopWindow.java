/*
 * Shows a bottom-sheet Dialog where the user picks a product variant and an order quantity. The
 * class extends View only to get a Context, resources and click handling; the Dialog holds the
 * real UI. The constructor stores the data, and builder() inflates the layout, sets up the window
 * and builds the SkuAdapter. The adapter's listener reruns compareMinutiaCombinate on each
 * selection change, which finds the matching combination, refreshes the price header and posts a
 * FeightEvent. The confirm button posts a MinutiaEvent and closes the dialog. builder() must run
 * before show(), setCancelable() or setCanceledOnTouchOutside(), because it creates the Dialog.
 */
package com.fenberen.ui.widget.product;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ValidateUtil;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.product.Minutia;
import com.fenberen.entity.product.MinutiaCombinate;
import com.fenberen.entity.product.MinutiaTitle;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.event.FeightEvent;
import com.fenberen.event.MinutiaEvent;
import com.fenberen.event.ProductDetailEvent;
import com.fenberen.ui.adapter.listener.NotifyMinutiaListener;
import com.fenberen.ui.adapter.product.SkuAdapter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialog以底部弹出方式展现
 *
 */
public class SkuPopWindow extends View implements View.OnClickListener {

	/**
	 * Default display of the window service, read in builder() so the sheet can be at least as
	 * wide as the screen.
	 */
	private Display display;
	private Context context;
	private Dialog dialog;

	/**
	 * Every variant combination the product offers; compareMinutiaCombinate searches it in list
	 * order.
	 */
	private List<MinutiaCombinate> minutiaCombinateList;
	private List<MinutiaTitle> minutiaTitles;
	/**
	 * Reused buffer of the ids now chosen in the adapter, cleared and refilled on each comparison.
	 */
	private List<String> selectMinutiaIds;
	/**
	 * Last combination whose sku id list matched the selection. It stays null until the first
	 * match and keeps its old value when a later selection matches nothing.
	 */
	private MinutiaCombinate selectMinutiaCombinate;
	private ProductBean product;
	/**
	 * When null the product has no variants, and loadMinutiaInfo fills the header from ProductBean
	 * instead of from a combination.
	 */
	private MinutiaCombinate productMinutia;

	private RecyclerView recycler_sku;

	private TextView tv_sku_add_cart;
	private TextView tv_sku_rebateAmount;
	private ImageView image_pic;
	private TextView text_sku_unmemberprice;
	private TextView text_sku_unmemberprice_String;
	private TextView tv_discounted_price;
	private TextView tv_discounted_usePrice;
	private TextView tv_factoryPrice;
	private TextView tv_listPrice;
	private LinearLayout ll_discounted_price;
	private LinearLayout ll_sku_promotion;
	private TextView text_sku_minutia;
	private LinearLayout layoutMinutiaNum;
	private TextView btnNumMinus;
	private EditText textEditNum;
	private TextView btnNumPlus;
	private TextView textBeginNum;
	private RoundTextView btn_to_pay;
	private ImageView btn_close_window;
	private LinearLayout layout_buy_product;

	private SkuAdapter skuAdapter;
	/**
	 * Selection map taken from the adapter; only its values are used, as the selected ids.
	 */
	Map<Integer, String> minutiaIdMap;

	/**
	 * Quantity counter, starting at 1. The plus and minus buttons change it, and the typed text
	 * overwrites it on confirm.
	 */
	private int addOrderNum = 1;
	/**
	 * Minimum order quantity; both the minus button and confirm enforce it.
	 */
	private int beginOrderNum;
	/**
	 * Stays at 1 in this class and is only forwarded inside MinutiaEvent.
	 */
	private int choseGoodType = 1;

	/**
	 * Only checked for null. Non-null makes the confirm button a buy-now action (event type 0),
	 * null makes it add to cart (type 1).
	 */
	private Integer isDirectBuy;
	/**
	 * When non-null the header replaces the normal price block with one labelled price; the value
	 * 2 picks the first label.
	 */
	private Long logisticsWay;
	private LinearLayout ll_before_all;
	private TextView tv_group_price;

	/**
	 * Only stores the arguments and fetches the display; no views exist until builder() runs.
	 */
	public SkuPopWindow(Context context,List<MinutiaTitle> minutiaTitles, List<MinutiaCombinate> minutiaCombinateList, ProductBean product, MinutiaCombinate productMinutia, Integer isDirectBuy,
						int beginOrderNum,Long logisticsWay) {
		super(context);
        this.context = context;
		this.minutiaTitles = minutiaTitles;
		this.minutiaCombinateList = minutiaCombinateList;
		this.product = product;
		this.productMinutia = productMinutia;
		this.isDirectBuy = isDirectBuy;
		this.beginOrderNum = beginOrderNum;
        this.logisticsWay = logisticsWay;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	/**
	 * Every findViewById result and the dialog are assigned here, so every other method depends on
	 * this having run first.
	 */
	public SkuPopWindow builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(R.layout.pop_sku,null);
		// 设置Dialog最小宽度为屏幕宽度
		view.setMinimumWidth(display.getWidth());
		// 获取自定义Dialog布局中的控件
		image_pic = view.findViewById(R.id.image_pic);
		text_sku_unmemberprice = view.findViewById(R.id.text_sku_unmemberprice);
		text_sku_unmemberprice_String = view.findViewById(R.id.text_sku_unmemberprice_String);
		tv_discounted_price = view.findViewById(R.id.tv_discounted_price);
		ll_discounted_price = view.findViewById(R.id.ll_discounted_price);
		tv_discounted_usePrice = view.findViewById(R.id.tv_discounted_usePrice);
		tv_factoryPrice = view.findViewById(R.id.tv_factoryPrice);
		tv_listPrice = view.findViewById(R.id.tv_listPrice);
		ll_sku_promotion = view.findViewById(R.id.ll_sku_promotion);
		tv_sku_rebateAmount = view.findViewById(R.id.tv_sku_rebateAmount);
		text_sku_minutia = view.findViewById(R.id.text_sku_minutia);
		btn_close_window = view.findViewById(R.id.btn_close_window);
		recycler_sku = view.findViewById(R.id.recycler_sku);
		tv_sku_add_cart = view.findViewById(R.id.tv_sku_add_cart);
		btn_to_pay = view.findViewById(R.id.btn_to_pay);
		layout_buy_product = view.findViewById(R.id.layout_buy_product);
		ll_before_all = view.findViewById(R.id.ll_before_all);
		tv_group_price = view.findViewById(R.id.tv_group_price);
		layoutMinutiaNum = view.findViewById(R.id.layout_minutia_num);
		btnNumMinus = view.findViewById(R.id.btn_num_minus);
		textEditNum = view.findViewById(R.id.text_edit_num);
		btnNumPlus = view.findViewById(R.id.btn_num_plus);
		textBeginNum = view.findViewById(R.id.text_begin_num);

		// Only these four controls get this class as listener; btn_to_pay and the quantity field
		// get no listener here.
		btnNumMinus.setOnClickListener(this);
		btnNumPlus.setOnClickListener(this);
		tv_sku_add_cart.setOnClickListener(this);
		btn_close_window.setOnClickListener(this);

		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		// The inflated view's minimum width equals the display width and the window sits
		// bottom-left at offset 0,0, so the sheet spans the bottom edge.
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Stops the soft keyboard opened from the quantity field from resizing or panning the
		// dialog window.
		dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
		lp.x = 0; // 新位置X坐标
		lp.y = 0; // 新位置Y坐标
		dialogWindow.setAttributes(lp);

		if (isDirectBuy != null) {
            tv_sku_add_cart.setText("确定");
		} else {
            tv_sku_add_cart.setText("加入购物车");
		}

		// Without variants the header is filled from ProductBean right away. That branch of
		// loadMinutiaInfo never reads selectMinutiaCombinate, so it is safe before any comparison.
		if (productMinutia == null) {
			loadMinutiaInfo();
        }
		// Must come before compareMinutiaCombinate, which reads skuAdapter.
		setRecycler();
        compareMinutiaCombinate();
		return this;
	}

	private void setRecycler() {
		// The adapter is built once; later calls reattach it and replace its listener.
		if (skuAdapter == null) {
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recycler_sku.setLayoutManager(linearLayoutManager);
			skuAdapter = new SkuAdapter(minutiaTitles, context, productMinutia, minutiaCombinateList);
		}
        recycler_sku.setAdapter(skuAdapter);
		skuAdapter.setNotifyMinutiaListener(new NotifyMinutiaListener() {
			@Override
			public void notifyMinutiaChanged() {
                // Each selection change in the adapter reruns the matching and header refresh.
                compareMinutiaCombinate();
			}

			@Override
			public void removeMinutionChanged() {

			}
		});
	}

	// 比对并选中组合
	private void compareMinutiaCombinate() {
		// Rebuilds the selected-id list from the adapter, then takes the first combination whose
		// sku id list ValidateUtil.compare accepts. Only a match refreshes the header and posts
		// the event.
		if (selectMinutiaIds == null) {
			selectMinutiaIds = new ArrayList<>();
		} else {
			selectMinutiaIds.clear();
		}
		minutiaIdMap = skuAdapter.getSelectMinutiaIds();
		// The ids are added in the map's iteration order. Whether order matters depends on
		// ValidateUtil.compare.
		for (Map.Entry<Integer, String> entry : minutiaIdMap.entrySet()) {
			String value = entry.getValue();
			selectMinutiaIds.add(value);
		}

		for (int i = 0; i < minutiaCombinateList.size(); i++) {
			MinutiaCombinate minutiaCombinate = minutiaCombinateList.get(i);
			if (ValidateUtil.compare(minutiaCombinate.getSkuIdList(), selectMinutiaIds))  {
				selectMinutiaCombinate = minutiaCombinate;
				// selectMinutiaCombinate is assigned just before, which the variant branch of
				// loadMinutiaInfo relies on.
				loadMinutiaInfo();
				EventBus.getDefault().post(new FeightEvent(3, selectMinutiaCombinate));
				break;
			}
		}
		// Runs whether or not a match was found, so the list redraws its selection state.
		skuAdapter.notifyDataSetChanged();
	}

	/**
	 * Fills the header (chosen text, image, prices, badges) from ProductBean when productMinutia
	 * is null, otherwise from selectMinutiaCombinate. Both branches follow the same visibility
	 * rules for the same views.
	 */
	private void loadMinutiaInfo() {
		if (productMinutia == null) {
			Log.d("sku2","---没有细目--已选-->" + product.getProductName());
			// Factory price shows only when logged in, the account's seeSettlementPrice is 1, and
			// not both isCantBuyDayUse is 1 and wwwType is 6. Example: logged in, settlement 1,
			// cant-buy 1, wwwType 6 gives hidden; wwwType 5 gives visible.
			text_sku_minutia.setText("已选" + product.getProductName());

			//有账号才显示出厂价
			if (HomeApp.hasLogin){
				//有权限才显示结算价格
				if(AppUtil.getAccount().getSeeSettlementPrice()==1){

					//不可购买的用户不可显示出厂价：
					if (AppUtil.getAccount().getIsCantBuyDayUse() == 1) {
						if (product.getWwwType()==6){
							tv_factoryPrice.setText("出厂价 ¥ " + product.getSettlementPrice());
							// The text is still set although the view is hidden, so it is ready if
							// another path later shows it.
							tv_factoryPrice.setVisibility(View.GONE);//不显示出厂价
							text_sku_unmemberprice.setTextColor(getResources().getColor(R.color.grey700));
						}else {
							tv_factoryPrice.setText("出厂价 ¥ " + product.getSettlementPrice());
							tv_factoryPrice.setVisibility(View.VISIBLE);
							text_sku_unmemberprice.setTextColor(getResources().getColor(R.color.grey700));
						}
					}else {
						tv_factoryPrice.setText("出厂价 ¥ " + product.getSettlementPrice());
						tv_factoryPrice.setVisibility(View.VISIBLE);
						text_sku_unmemberprice.setTextColor(getResources().getColor(R.color.grey700));
					}
				}else {
					tv_factoryPrice.setVisibility(View.GONE);
					text_sku_unmemberprice.setTextColor(getResources().getColor(R.color.grey700));
				}
			}else {
				tv_factoryPrice.setVisibility(View.GONE);
				text_sku_unmemberprice.setTextColor(getResources().getColor(R.color.grey700));
			}

			text_sku_unmemberprice.setText(" ¥ " + product.getProductPrice());


			// A listing price of 0 or less hides the line instead of showing a zero price.
			if (product.getListingPrice() > 0) {
				tv_listPrice.setText("挂牌价 ¥ " + product.getListingPrice());
				tv_listPrice.setVisibility(View.VISIBLE);
			} else {
				tv_listPrice.setVisibility(View.GONE);
			}


			// The rebate row with its container is shown only for a positive amount.
			if (product.getRebateAmount() > 0) {
				ll_sku_promotion.setVisibility(View.VISIBLE);
				tv_sku_rebateAmount.setText("返现金 ¥ " + product.getRebateAmount());
			} else {
				ll_sku_promotion.setVisibility(View.GONE);
			}
			//促销标识为2时显示促销价，否则显示满减价
			if (product.getPromoteSales()==2){//优惠且大于0
				// With promoteSales 2 a positive promotion price is shown without the voucher
				// line. Here the non-positive case hides only the voucher line and leaves
				// ll_discounted_price as it was.
				if (product.getPromotionPrice()>0){
                    ll_discounted_price.setVisibility(View.VISIBLE);
					tv_discounted_usePrice.setVisibility(View.GONE); 										//使用券价
                    tv_discounted_price.setText("促销价 ¥ " + product.getPromotionPrice());
					text_sku_unmemberprice_String.setTextColor(getResources().getColor(R.color.grey700));
				}else {
					tv_discounted_usePrice.setVisibility(View.GONE);
					text_sku_unmemberprice_String.setTextColor(getResources().getColor(R.color.grey700));
				}
			}else {
				// Otherwise a positive voucher discount price shows with a "voucher offsets" line
				// built from getUseVoucherPrice.
				if (product.getVoucherDiscountPrice()>0){//满减且大于0
                    ll_discounted_price.setVisibility(View.VISIBLE);
					tv_discounted_usePrice.setVisibility(View.VISIBLE);
                    tv_discounted_price.setText(product.getVoucherDiscountPrice() + "");
					tv_discounted_usePrice.setText("券可抵 ¥ "+product.getUseVoucherPrice());
					text_sku_unmemberprice_String.setTextColor(getResources().getColor(R.color.grey700));
				}else {
					tv_discounted_usePrice.setVisibility(View.GONE);
					text_sku_unmemberprice_String.setTextColor(getResources().getColor(R.color.grey700));
				}
			}


			//有物流方式时显示代发价或团购价
			if (logisticsWay!=null) {
				ll_before_all.setVisibility(View.GONE);
				tv_group_price.setVisibility(View.VISIBLE);
				if (logisticsWay==2){
					tv_group_price.setText("代 发 价￥"+ product.getVoucherDiscountPrice());
				}else {
					tv_group_price.setText("团 购 价￥"+ product.getVoucherDiscountPrice());
				}
			}else {
				ll_before_all.setVisibility(View.VISIBLE);
				tv_group_price.setVisibility(View.GONE);
			}

            // The header loads the small-image URL; a tap opens the source-size URL of the same
            // picture in the preview.
            ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(product.getProductPic()), image_pic, getContext());//使用商品图片
																												//原产品图片，默认加载小图
			image_pic.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String image = ImageUtil.spliceSourceImageUrl(product.getProductPic());
					IntentUtils.redirectPicturePreview(context, image, true);
				}
			});

		} else {
			// Needs selectMinutiaCombinate to be non-null; this branch is reached only from
			// compareMinutiaCombinate after a match.
			Log.d("sku2","-----------有细目------已选--->" + selectMinutiaCombinate.getSkuBrief());
			text_sku_minutia.setText("已选" + selectMinutiaCombinate.getSkuBrief());
            // Uses the combination's own picture when it has a path, else falls back to the
            // product picture. The tap handler is replaced to match.
            if(!TextUtils.isEmpty(selectMinutiaCombinate.getPicPath())) {//取细目中的图片
                ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(selectMinutiaCombinate.getPicPath()), image_pic, getContext());
                image_pic.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String image = ImageUtil.spliceSourceImageUrl(selectMinutiaCombinate.getPicPath());
                        IntentUtils.redirectPicturePreview(context, image, true);
                    }
                });
            }else {//取商品中的图片
                ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(product.getProductPic()), image_pic, getContext());//使用商品图片
				//原产品图片，默认加载小图
				image_pic.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String image = ImageUtil.spliceSourceImageUrl(product.getProductPic());
                        IntentUtils.redirectPicturePreview(context, image, true);
                    }
                });
            }

			// Sends the combination's supply cycle to listeners each time the header is refreshed
			// for a variant.
			EventBus.getDefault().post(new ProductDetailEvent(3, selectMinutiaCombinate.getCommonSupplyCycle()));

			//有账号才显示出厂价
			if (HomeApp.hasLogin) {
				//有权限才显示结算价格
				if(AppUtil.getAccount().getSeeSettlementPrice()==1){
					//不可购买的用户不可显示出厂价：
					if (AppUtil.getAccount().getIsCantBuyDayUse() == 1) {
						if (product.getWwwType()==6){
							tv_factoryPrice.setText("出厂价 ¥ " + selectMinutiaCombinate.getSettlementPrice());
							tv_factoryPrice.setVisibility(View.GONE);//不显示出厂价
							text_sku_unmemberprice.setTextColor(getResources().getColor(R.color.grey700));
						}else {
							tv_factoryPrice.setText("出厂价 ¥ " + selectMinutiaCombinate.getSettlementPrice());
							tv_factoryPrice.setVisibility(View.VISIBLE);
							text_sku_unmemberprice.setTextColor(getResources().getColor(R.color.grey700));
						}
					}else {
						tv_factoryPrice.setText("出厂价 ¥ " + selectMinutiaCombinate.getSettlementPrice());
						tv_factoryPrice.setVisibility(View.VISIBLE);
						text_sku_unmemberprice.setTextColor(getResources().getColor(R.color.grey700));
					}
				}else {
					tv_factoryPrice.setVisibility(View.GONE);
					text_sku_unmemberprice.setTextColor(getResources().getColor(R.color.grey700));
				}
			}else {
				tv_factoryPrice.setVisibility(View.GONE);
				text_sku_unmemberprice.setTextColor(getResources().getColor(R.color.grey700));
			}

			text_sku_unmemberprice.setText(" ¥ " + selectMinutiaCombinate.getPrice());

			// Same rules as the product branch, but reading the combination's listing price,
			// rebate, settlement price and discounts.
			if (selectMinutiaCombinate.getSkuListingPrice() > 0) {
				tv_listPrice.setText("挂牌价 ¥ " + selectMinutiaCombinate.getSkuListingPrice());
				tv_listPrice.setVisibility(View.VISIBLE);
			} else {
				tv_listPrice.setVisibility(View.GONE);
			}


			if (selectMinutiaCombinate.getRebateAmount() > 0) {
				ll_sku_promotion.setVisibility(View.VISIBLE);
				tv_sku_rebateAmount.setText("返现金 ¥ " + selectMinutiaCombinate.getRebateAmount());
			} else {
				ll_sku_promotion.setVisibility(View.GONE);
			}
            //促销标识为2时显示促销价，否则显示满减价
			if (product.getPromoteSales()==2){
				// Unlike the product branch, a non-positive value hides ll_discounted_price here,
				// so a price from an earlier selection does not stay on screen.
				if (selectMinutiaCombinate.getPromotionPrice()>0){                        //优惠价
					ll_discounted_price.setVisibility(View.VISIBLE);
					tv_discounted_usePrice.setVisibility(View.GONE); 					  //使用券价
					tv_discounted_price.setText(selectMinutiaCombinate.getPromotionPrice() + "");
					text_sku_unmemberprice_String.setTextColor(getResources().getColor(R.color.grey700));
				}else {
					ll_discounted_price.setVisibility(View.GONE);                 //优惠价
					tv_discounted_usePrice.setVisibility(View.GONE); 			  //使用券价
					text_sku_unmemberprice_String.setTextColor(getResources().getColor(R.color.grey700));
				}
			}else {
				if (selectMinutiaCombinate.getVoucherDiscountPrice()>0){					//满减且大于0
					ll_discounted_price.setVisibility(View.VISIBLE);
					tv_discounted_usePrice.setVisibility(View.VISIBLE);
					tv_discounted_price.setText(selectMinutiaCombinate.getVoucherDiscountPrice() + "");
					tv_discounted_usePrice.setText("券可抵 ¥ "+selectMinutiaCombinate.getUseVoucherPrice());
					text_sku_unmemberprice_String.setTextColor(getResources().getColor(R.color.grey700));
				}else {
					ll_discounted_price.setVisibility(View.GONE);
					tv_discounted_usePrice.setVisibility(View.GONE);
					text_sku_unmemberprice_String.setTextColor(getResources().getColor(R.color.grey700));
				}
			}


			//有物流方式时显示代发价或团购价
			if (logisticsWay!=null) {
				ll_before_all.setVisibility(View.GONE);
				tv_group_price.setVisibility(View.VISIBLE);
				// The Long is unboxed for the comparison; a value of 2 picks the drop-ship label.
				if (logisticsWay==2){
					tv_group_price.setText("代 发 价￥"+ selectMinutiaCombinate.getVoucherDiscountPrice());
				}else {
					tv_group_price.setText("团 购 价￥"+ selectMinutiaCombinate.getVoucherDiscountPrice());
				}
			}else {
				ll_before_all.setVisibility(View.VISIBLE);
				tv_group_price.setVisibility(View.GONE);
			}
		}
    }

	@Override
    public void onClick(View v) {
        // Dispatches on view id for the four controls registered in builder().
        switch (v.getId()) {
        	case R.id.btn_close_window:
        		dialog.dismiss();
				break;
            case R.id.btn_num_minus:
				// Minus works on the counter, not on the typed text. It lowers the count only
				// while it is above 1 and above beginOrderNum.
				if (addOrderNum > 1) {
					if ( addOrderNum <= beginOrderNum) {
						MyToast.showCustomCenterToast(context, context.getString(R.string.less_begin_num));
					} else {
						--addOrderNum;
					}
				} else {
					MyToast.showCustomCenterToast(context, "不可减少了哦！");
				}
				textEditNum.setText(addOrderNum + "");
				break;
            // No upper bound; the field shows the counter right after each press. Example: counter
            // 3, plus makes it 4 and the field shows "4".
            case R.id.btn_num_plus:
				++addOrderNum;
				textEditNum.setText(addOrderNum + "");
				break;
            case R.id.tv_sku_add_cart:   //确定 / 加入购物车
				// Confirm reads the typed text, not the counter, so a hand-edited number wins over
				// the buttons.
				String orderNum = textEditNum.getText().toString().trim();
				if (orderNum.isEmpty()) {
					MyToast.showCustomCenterToast(context, "请输入数量！");
					break;
				}
				// Non-digit text makes Integer.valueOf throw NumberFormatException; empty text is
				// caught just above. Example: typed "5" with beginOrderNum 10 gives the minimum
				// toast and the dialog stays open.
				addOrderNum = Integer.valueOf(orderNum);
				if (addOrderNum < beginOrderNum) {
					MyToast.showCustomCenterToast(context, "不能少于最低起订量:" + beginOrderNum);
					break;
				}
				// The event carries the matched combination, which may still be null if nothing
				// has matched yet.
				if (isDirectBuy != null) {
					// 立即购买
					EventBus.getDefault().post(new MinutiaEvent(0, selectMinutiaCombinate, addOrderNum, choseGoodType));
				} else {
					// 加入购物车
					EventBus.getDefault().post(new MinutiaEvent(1, selectMinutiaCombinate, addOrderNum, choseGoodType));
				}
				// Reached only after a valid quantity and a posted event; the early breaks above
				// keep the dialog open.
				dialog.dismiss();
                break;
            default:
                break;
        }

    }

	/**
	 * Needs builder() first, because dialog is created there.
	 */
	public void show() {
		dialog.show();
	}

	/**
	 * Returns this so calls can be chained after builder().
	 */
	public SkuPopWindow setCancelable(boolean flag) {
		dialog.setCancelable(flag);
		return this;
	}

	public SkuPopWindow setCanceledOnTouchOutside(boolean flag) {
		dialog.setCanceledOnTouchOutside(flag);
		return this;
	}

	// 校验输入的数量
	private boolean doValidate() {
		// Returns true and copies the number into addOrderNum only when the text is non-empty and
		// at least beginOrderNum. Empty or too small text shows the minimum toast and returns
		// false. Non-digit text makes parseInt throw.
		boolean result = false;
		String numStr = textEditNum.getText().toString().trim();
		if (TextUtils.isEmpty(numStr)) {
			MyToast.showCustomCenterToast(context, context.getString(R.string.less_begin_num));
		} else {
			int num = Integer.parseInt(numStr);
            if (num < beginOrderNum) {
                MyToast.showCustomCenterToast(context, context.getString(R.string.less_begin_num));
            }else {
				result = true;
				addOrderNum = num;
			}
		}

		return result;
	}

	// 获取选中的细目在元素中的位置
	private int getMinutiaPosition(int titleIndex, String selectMinutiaId) {
		// Scans every minutia of the given title and keeps the index of the last id that matches.
		// It returns 0 when none matches, the same as a match at the first position.
		List<Minutia> minutias = minutiaTitles.get(titleIndex).getMinutias();
		int position = 0;
		for (int i = 0; i < minutias.size(); i++) {
			String minutiaId = minutias.get(i).getMinutiaId();
			if (minutiaId.equals(selectMinutiaId)) {
                position = i;
            }
        }
		return position;
	}

}
