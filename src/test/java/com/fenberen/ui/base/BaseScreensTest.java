package com.fenberen.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.http.ApiCallback;
import com.fenberen.presenter.base.BasePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The load, content, empty and error states that the base screens lay over a content layout that
 * has no state views of its own, and the retry of an error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseScreensTest {

    public static class LoadActivity extends BaseLoadMvpActivity<BasePresenter> {
        int firstDataRequests;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_money_for_members);
            initToolBar("给会员发现金", true);
            initStateLayout();
        }

        @Override
        protected BasePresenter createPresenter() {
            return new BasePresenter();
        }

        @Override
        protected void getFirstData() {
            super.getFirstData();
            firstDataRequests++;
        }
    }

    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    private static boolean shown(View root, int id) {
        View view = root.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void activityStatesCoverTheContentBelowTheToolbar() {
        LoadActivity activity = Robolectric.buildActivity(LoadActivity.class).setup().get();
        View state = activity.findViewById(R.id.layout_base_state);

        assertNotNull(activity.mvpPresenter);
        assertEquals("给会员发现金", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(View.GONE, activity.tv_delete.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.et_cashForMembers_phone).getVisibility());
        assertEquals(View.GONE, state.getVisibility());
        // The layout has no layout_content, so the frame is the group MyToast shows its bars in.
        assertTrue(activity.findViewById(R.id.layout_content) instanceof FrameLayout);
        assertTrue(((FrameLayout.LayoutParams) state.getLayoutParams()).topMargin > 0);

        activity.showLoadLayout();
        assertTrue(shown(state, R.id.layout_loading));
        assertEquals(View.GONE, state.findViewById(R.id.layout_error).getVisibility());

        activity.commFailResult(ApiCallback.NETWORK_ERROR);
        assertTrue(shown(state, R.id.layout_error));
        assertEquals(View.GONE, state.findViewById(R.id.layout_loading).getVisibility());
        assertEquals(activity.getString(R.string.base_network_error),
                ((TextView) state.findViewById(R.id.text_error_item)).getText().toString());

        state.findViewById(R.id.button_retry).performClick();
        assertEquals(1, activity.firstDataRequests);
        assertTrue(shown(state, R.id.layout_loading));

        activity.showEmptyLayout();
        assertTrue(shown(state, R.id.layout_empty));
        assertEquals(activity.getString(R.string.no_data_hint),
                ((TextView) state.findViewById(R.id.text_empty_item)).getText().toString());

        activity.showContentLayout();
        assertEquals(View.GONE, state.getVisibility());
    }

    @Test
    public void activityIsKeptInTheAppListWhileOpen() {
        HomeApp.activityList = new java.util.LinkedList<>();
        ActivityController<LoadActivity> controller = Robolectric.buildActivity(LoadActivity.class).setup();
        assertTrue(HomeApp.activityList.contains(controller.get()));
        controller.pause().stop().destroy();
        assertTrue(HomeApp.activityList.isEmpty());
        HomeApp.activityList = null;
    }

    @Test
    public void fragmentIsBoundOnceAndShowsItsStates() {
        SampleHomeFragment_ViewBinding.binds = 0;
        SampleHomeFragment_ViewBinding.unbinds = 0;
        HomeApp.hasLogin = false;
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        SampleHomeFragment fragment = new SampleHomeFragment();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();

        assertEquals(1, SampleHomeFragment_ViewBinding.binds);
        assertSame(root.findViewById(R.id.text_no_more), fragment.textNoMore);
        assertNotNull(fragment.mvpPresenter);
        assertEquals(View.GONE, root.findViewById(R.id.layout_base_state).getVisibility());

        fragment.checkLogin();
        assertTrue(shown(root, R.id.layout_empty));
        assertTrue(shown(root, R.id.button_login));
        assertEquals(fragment.getString(R.string.no_login_string),
                ((TextView) root.findViewById(R.id.text_empty_item)).getText().toString());

        fragment.commFailResult(1005);
        assertTrue(shown(root, R.id.layout_error));
        assertEquals(fragment.getString(R.string.error_data_hint),
                ((TextView) root.findViewById(R.id.text_error_item)).getText().toString());
        root.findViewById(R.id.button_retry).performClick();
        assertEquals(1, fragment.dataRequests);
        assertTrue(shown(root, R.id.layout_loading));

        fragment.showContent();
        assertEquals(View.GONE, root.findViewById(R.id.layout_base_state).getVisibility());

        controller.get().getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertEquals(1, SampleHomeFragment_ViewBinding.unbinds);
        assertNull(fragment.textNoMore);
    }
}
