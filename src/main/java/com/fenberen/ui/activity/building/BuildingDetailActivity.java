/*
 * Loads one model-home design by the id in its intent extra. It builds one tab per space plus a
 * leading 全部 tab, each backed by a ModelDetailFragment. getDataSuccess reads the presenter's spec
 * and product maps by each BuildingTitle's key, and the 全部 tab gathers the pictures and products
 * of every space. The fragments list is shared by the pager adapter and the add-to-cart button,
 * which sends only the selection of the fragment on screen. Collection state is asked for only
 * when logged in and kept in isCollect, which decides whether the next tap adds or cancels.
 */
package com.fenberen.ui.activity.building;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.building.BuildingModel;
import com.fenberen.entity.building.BuildingTitle;
import com.fenberen.entity.building.TotalProduct;
import com.fenberen.entity.combine.PackageProductItem;
import com.fenberen.entity.filter.FilterItem;
import com.fenberen.presenter.building.BuildingDetailPresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.ui.fragment.design.ModelDetailFragment;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.BuildingDetailView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 楼盘方案详情 (extra "modelHomeApartmentDesignId"): one tab for the whole design (全部) and one per
 * space, each a ModelDetailFragment with the pictures and the soft / main products; the chosen
 * products of the shown tab go to the cart together, and the design can be collected.
 */
