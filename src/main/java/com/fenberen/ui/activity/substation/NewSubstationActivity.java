/*
 * Hosts a sub-site screen with four bottom tabs (home, category, cart, brand), whose content
 * fragments are swapped inside one FrameLayout. onCreate reads a SubstationData from the launching
 * intent, copies its substation type into the static HomeApp.substationType, sets the title and
 * opens tab 0. Every tab switch runs selectTab, which hides all existing fragments in one
 * transaction, then adds the chosen fragment on first use or shows it afterwards, so fragments are
 * created lazily and kept alive. The cart tab and some entries of a top-right popup menu require
 * HomeApp.hasLogin and otherwise open the login screen.
 */
package com.fenberen.ui.activity.substation;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.bdhome.bdsdk.utils.CompatUtils;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.bdhome.bdsdk.widget.popwindow.CustomPopWindow;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.callback.HomeFragmentCallBack;
import com.fenberen.entity.newHome.SubstationData;
import com.fenberen.ui.activity.login.LoginActivity;
import com.fenberen.ui.activity.other.SearchActivity;
import com.fenberen.ui.activity.personal.BrowsingHistoryActivity;
import com.fenberen.ui.activity.personal.CollectActivity;
import com.fenberen.ui.fragment.brand.BrandCenterActivityFragment;
import com.fenberen.ui.fragment.brand.BrandDataFragment;
import com.fenberen.ui.fragment.combo.ComboFragment;
import com.fenberen.ui.fragment.home.CartFragment;
import com.fenberen.ui.fragment.home.ClassifyFragment;
import com.fenberen.ui.fragment.homeforum.BuyingZoneFragment;
import com.fenberen.ui.fragment.homeforum.CaseCenterFragment;
import com.fenberen.ui.fragment.homeforum.MitoCenterFragment;
import com.fenberen.ui.fragment.homeforum.Preferential2Fragment;
import com.fenberen.ui.fragment.substation.NewSubstationFragment;
import com.fenberen.ui.fragment.substation.SubstationClassifyFragment;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;

/**
 * 子站
 */
public class NewSubstationActivity extends FragmentActivity implements View.OnClickListener,HomeFragmentCallBack {
    private ImageView iv_substation_back;
    private TextView tv_substation_title;
    private LinearLayout ll_substation_title;
    private ImageView iv_substation_search,iv_substation_more;

    /**
     * Container that every tab fragment is added to; after each transaction in selectTab at most
     * one of them is left visible.
     */
    private FrameLayout id_content;

    private ImageView iv_substation_0,iv_substation_1,iv_substation_2,iv_substation_3;
    private TextView tv_substation_0,tv_substation_1,tv_substation_2,tv_substation_3;
    private LinearLayout ll_substation_0,ll_substation_1,ll_substation_2,ll_substation_3;
    /**
     * Set once in initData from the intent extras; selectTab reads its tag name when tab 0 is
     * chosen, and the default tab 0 fragment receives the same object.
     */
    private SubstationData substationData;
    /**
     * Read only as this.index when building NewSubstationFragment; nothing in this class assigns
     * it, so it passes 0.
     */
    int index;
    /**
     * Parsed from the label id string in initData; keeps its default 0 when that string is null or
     * empty.
     */
    long labelId;

    public NewSubstationActivity() {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_substation);

