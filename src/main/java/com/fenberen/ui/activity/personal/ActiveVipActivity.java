/*
 * Builds a tabbed membership-activation screen with one tab for each activation method enabled in
 * the PersonalCenterInfo from the intent extras. initData must run before initUI, because initUI
 * reads three flags from that object to fill the parallel tabs and fragments lists. initView then
 * binds both lists to the pager and tab row.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.entity.personal.PersonalCenterInfo;
import com.fenberen.ui.adapter.home.FragmentAdapter;
import com.fenberen.ui.base.BaseLoadingActivity;
import com.fenberen.ui.fragment.vip.CashRechargeFragment;
import com.fenberen.ui.fragment.vip.OfflineActiveFragment;
import com.fenberen.ui.fragment.vip.VipListFragment;

import java.util.ArrayList;

public class ActiveVipActivity extends BaseLoadingActivity {
    private ViewPager viewPager;
    private TabLayout mTabLayout;
    private ArrayList<Fragment> fragments=new ArrayList<>();
    private ArrayList<String> tabs=new ArrayList<>();

    private PersonalCenterInfo personalCenterInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_vip);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        personalCenterInfo = (PersonalCenterInfo) getIntent().getExtras().getSerializable("personalCenterInfo");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("激活会员",true);
        // The base class's toolbar action text is relabelled here, and tapping it opens
        // VipCardReportActivity.
        tv_delete.setText("激活明细");
        tv_delete.setVisibility(View.VISIBLE);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager_vip);
        // Each flag equal to 1 adds a title and its fragment at the same index. For example, flags
        // 1, 0, 1 give two tabs: index 0 is VipListFragment and index 1 is CashRechargeFragment.
        if(personalCenterInfo.getVoucherActiveSuperMan()==1){
            tabs.add("惠呱呱会员卡");
            fragments.add(new VipListFragment());
        }

        if(personalCenterInfo.getOffLineactiveSuperMan()==1){
            tabs.add("线下活动");
            fragments.add(OfflineActiveFragment.getInstance(personalCenterInfo.getVoucherRecharges()));
        }

        if(personalCenterInfo.getWalletActiveSuperMan()==1){
            tabs.add("钱包充值");
            fragments.add(new CashRechargeFragment());
        }


        initView();
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(ActiveVipActivity.this,VipCardReportActivity.class,null);
            }
        });
    }

    private void initView(){
        //设置选项卡标题
        for(int i = 0;i< tabs.size();i++){
            mTabLayout.addTab(mTabLayout.newTab().setText(tabs.get(i)));
        }
        //设置适配器
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),fragments,tabs);
        // Setting the offscreen limit to the tab count keeps every tab's fragment alive while
        // switching. With no tabs the value 0 is raised by ViewPager to its minimum of 1.
        viewPager.setOffscreenPageLimit(tabs.size());
        // Once the adapter is set, setupWithViewPager rebuilds the tab row from it, replacing the
        // tabs added in the loop above.
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setCurrentItem(0);
        //设置TabLayout和ViewPagerAdapter或者ViewPager数据相关联
        mTabLayout.setupWithViewPager(viewPager);
        mTabLayout.setTabsFromPagerAdapter(fragmentAdapter);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);//固定模式
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);//填充模式
    }
    

    
}