public class BuildingDetailActivity extends BaseLoadMvpActivity<BuildingDetailPresenter> implements BuildingDetailView,
        View.OnClickListener {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView ivCollect;

    private long designId;
    private BuildingModel buildingModel;
    private boolean isCollect;
    private List<ModelDetailFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_building_detail);
        // A missing extra gives -1, which is still sent to the presenter as is.
        designId = getIntent().getLongExtra("modelHomeApartmentDesignId", -1);
        initToolBar("方案详情", true);
        tabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tab_building);
        viewPager = (ViewPager) findViewById(R.id.vp_building_detail);
        ivCollect = (ImageView) findViewById(R.id.iv_collect);
        findViewById(R.id.btn_collect).setOnClickListener(this);
        findViewById(R.id.btn_add_cart).setOnClickListener(this);
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected BuildingDetailPresenter createPresenter() {
        return new BuildingDetailPresenter(this, this);
    }

    @Override
    protected void getFirstData() {
        mvpPresenter.getBuildingDetailReq(designId);
        // A visitor who is not logged in keeps isCollect false, and tapping the star sends them to
        // login first.
        if (HomeApp.hasLogin) {
            mvpPresenter.judgeCollectReq(designId);
        }
    }

    @Override
    public void getDataSuccess(Map<String, List<FilterItem>> spec, Map<String, List<PackageProductItem>> pp,
                               List<BuildingTitle> titles, BuildingModel model) {
        // The model is stored before the fragments are built, because newFragment passes it to
        // each one and the cart request reads its name.
        buildingModel = model;
        if (model != null) {
            initToolBar(model.getModelHomeApartmentDesignName(), true);
        }
        List<String> names = new ArrayList<>();
        List<String> allPics = new ArrayList<>();
        List<PackageProductItem> allProducts = new ArrayList<>();
        fragments.clear();
        if (titles != null) {
            for (BuildingTitle title : titles) {
                // A space with no spec entry gets an empty picture list. Missing products stay
                // null and newFragment handles them.
                List<String> pics = pictures(spec == null ? null : spec.get(title.getKey()));
                List<PackageProductItem> products = pp == null ? null : pp.get(title.getKey());
                allPics.addAll(pics);
                if (products != null) {
                    allProducts.addAll(products);
                }
                names.add(title.getTitle());
                fragments.add(newFragment(pics, products));
            }
        }
        // 全部 is inserted at index 0 in both lists after the loop, so tab names and fragments keep
        // the same order.
        names.add(0, "全部");
        // Built from the totals of every space, so each product appears here as well as in its own
        // tab.
        fragments.add(0, newFragment(allPics, allProducts));
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Keeps every page attached while the user swipes between tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, names.toArray(new String[names.size()]));
    }

    private static List<String> pictures(List<FilterItem> items) {
        List<String> urls = new ArrayList<>();
        if (items != null) {
            for (FilterItem item : items) {
                // ImageUtil turns each spec value into a full image URL.
                urls.add(ImageUtil.spliceBuildingImageUrl(item.getValue()));
            }
        }
        return urls;
    }

    /**
     * Splits the products into 软装 (softAndHard 1) and 硬装 and counts them and their price.
     */
    private ModelDetailFragment newFragment(List<String> pics, List<PackageProductItem> products) {
        List<PackageProductItem> soft = new ArrayList<>();
        List<PackageProductItem> main = new ArrayList<>();
        int num = 0;
        // Example: items of 2 × 100 and 1 × 50 give num 3 and price 250.
        int price = 0;
        if (products != null) {
            for (PackageProductItem item : products) {
                (item.getSoftAndHard() == 1 ? soft : main).add(item);
                num += item.getProductNum();
                price += item.getProductPrice() * item.getProductNum();
            }
        }
        List<TotalProduct> totalProducts = new ArrayList<>();
        // Empty groups are left out, so a space may show one group or none.
        if (soft.size() > 0) {
            totalProducts.add(new TotalProduct(1, "软装", soft));
        }
        if (main.size() > 0) {
            totalProducts.add(new TotalProduct(2, "硬装", main));
        }
        return ModelDetailFragment.getInstance(designId, pics, totalProducts, buildingModel, num, price);
    }

    @Override
    public void onClick(View v) {
        // Both buttons need a login. The tap is dropped after the login page opens.
        if (!HomeApp.hasLogin) {
            MyToast.showCustomCenterToast(this, "请先登录");
            IntentUtils.redirectToThirdLogin(this, false);
            return;
        }
        switch (v.getId()) {
            case R.id.btn_collect:
                showLoad();
                if (isCollect) {
                    mvpPresenter.cancelCollectReq(designId);
                } else {
                    mvpPresenter.addCollectReq(designId);
                }
                break;
            case R.id.btn_add_cart:
                // There is nothing to add before the design has loaded.
                if (fragments.isEmpty()) {
                    return;
                }
                // Only the tab on screen counts, so choices made in other tabs are not sent.
                Set<PackageProductItem> selected = fragments.get(viewPager.getCurrentItem()).getSelectProduct();
                if (selected.size() == 0) {
                    MyToast.showCustomCenterToast(this, "请选择至少一件商品");
                    return;
                }
                showLoad();
                // An empty name is sent when the model came back null.
                mvpPresenter.allAddCartReq(designId, buildingModel == null ? "" : buildingModel.getModelHomeApartmentDesignName(), selected);
                break;
        }
    }

    private void setCollect(boolean collect) {
        isCollect = collect;
        ivCollect.setImageResource(collect ? R.drawable.star_collect_icon : R.drawable.star_normal_icon);
    }

    @Override
    public void addCartSuccess() {
    }

    /**
     * Collected when the answer has no error and its data is true (or 1).
     */
    @Override
    public void judgeCollectSuccess(HttpResult result) {
        Object data = result.getData();
        // Example: Boolean true, or a value whose text starts with 1 such as 1 or 1.0, counts as
        // collected. False, 0, null data or an error answer does not.
        setCollect(!result.isError() && data != null && (data.equals(Boolean.TRUE) || data.toString().startsWith("1")));
    }

    @Override
    public void addCollectSuccess(HttpResult result) {
        setCollect(true);
        // Notifies listeners that the collection changed. Cancelling sends the same notice.
        IntentUtils.notifyUpdateCollect(1);
    }

    @Override
    public void cancelCollectSuccess(HttpResult result) {
        setCollect(false);
        IntentUtils.notifyUpdateCollect(1);
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void showLoad() {
        showProgressDialog();
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