        // initData must run before initView, because initView sets the title from substationData
        // and calls selectTab(0), which reads both substationData and HomeApp.substationType.
        initData();
        initView();
    }

    /**
     * 接收 data
     */
    private void initData() {
        // Expects the launching intent to carry extras with a Serializable under the key
        // substationData; getExtras() returns null when the intent has no extras, and the cast
        // assumes the stored object is a SubstationData.
        substationData = (SubstationData) getIntent().getExtras().getSerializable("substationData");
        if(substationData != null){
            // The id is parsed only when it is non-null and non-empty; Long.valueOf turns "42"
            // into 42 and throws NumberFormatException for text that is not a decimal long, such
            // as "12a".
            if(substationData.getLabelId() != null && !substationData.getLabelId().isEmpty())
            labelId = Long.valueOf(substationData.getLabelId());
            // Stored in a static application field rather than on this instance, so the category
            // and brand tabs read the type of the sub-site whose data was loaded last.
            HomeApp.substationType = substationData.getSubstationType();
        }
    }
    private void initView() {

        iv_substation_back = findViewById(R.id.iv_substation_back);
        tv_substation_title = findViewById(R.id.tv_substation_title);
        iv_substation_search = findViewById(R.id.iv_substation_search);
        iv_substation_more = findViewById(R.id.iv_substation_more);

        id_content = (FrameLayout) findViewById(R.id.id_content);

        iv_substation_0 = findViewById(R.id.iv_substation_0);
        tv_substation_0 = findViewById(R.id.tv_substation_0);
        ll_substation_0 = findViewById(R.id.ll_substation_0);

        iv_substation_1 = findViewById(R.id.iv_substation_1);
        tv_substation_1 = findViewById(R.id.tv_substation_1);
        ll_substation_1 = findViewById(R.id.ll_substation_1);

        iv_substation_2 = findViewById(R.id.iv_substation_2);
        tv_substation_2 = findViewById(R.id.tv_substation_2);
        ll_substation_2 = findViewById(R.id.ll_substation_2);

        iv_substation_3 = findViewById(R.id.iv_substation_3);
        tv_substation_3 = findViewById(R.id.tv_substation_3);
        ll_substation_3 = findViewById(R.id.ll_substation_3);

         // The popup menu is anchored below this title bar in showPopTopWithDarkBg.
         ll_substation_title = findViewById(R.id.ll_substation_title);

        // All seven clickable views share this activity as their listener; onClick dispatches on
        // the view id.
        iv_substation_back.setOnClickListener(this);
        iv_substation_search.setOnClickListener(this);
        iv_substation_more.setOnClickListener(this);
        ll_substation_0.setOnClickListener(this);
        ll_substation_1.setOnClickListener(this);
        ll_substation_2.setOnClickListener(this);
        ll_substation_3.setOnClickListener(this);

        // With no data or no tag name, the title keeps the layout's default text.
        if(substationData!= null && substationData.getTagName() != null){
            tv_substation_title.setText(substationData.getTagName());
        }
        // Tab 0 is shown first, and it is the only tab that leaves the top-right more button
        // visible.
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_substation_back:
                // No transaction here calls addToBackStack, so back has no fragment entries to pop
                // and falls through to the activity's default back handling.
                onBackPressed();
                break;
            case R.id.iv_substation_search:
                ActivityUtil.startActivity(this, SearchActivity.class,null);
                break;
            case R.id.iv_substation_more:
                showPopTopWithDarkBg();
                break;
            case R.id.ll_substation_0:
                selectTab(0);
                break;
            case R.id.ll_substation_1:
                selectTab(1);
                break;
            case R.id.ll_substation_2:
                // The cart tab is gated on login; when logged out, the current tab stays selected
                // and the login screen opens instead.
                if (HomeApp.hasLogin) {//已登录
                    selectTab(2);
                } else {
                    MyToast.showCustomCenterToast(this, "请先登录");
                    ActivityUtil.startActivity(this, LoginActivity.class,null);
                }
                break;
            case R.id.ll_substation_3:
                selectTab(3);
                break;
            default:
                break;
        }
    }
    /**
     * Holds the most recently built popup so that the menu's click listener can dismiss it; each
     * tap on the more button builds a new one.
     */
    private CustomPopWindow mCustomPopWindow;

    /**
     * 显示弹窗，带阴影
     */
    private void showPopTopWithDarkBg() {

        View moreView = LayoutInflater.from(this).inflate(R.layout.layout_menu,null);
        handleLogic(moreView);

        // The builder dims the rest of the screen to alpha 0.7 while the menu is open, and the
        // dismiss listener only logs. The x offset is the display width from CompatUtils minus 300
        // and the y offset is 5, so on a 1080-wide display the menu drops from the title bar
        // shifted 780 to the right.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(moreView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        Log.e("TAG","onDismiss");
                    }
                })
                .create()
                .showAsDropDown(ll_substation_title,CompatUtils.getDisplayWidth(this)-300, 5);
    }

    /**
     * Binds one shared listener to the five menu entries; the listener uses mCustomPopWindow,
     * which is assigned right after this call returns and before the menu can receive a tap.
     */
    private void handleLogic(View contentView)
    {
        View.OnClickListener listener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Dismissing comes before the fast-click check, so a quick second tap still closes
                // the menu but triggers no action.
                if (mCustomPopWindow != null)
                {
                    mCustomPopWindow.dissmiss();
                }

                if (DoubleClickUtil.isFastDoubleClick()) return;

                switch (v.getId())
                {
                    case R.id.nav_home:
                        // Home just finishes this activity, returning to whatever screen lies
                        // beneath it.
                        finish();
                        break;
                    case R.id.nav_search:
                        ActivityUtil.startActivity(NewSubstationActivity.this, SearchActivity.class, null);
                        break;
                    case R.id.nav_collect:
                        if (HomeApp.hasLogin) {//已登录
                            HomeApp.finishSingleActivityByClass(CollectActivity.class);
                            int bdMenuPosition = 0;
                            IntentUtils.redirectToCollect(NewSubstationActivity.this, bdMenuPosition);
                        } else {
                            MyToast.showCustomCenterToast(NewSubstationActivity.this, "请先登录");
                            ActivityUtil.startActivity(NewSubstationActivity.this, LoginActivity.class, null);
                        }
                        break;
                    case R.id.nav_history:
                        if (HomeApp.hasLogin) {//已登录
                            HomeApp.finishSingleActivityByClass(BrowsingHistoryActivity.class);
                            ActivityUtil.startActivity(NewSubstationActivity.this, BrowsingHistoryActivity.class, null);
                        } else {
                            MyToast.showCustomCenterToast(NewSubstationActivity.this, "请先登录");
                            ActivityUtil.startActivity(NewSubstationActivity.this, LoginActivity.class, null);
                        }
                        break;
                    case R.id.nav_subcart:
                        // Same login gate as the bottom cart tab; when logged in it calls
                        // selectTab(2) directly instead of going through onClick.
                        if (HomeApp.hasLogin) {//已登录
                            //tab2
                            selectTab(2);
                        } else {
                            MyToast.showCustomCenterToast(NewSubstationActivity.this, "请先登录");
                            ActivityUtil.startActivity(NewSubstationActivity.this, LoginActivity.class, null);
                        }
                        break;


                }
            }
        };


        contentView.findViewById(R.id.nav_home).setOnClickListener(listener);
        contentView.findViewById(R.id.nav_search).setOnClickListener(listener);
        contentView.findViewById(R.id.nav_collect).setOnClickListener(listener);
        contentView.findViewById(R.id.nav_history).setOnClickListener(listener);
        contentView.findViewById(R.id.nav_subcart).setOnClickListener(listener);
    }
    /**
     * One lazily created fragment per tab or per tab variant; each field stays null until
     * selectTab first needs it, and once created the fragment is only hidden and shown, never
     * replaced.
     */
    NewSubstationFragment fragment0;
    ComboFragment fragment01;
    Preferential2Fragment fragment02;
    MitoCenterFragment fragment03;
    CaseCenterFragment fragment04;
    BrandCenterActivityFragment fragment05;
    BuyingZoneFragment fragment06;
    SubstationClassifyFragment fragment1;
    ClassifyFragment fragment11;
    CartFragment fragment2;
    BrandCenterActivityFragment fragment3;
    BrandDataFragment fragment31;
    /**
     * 选中
     * @param index
     */
    private void selectTab(int index) {
        // Hiding every fragment and adding or showing the target go into one transaction committed
        // at the end, so the switch takes effect in a single step.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding everything first leaves at most the target fragment visible once the branch below
        // adds or shows it.
        hideFragments(transaction);
        switch (index) {

            case 0: {
                // Only tab 0 shows the more button; the other tabs set it to GONE.
                iv_substation_more.setVisibility(View.VISIBLE);
                tv_substation_0.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_substation_1.setTextColor(getResources().getColor(R.color.home_tab_grey));
                tv_substation_2.setTextColor(getResources().getColor(R.color.home_tab_grey));
                tv_substation_3.setTextColor(getResources().getColor(R.color.home_tab_grey));

                iv_substation_0.setBackground(getResources().getDrawable(R.drawable.nav_home_red1));
                iv_substation_1.setBackground(getResources().getDrawable(R.drawable.nav_category_grey1));
                iv_substation_2.setBackground(getResources().getDrawable(R.drawable.nav_cart_grey1));
                iv_substation_3.setBackground(getResources().getDrawable(R.drawable.nav_brand_grey));
                // Starts at -1, so a tag name that matches none of the cases falls through to the
                // default NewSubstationFragment branch.
                long tagId = -1;
                // A switch on a String compares with equals, and a null tag name here throws
                // NullPointerException, so the data must carry a non-null checked tag name.
                switch (substationData.getTagNameCheck()){
                    case "组合套餐":
                        tagId = 0;
                        break;
                    case "促销商品":
                        tagId = 1;
                        break;
                    case "美图荟":
                        tagId = 2;
                        break;

                    case "方案中心":
                        tagId = 3;
                        break;
                    case "品牌中心":
                        tagId = 4;
                        break;
                    case "拼购专区":
                        tagId = 5;
                        break;
                }
                // Example: a tag name of 品牌中心 gives tagId 4, so the first visit adds a new
                // BrandCenterActivityFragment as fragment05 and later visits only show it. Tags 2
                // and 3 add nothing, so every fragment stays hidden.
                if (0 == tagId) {
                    if (fragment01 == null) {
                        fragment01 = new ComboFragment();
                        transaction.add(R.id.id_content, fragment01);
                    } else {
                        transaction.show(fragment01);
                    }
                } else if (1 == tagId) {
                    if (fragment02 == null) {
                        fragment02 = new Preferential2Fragment();
                        transaction.add(R.id.id_content, fragment02);
                    } else {
                        transaction.show(fragment02);
                    }
                } else if (2 == tagId) {
                    // 不添加页面
                } else if (3 == tagId) {
                    // 不添加页面
                } else if (4 == tagId) {
                    if (fragment05 == null) {
                        fragment05 = new BrandCenterActivityFragment();
                        transaction.add(R.id.id_content, fragment05);
                    } else {
                        transaction.show(fragment05);
                    }
                } else if (5 == tagId) {
                    if (fragment06 == null) {
                        fragment06 = new BuyingZoneFragment();
                        transaction.add(R.id.id_content, fragment06);
                    } else {
                        transaction.show(fragment06);
                    }
                }else {
                    if (fragment0 == null) {
                        // this.index is the field, not this method's parameter; the SubstationData
                        // from the intent is handed to the fragment as well.
                        fragment0 = NewSubstationFragment.getInstance(this.index,substationData);
                        transaction.add(R.id.id_content, fragment0);
                    } else {
                        transaction.show(fragment0);
                    }
                }

            }
            break;
            case 1: {
                iv_substation_more.setVisibility(View.GONE);
                tv_substation_0.setTextColor(getResources().getColor(R.color.home_tab_grey));
                tv_substation_1.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_substation_2.setTextColor(getResources().getColor(R.color.home_tab_grey));
                tv_substation_3.setTextColor(getResources().getColor(R.color.home_tab_grey));

                iv_substation_0.setBackground(getResources().getDrawable(R.drawable.nav_home_grey1));
                iv_substation_1.setBackground(getResources().getDrawable(R.drawable.nav_category_red1));
                iv_substation_2.setBackground(getResources().getDrawable(R.drawable.nav_cart_grey1));
                iv_substation_3.setBackground(getResources().getDrawable(R.drawable.nav_brand_grey));

                // A non-null type greater than 0 picks the sub-site category fragment; null, 0 or
                // a negative type picks ClassifyFragment. Each variant has its own field, so both
                // can exist if the static type differs between visits.
                if (HomeApp.substationType != null && HomeApp.substationType > 0) {//类型大于0 子站分类
                    if (fragment1 == null) {
                        fragment1 = new SubstationClassifyFragment();
                        transaction.add(R.id.id_content, fragment1);
                    } else {
                        transaction.show(fragment1);
                    }
                } else {
                    if (fragment11 == null) {
                        fragment11 = new ClassifyFragment();
                        transaction.add(R.id.id_content, fragment11);
                    } else {
                        transaction.show(fragment11);
                    }
                }
            }
            break;
            case 2: {
                iv_substation_more.setVisibility(View.GONE);
                tv_substation_0.setTextColor(getResources().getColor(R.color.home_tab_grey));
                tv_substation_1.setTextColor(getResources().getColor(R.color.home_tab_grey));
                tv_substation_2.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_substation_3.setTextColor(getResources().getColor(R.color.home_tab_grey));

                iv_substation_0.setBackground(getResources().getDrawable(R.drawable.nav_home_grey1));
                iv_substation_1.setBackground(getResources().getDrawable(R.drawable.nav_category_grey1));
                iv_substation_2.setBackground(getResources().getDrawable(R.drawable.nav_cart_red1));
                iv_substation_3.setBackground(getResources().getDrawable(R.drawable.nav_brand_grey));

                // Reached only after a login check in onClick or in the popup menu; the cart
                // fragment is created once and reused.
                if (fragment2 == null) {
                    fragment2 = new CartFragment();
                    transaction.add(R.id.id_content, fragment2);
                } else {
                    transaction.show(fragment2);
                }
            }
            break;
            case 3: {
                iv_substation_more.setVisibility(View.GONE);
                tv_substation_0.setTextColor(getResources().getColor(R.color.home_tab_grey));
                tv_substation_1.setTextColor(getResources().getColor(R.color.home_tab_grey));
                tv_substation_2.setTextColor(getResources().getColor(R.color.home_tab_grey));
                tv_substation_3.setTextColor(getResources().getColor(R.color.colorAccent));

                iv_substation_0.setBackground(getResources().getDrawable(R.drawable.nav_home_grey1));
                iv_substation_1.setBackground(getResources().getDrawable(R.drawable.nav_category_grey1));
                iv_substation_2.setBackground(getResources().getDrawable(R.drawable.nav_cart_grey1));
                iv_substation_3.setBackground(getResources().getDrawable(R.drawable.nav_brand_red));
                // Same type rule as tab 1: a positive type shows BrandDataFragment built with
                // argument 0. Otherwise it uses a BrandCenterActivityFragment held in fragment3,
                // an instance separate from the tab 0 one in fragment05.
                if (HomeApp.substationType != null && HomeApp.substationType > 0) {//类型大于0 子站品牌
                    if (fragment31 == null) {
                        fragment31 = BrandDataFragment.getInstance(0);
                        transaction.add(R.id.id_content, fragment31);
                    } else {
                        transaction.show(fragment31);
                    }
                } else {
                    if (fragment3 == null) {
                        fragment3 = new BrandCenterActivityFragment();
                        transaction.add(R.id.id_content, fragment3);
                    } else {
                        transaction.show(fragment3);
                    }
                }

            }
            break;

        }
        // An index outside 0 to 3 still commits, which hides every fragment and shows none.
        transaction.commit();
    }

    // 隐藏Fragment
    private void hideFragments(FragmentTransaction transaction) {
        // Null fields are skipped because those fragments were never created or added, so there is
        // nothing to hide.
        if (fragment0 != null) {
            transaction.hide(fragment0);
        }
        if (fragment01 != null) {
            transaction.hide(fragment01);
        }
        if (fragment02 != null) {
            transaction.hide(fragment02);
        }
        if (fragment03 != null) {
            transaction.hide(fragment03);
        }
        if (fragment04 != null) {
            transaction.hide(fragment04);
        }
        if (fragment05 != null) {
            transaction.hide(fragment05);
        }
        if (fragment06 != null) {
            transaction.hide(fragment06);
        }
        if (fragment1 != null) {
            transaction.hide(fragment1);
        }
        if (fragment11 != null) {
            transaction.hide(fragment11);
        }
        if (fragment2 != null) {
            transaction.hide(fragment2);
        }
        if (fragment3 != null) {
            transaction.hide(fragment3);
        }
        if (fragment31 != null) {
            transaction.hide(fragment31);
        }
    }
    /**
     * The HomeFragmentCallBack methods are all empty here, so calls from hosted fragments have no
     * effect on this activity.
     */
    @Override
    public void changeMode(boolean isNightMode) {

    }

    @Override
    public void notificationUpdate(int viewId) {

    }

    @Override
    public void transferMsg() {

    }

    @Override
    public void hasLogin() {

    }

    @Override
    public void notifyCollectNum() {

    }
}
