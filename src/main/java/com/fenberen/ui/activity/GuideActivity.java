package com.fenberen.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.presenter.home.GuidePresenter;
import com.fenberen.ui.base.BaseMvpActivity;
import com.fenberen.view.GuideView;

/**
 * 引导页, shown once after the privacy agreement: a few pages introducing the mall, the last one
 * with the button into the main screen (a tap on 跳过 goes there at once). It reports the
 * installation to the server; the address the server answers with is kept in ipAddress, which the
 * browsing records of DbManager carry.
 */
public class GuideActivity extends BaseMvpActivity<GuidePresenter> implements GuideView, View.OnClickListener {

    /**
     * 设备的IP地址, as the installation record reported it; null until then.
     */
    public static String ipAddress;

    private ViewPager viewPagerGuide;
    private View btnGuideEnter;
    private String[] guideTitles;

    @Override
    protected GuidePresenter createPresenter() {
        return new GuidePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initUI();
        mvpPresenter.getVisitingHistory();
    }

    @Override
    protected void initUI() {
        guideTitles = getResources().getStringArray(R.array.guide_titles);
        viewPagerGuide = (ViewPager) findViewById(R.id.viewpager_guide);
        btnGuideEnter = findViewById(R.id.btn_guide_enter);
        btnGuideEnter.setOnClickListener(this);
        findViewById(R.id.text_guide_skip).setOnClickListener(this);
        viewPagerGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return guideTitles.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = LayoutInflater.from(GuideActivity.this).inflate(R.layout.item_guide_page, container, false);
                ((TextView) page.findViewById(R.id.text_guide_title)).setText(guideTitles[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPagerGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                btnGuideEnter.setVisibility(position == guideTitles.length - 1 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        btnGuideEnter.setVisibility(guideTitles.length == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        ActivityUtil.startActivityWithFinish(this, MainSearchActivity.class, null);
    }

    @Override
    public void getVisitingHistorySuccess(boolean ischangeType, String message) {
        if (ischangeType && !TextUtils.isEmpty(message)) {
            ipAddress = message;
        }
    }
}
