/*
 * Loads paged order lists for the order screens and runs single-order actions: delete, confirm
 * receipt, buy again, refund and opening the payment page. The three list loaders share the
 * pageIndex field and the type code. Each fetched page passes through parseOrders, which drops
 * orders without items and folds type-0 items into one leading item. combineOrderData then
 * flattens every order into view rows, and the resulting List<Object> goes to getDataSuccess
 * together with the type, so the view can tell a first load or refresh from an appended page. The
 * action methods hide loading and toast the server message.
 */
package com.fenberen.presenter.order;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.fenberen.app.HomeApp;
import com.fenberen.chat.util.ChatUtil;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.order.AppToPaymentPageData;
import com.fenberen.entity.order.Order;
import com.fenberen.entity.order.OrderBuilding;
import com.fenberen.entity.order.OrderData;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.entity.order.OrderType;
import com.fenberen.entity.order.PayBean;
import com.fenberen.entity.order.PurchaseOrderItem;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.OrderDataView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class OrderDataPresenter extends BasePresenter<OrderDataView> {

	/**
	 * Holds the next page to request, starting at 1. All three loaders share it, so using them on
	 * one presenter advances the same counter. Refresh resets it to 1 before sending and sets it
	 * to 2 afterwards. Init and load-more increment it only when rows came back.
	 */
	private int pageIndex = 1;

	public OrderDataPresenter(Context context, OrderDataView mvpView) {
		this.context = context;
		attachView(mvpView);
	}

	/**
	 * 获取订单数据
	 */
	public void getOrderDataReq(int pageSize, final int type) {

		// type: 1 初始化, 2 刷新, 3 加载更多
		if (type == 2) {
			// The reset happens before the request is built, so a refresh always asks for page 1.
			pageIndex = 1;
		}
		addSubscription(BuildApi.getAPIService().getOrderData(HomeApp.memberId, pageIndex, pageSize), new ApiCallback<HttpResult<OrderData>>() {
			@Override
			public void onSuccess(HttpResult<OrderData> model) {


				// Server error code 101 logs the user out: it redirects to third-party login,
				// clears the push alias, the account and the chat account, closes chat, and shows
				// the message. No list method of the view is called in this branch.
				if (model.isError() && model.getErrorCode() == 101) {
					IntentUtils.redirectToThirdLogin(context, false);
					deleteUmAlias(context);
					AppUtil.removeAccount();
					AppUtil.removeChatAccount();
					ChatUtil.getInstance().close();
					MyToast.showCustomCenterToast(context, model.getErrorMessage());
				} else {
					if (model != null) {
						// Assumes data, orders and the inner list are all present. parseOrders
						// edits this list in place.
						List<Order> orderList = model.getData().getOrders().getData();
						//过滤掉数据中变成已取消，但是删除不了的空的orderItem
						List<Order> resultList = parseOrders(orderList);
						List<Object> data = combineOrderData(resultList);
						mvpView.showLayoutContent();
						// After filtering, an empty result shows the empty layout for init and
						// refresh, and signals no more pages for load-more.
						switch (type) {
							case 1:
								if (data != null && data.size() > 0) {
									mvpView.getDataSuccess(type, data);
									// The page advances only on non-empty rows, so an empty or
									// failed load-more asks for the same page again.
									pageIndex++;
								} else {
									mvpView.showLayoutEmpty();
								}
								break;
							case 2:
								mvpView.stopRefresh();
								if (data != null && data.size() > 0) {
									mvpView.getDataSuccess(type, data);
								} else {
									mvpView.showLayoutEmpty();
								}
								// Page 1 was just loaded, so the next load-more asks for page 2
								// even when the refresh came back empty.
								pageIndex = 2;
								break;
							case 3:
								if (data != null && data.size() > 0) {
									mvpView.getDataSuccess(type, data);
									pageIndex++;
								} else {
									mvpView.loadNoMore();
								}
								break;
						}

					}
				}
			}

			@Override
			public void onFailure(int code, String msg) {
				// Failures do not touch pageIndex. Init shows the error layout with the code,
				// refresh stops the spinner and toasts, and load-more reports failure.
				switch (type) {
					case 1:
						mvpView.showLayoutError(code);
						break;
					case 2:
						mvpView.stopRefresh();
						showErrorToast();
						break;
					case 3:
						mvpView.loadMoreFail();
						break;
				}
			}

			@Override
			public void onFinish() {
			}
		});
	}

	/**
	 * 获取订单数据(使用)
	 */
	public void getOrderForAppJsonDataReq(int pageSize, final int type, int orderWwwType, int status) {

		if (type == 2) {
			pageIndex = 1;
		}
		// Same flow as getOrderDataReq, but the request filters by orderWwwType and status and has
		// no error-code-101 logout branch.
		addSubscription(BuildApi.getAPIService().getOrderForAppJsonData(HomeApp.memberId, pageIndex, pageSize, orderWwwType, status), new ApiCallback<HttpResult<OrderData>>() {
			@Override
			public void onSuccess(HttpResult<OrderData> model) {

				if (model != null) {
					List<Order> orderList = model.getData().getOrders().getData();
					//过滤掉数据中变成已取消，但是删除不了的空的orderItem
					List<Order> resultList = parseOrders(orderList);
					List<Object> data = combineOrderData(resultList);
					mvpView.showLayoutContent();
					switch (type) {
						case 1:
							if (data != null && data.size() > 0) {
								mvpView.getDataSuccess(type, data);
								pageIndex++;
							} else {
								mvpView.showLayoutEmpty();
							}
							break;
						case 2:
							mvpView.stopRefresh();
							if (data != null && data.size() > 0) {
								mvpView.getDataSuccess(type, data);
							} else {
								mvpView.showLayoutEmpty();
							}
							pageIndex = 2;
							break;
						case 3:
							if (data != null && data.size() > 0) {
								mvpView.getDataSuccess(type, data);
								pageIndex++;
							} else {
								mvpView.loadNoMore();
							}
							break;
					}

				}
			}

			@Override
			public void onFailure(int code, String msg) {
				switch (type) {
					case 1:
						mvpView.showLayoutError(code);
						break;
					case 2:
						mvpView.stopRefresh();
						showErrorToast();
						break;
					case 3:
						mvpView.loadMoreFail();
						break;
				}
			}

			@Override
			public void onFinish() {
			}
		});
	}

	/**
	 * Removes, in place, orders whose item list is null or empty, and returns the same list
	 * instance. After each removal i is stepped back, because the next order has shifted into slot
	 * i. For example, with [A(empty), B], A is removed at i=0, i drops to -1 and then rises to 0,
	 * so B is still checked. Every kept order goes through parseOrderDetail, which rewrites its
	 * item list.
	 */
	private List<Order> parseOrders(List<Order> list) {
		if (list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				Order order = list.get(i);
				List<PurchaseOrderItem> orderItemList = order.getPurchaseOrderItems();
				// 如果orderItemList的长度为零,就移除该order
				if (orderItemList == null || orderItemList.size() <= 0) {
					list.remove(order);
					i--;
					continue;
				}
				// 否则,对orderItem进行处理
				else {
					parseOrderDetail(order);
				}
			}
		}
		return list;
	}

	/**
	 * Collects every item with orderItemType 0 and removes them from the list. It then inserts one
	 * synthetic item at index 0 that holds all their products, the summed num and the summed price
	 * in fen. Items of other types keep their relative order after it.
	 */
	private Order parseOrderDetail(Order order) {
		List<PurchaseOrderItem> orderItemList = order.getPurchaseOrderItems();
		KLog.i("解析前：" + orderItemList.size());
		// 用于存储单品的orderItem
		List<PurchaseOrderItem> combinePackageOrderItems = new ArrayList<PurchaseOrderItem>();
		// 用于存储单品的实货
		List<OrderItemProduct> orderItemProducts = new ArrayList<OrderItemProduct>();
		//单品的总数
		int combinePackageNums = 0;
		//单品的总价
		long combinePackageTotalPriceFen = 0;
		for (PurchaseOrderItem orderItem : orderItemList) {
			if (orderItem.getOrderItemType() == 0) {
				//一般商品
				orderItemProducts.addAll(orderItem.getOrderItemProducts());
				combinePackageOrderItems.add(orderItem);
				combinePackageNums += orderItem.getNum();
				// The price basis depends on the account: getSeeSettlementPrice() == 1 sums
				// realUnitPrice, otherwise productPrice. Each item is rounded to fen on its own,
				// for example 19.9 * 100 = 1989.9999… rounds to 1990. The price is added once per
				// item, not multiplied by getNum().
				if (AppUtil.getAccount().getSeeSettlementPrice() == 1) {
					combinePackageTotalPriceFen += Math.round(orderItem.getRealUnitPrice() * 100);
				} else {
					combinePackageTotalPriceFen += Math.round(orderItem.getProductPrice() * 100);
				}
			}
		}

		//将单品从list中移除
		orderItemList.removeAll(combinePackageOrderItems);

		//最后,将收集出来的单品全部组装成一个orderItem
		if (orderItemProducts.size() > 0) {
			// The summed prices are already in fen. For example, items priced 12 and 30 are
			// passed as 4200. The count is the sum of getNum(), not the number of items.
			PurchaseOrderItem orderItem = new PurchaseOrderItem(combinePackageNums, "单品", 0, orderItemProducts, combinePackageTotalPriceFen);
			// The synthetic item is added only if some type-0 item had products. When every type-0
			// item has an empty product list, those items are removed and nothing replaces them.
			orderItemList.add(0, orderItem);
		}
		KLog.i("解析后：" + orderItemList.size());
		order.setPurchaseOrderItems(orderItemList);
		return order;
	}

	//构建订单数据集合
	private List<Object> combineOrderData(List<Order> orderList) {

		// For each order, in sequence, it emits the Order, one OrderBuilding summary, each item
		// followed by all of its products, and finally an OrderType carrying the order's amounts
		// and button flags. For example, items X (2 products) and Y (1 product) yield Order,
		// OrderBuilding, X, X1, X2, Y, Y1, OrderType, which is 8 rows.
		List<Object> combineData = new ArrayList<Object>();
		if (orderList.size() > 0) {

			for (int i = 0; i < orderList.size(); i++) {

				Order orderData = orderList.get(i);

				//构建订单操作集合数据
				OrderType orderOp = new OrderType(
						orderData.getPurchaseOrderId(),
						orderData.getStatus(),
						orderData.getProductNum(),
						orderData.getTotalAmount(),
						orderData.getNeedPayAmount(),
						orderData.getIsCanPay(),
						orderData.getTaxTotal(),
						orderData.getFare(),
						orderData.getYakoolCoin(),
						orderData.getIsShowLogistics(),
						orderData.getIsShowReceiveOrder(),
						orderData.getPayBtnShowString(),
						orderData.getNumForOrderListShow(),
						orderData.getAllPriceForNeedPayOrderShow(),
						orderData.getAllCoinForOrderListShow(),
						orderData.getIsShowCancleOrder(),
						orderData.getIsShowDeleteOrder(),
						orderData.getIsBuyAgain(),
						orderData.getIsShowRefundBtn(),
						orderData.getOrderPromotionId(),
						orderData.getProductPriceShow(),
						orderData.getTotalAmountShow(),
						orderData.getIsCanModifyAddr(),
						orderData.getLogisticsWay(),
						orderData.getGroupPackageId(),
						orderData.getGroupType(),
						orderData.getStockPriceTotal(),
						orderData.getTransferShow(),
						orderData.getIsReceiveOrder(),
						orderData.getTuanGouPriceShow(),
						orderData.getOrderWwwType(),
						orderData.getSupplierMemberId()
				);

				//添加订单数据到集合中
				combineData.add(orderData);
				//得到所有的orderItem
				List<PurchaseOrderItem> orderItemList = orderData.getPurchaseOrderItems();

				//处理orderItem的模型名称
				OrderBuilding orderBuilding = new OrderBuilding();

				// The design name is taken from the first item only. parseOrders has already
				// removed orders that had no items.
				if (!TextUtils.isEmpty(orderItemList.get(0).getModelHomeApartmentDesignName())) {
					orderBuilding.setModelHomeApartmentDesignName(orderItemList.get(0).getModelHomeApartmentDesignName());
				}

				if (orderItemList != null && orderItemList.size() > 0) {

					int perNum = 0;
					int perTotalPrice = 0;
					for (int j = 0; j < orderItemList.size(); j++) {
						// Only items whose design name equals the first item's name count toward
						// the totals. If that name is empty, nothing matches and the summary
						// carries num 0 and price 0.
						if (!TextUtils.isEmpty(orderBuilding.getModelHomeApartmentDesignName()) && orderItemList.get(j).getModelHomeApartmentDesignName().equals(orderBuilding.getModelHomeApartmentDesignName())) {
							perNum += orderItemList.get(j).getNum();
							// realUnitPrice is added once per matching item, not multiplied by its
							// num.
							perTotalPrice += orderItemList.get(j).getRealUnitPrice();
						}
					}
					orderBuilding.setNum(perNum);

					orderBuilding.setOrginalUnitPrice(perTotalPrice);

					combineData.add(orderBuilding);
					//然后取出单个的orderItem
					for (int k = 0; k < orderItemList.size(); k++) {
						PurchaseOrderItem orderItem = orderItemList.get(k);
						combineData.add(orderItem);
						List<OrderItemProduct> orderItemProducts = orderItem.getOrderItemProducts();
						combineData.addAll(orderItemProducts);

					}
				}

				//得到所有的操作（订单操作数据）
				combineData.add(orderOp);
			}
		}
		return combineData;
	}


	/**
	 * 获取评价对应的订单数据
	 */
	public void getEvaluateDataReq(int pageSize, final int type) {

		// Uses the same endpoint and paging as getOrderDataReq, without the error-code-101 logout
		// branch.
		if (type == 2) {
			pageIndex = 1;
		}
		addSubscription(BuildApi.getAPIService().getOrderData(HomeApp.memberId, pageIndex, pageSize), new ApiCallback<HttpResult<OrderData>>() {
			@Override
			public void onSuccess(HttpResult<OrderData> model) {

				if (model != null) {
					List<Order> orderList = model.getData().getOrders().getData();
					//过滤掉数据中变成已取消，但是删除不了的空的orderItem
					List<Order> resultList = parseOrders(orderList);
					List<Object> data = combineOrderData(resultList);
					mvpView.showLayoutContent();
					switch (type) {
						case 1:
							if (data != null && data.size() > 0) {
								mvpView.getDataSuccess(type, data);
								pageIndex++;
							} else {
								mvpView.showLayoutEmpty();
							}
							break;
						case 2:
							mvpView.stopRefresh();
							if (data != null && data.size() > 0) {
								mvpView.getDataSuccess(type, data);
							} else {
								mvpView.showLayoutEmpty();
							}
							pageIndex = 2;
							break;
						case 3:
							if (data != null && data.size() > 0) {
								mvpView.getDataSuccess(type, data);
								pageIndex++;
							} else {
								mvpView.loadNoMore();
							}
							break;
					}

				}
			}

			@Override
			public void onFailure(int code, String msg) {
				switch (type) {
					case 1:
						mvpView.showLayoutError(code);
						break;
					case 2:
						mvpView.stopRefresh();
						showErrorToast();
						break;
					case 3:
						mvpView.loadMoreFail();
						break;
				}
			}

			@Override
			public void onFinish() {
			}
		});
	}

	/**
	 * 删除订单数据项数据
	 */
	public void deleteOrderItemReq(long id) {
		// Success only notifies the view. Error replies and failures use the centered custom toast
		// instead of showTopToast.
		addSubscription(BuildApi.getAPIService().deleteOrder(HomeApp.memberId, id), new ApiCallback<HttpResult>() {
			@Override
			public void onSuccess(HttpResult model) {
				mvpView.hideLoad();
				if (!model.isError()) {
					mvpView.deleteDataSuccess();
				} else {
					MyToast.showCustomCenterToast(context, model.getErrorMessage());
				}
			}

			@Override
			public void onFailure(int code, String msg) {
				mvpView.hideLoad();
				MyToast.showCustomCenterToast(context, msg);
			}

			@Override
			public void onFinish() {

			}
		});
	}

	/**
	 * 确认订单数据项数据
	 */
	public void confirmOrderItemReq(long id) {

		// The server message is toasted on both outcomes, and confirmDataSuccess runs only when
		// there is no error. A network failure only hides loading.
		addSubscription(BuildApi.getAPIService().sureReceivingGoodsJSON(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId, id), new ApiCallback<HttpResult>() {
			@Override
			public void onSuccess(HttpResult model) {
				mvpView.hideLoad();
				if (!model.isError()) {
					mvpView.confirmDataSuccess();
					showTopToast(model.getErrorMessage());
				} else {
					showTopToast(model.getErrorMessage());
				}
			}

			@Override
			public void onFailure(int code, String msg) {
				mvpView.hideLoad();

			}

			@Override
			public void onFinish() {

			}
		});

	}


	/**
	 * 再次购买项数据
	 */
	public void buyOrderAgainJSON(long id) {
		// Sends token, sign and the order id, but not the member id. The view is told only on a
		// non-error reply.
		addSubscription(BuildApi.getAPIService().buyOrderAgainJSON(AppUtil.getToken(), AppUtil.getSign(), id), new ApiCallback<HttpResult>() {
			@Override
			public void onSuccess(HttpResult model) {
				mvpView.hideLoad();
				if (!model.isError()) {
					mvpView.buyAgainSuccess();
					showTopToast(model.getErrorMessage());
				} else {
					showTopToast(model.getErrorMessage());
				}
			}

			@Override
			public void onFailure(int code, String msg) {
				mvpView.hideLoad();

			}

			@Override
			public void onFinish() {

			}
		});
	}

	/**
	 * 退货退款订单
	 */
	public void refundOrderItemReq(long id) {
		// The view is never notified of the refund result; the server message is shown either way.
		addSubscription(BuildApi.getAPIService().returnPayJSON(HomeApp.memberId, id), new ApiCallback<HttpResult>() {
			@Override
			public void onSuccess(HttpResult model) {
				mvpView.hideLoad();
				if (!model.isError()) {

					showTopToast(model.getErrorMessage());
				} else {
					showTopToast(model.getErrorMessage());
				}
			}

			@Override
			public void onFailure(int code, String msg) {
				mvpView.hideLoad();
			}

			@Override
			public void onFinish() {

			}
		});
	}

	/**
	 * 跳转支付页面
	 */
	public void appToPaymentPageJSON(final long purchaseOrderId, final double totalAmount) {
		// The reply chooses the payment screen. Page 2 opens the single-order pay page with the
		// returned order id and the caller's totalAmount. Page 3 opens merged payment with the
		// returned paymentId and needs context to be an Activity because of the cast. Any other
		// value does nothing.
		addSubscription(BuildApi.getAPIService().appToPaymentPageJSON(HomeApp.memberId, purchaseOrderId), new ApiCallback<HttpResult<AppToPaymentPageData>>() {
			@Override
			public void onSuccess(HttpResult<AppToPaymentPageData> model) {
				mvpView.hideLoad();
				if (!model.isError()) {

					if (model.getData().getPaymentPage() == 2) {
						PayBean payBean = new PayBean(model.getData().getPurchaseOrderId(), totalAmount);
						IntentUtils.redirectPayOrder(context, payBean, 1, 0);
					} else if (model.getData().getPaymentPage() == 3) {
						IntentUtils.toMergeOrderPay((Activity) context, model.getData().getPaymentId(), 0);
					}

				} else {
					showTopToast(model.getErrorMessage());
				}
			}

			@Override
			public void onFailure(int code, String msg) {
				mvpView.hideLoad();

			}

			@Override
			public void onFinish() {

			}
		});
	}

}
