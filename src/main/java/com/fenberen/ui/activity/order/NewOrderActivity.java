package com.fenberen.ui.activity.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenberen.R;
import com.fenberen.ui.adapter.order.OrderPagerAdapter;
import com.fenberen.ui.base.SwipeBackActivity;
import com.fenberen.ui.fragment.other.OrderDataFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: one OrderDataFragment tab per order status. Extras: "type" picks the order kind (0
 * 内部订单, 1 外部订单, 2 我的订单, the default) and is handed to every tab, "title" is the screen
 * title, "position" the tab to open on. "orderType" (1 待付款, 2 待收货, from the personal centre's
 * order row) opens the tab of that status instead.
 */
public class NewOrderActivity extends SwipeBackActivity {

    /**
     * Tab i is OrderDataFragment index i: status -1, 2, 4, 7, 10, 5.
     */
    private static final String[] ORDER_TITLES = {"全部", "待付款", "待发货", "待收货", "已签收", "已取消"};

    private SlidingTabLayout tabOrder;
    private ViewPager viewpagerOrder;

    private int toType;
    private int position;
    private String title;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        toType = bundle.getInt("type", 2);
        position = bundle.getInt("position", 0);
        title = bundle.getString("title", "我的订单");
        int orderType = bundle.getInt("orderType", 0);
        if (orderType == 1) {
            position = 1;
        } else if (orderType == 2) {
            position = 3;
        }
        if (position < 0 || position >= ORDER_TITLES.length) {
            position = 0;
        }
        for (int i = 0; i < ORDER_TITLES.length; i++) {
            fragments.add(OrderDataFragment.getInstance(i, toType));
        }
    }

    @Override
    protected void initUI() {
        initToolBar(title, true);
        tabOrder = (SlidingTabLayout) findViewById(R.id.tab_order);
        viewpagerOrder = (ViewPager) findViewById(R.id.viewpager_order);
        viewpagerOrder.setAdapter(new OrderPagerAdapter(this, getSupportFragmentManager(), fragments, ORDER_TITLES));
        // Each tab loads when it is created, so only the neighbours of the shown tab are kept.
        viewpagerOrder.setOffscreenPageLimit(1);
        tabOrder.setViewPager(viewpagerOrder);
        viewpagerOrder.setCurrentItem(position);
        tabOrder.setCurrentTab(position);
    }
}
