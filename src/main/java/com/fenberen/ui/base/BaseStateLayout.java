package com.fenberen.ui.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.event.ScrollEvent;
import com.fenberen.http.ApiCallback;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.malinskiy.materialicons.IconDrawable;
import com.malinskiy.materialicons.Iconify;

import org.greenrobot.eventbus.EventBus;

/**
 * The frame (layout_base_frame) that the base screens put the content view of a subclass in, so
 * that subclass layouts need not contain any state view: the content sits at index 0, over it the
 * state views of layout_base_state (loading, empty or login prompt, error with retry) and a
 * back-to-top button for contents without their own btn_to_top. Views of the content come first in
 * findViewById, so a layout's own views with the same ids win. Also holds the list helpers the base
 * screens share.
 */
final class BaseStateLayout {

    final FrameLayout frame;
    private final Context context;
    private final View stateView;
    private final View layoutLoading;
    private final View layoutEmpty;
    private final View layoutError;
    private final ImageView imageEmpty;
    private final TextView textEmpty;
    private final TextView textEmptyHint;
    private final Button buttonLogin;
    private final ImageView imageError;
    private final TextView textError;
    private final Button buttonRetry;
    private View content;
    private int contentHeight;
    private int collapsedHeight;

    BaseStateLayout(Context context) {
        this.context = context;
        frame = (FrameLayout) View.inflate(context, R.layout.layout_base_frame, null);
        stateView = frame.findViewById(R.id.layout_base_state);
        layoutLoading = stateView.findViewById(R.id.layout_loading);
        layoutEmpty = stateView.findViewById(R.id.layout_empty);
        layoutError = stateView.findViewById(R.id.layout_error);
        imageEmpty = (ImageView) stateView.findViewById(R.id.image_empty_item);
        textEmpty = (TextView) stateView.findViewById(R.id.text_empty_item);
        textEmptyHint = (TextView) stateView.findViewById(R.id.text_empty_hint);
        buttonLogin = (Button) stateView.findViewById(R.id.button_login);
        imageError = (ImageView) stateView.findViewById(R.id.image_error_item);
        textError = (TextView) stateView.findViewById(R.id.text_error_item);
        buttonRetry = (Button) stateView.findViewById(R.id.button_retry);
        ((ImageView) frame.findViewById(R.id.btn_to_top)).setImageDrawable(
                new IconDrawable(context, Iconify.IconValue.zmdi_long_arrow_up).colorRes(R.color.grey700));
    }

    /**
     * Puts content in the frame, which takes over the content's layout size, and returns the frame.
     */
    View wrap(View content) {
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        if (lp != null) {
            frame.setLayoutParams(new ViewGroup.LayoutParams(lp.width, lp.height));
            frame.addView(content, 0, new FrameLayout.LayoutParams(lp.width, lp.height));
        } else {
            frame.addView(content, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        this.content = content;
        contentHeight = content.getLayoutParams().height;
        // MyToast shows its bars in the ViewGroup R.id.layout_content; the frame is that group when
        // the content has none.
        if (content.findViewById(R.id.layout_content) == null) {
            frame.setId(R.id.layout_content);
        }
        // A toolbar at the top of the content stays usable: the state views start below it.
        if (content.findViewById(R.id.toolbar_comm) != null) {
            TypedValue value = new TypedValue();
            if (context.getTheme().resolveAttribute(R.attr.actionBarSize, value, true)) {
                collapsedHeight = TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
                ((FrameLayout.LayoutParams) stateView.getLayoutParams()).topMargin = collapsedHeight;
            }
        }
        return frame;
    }

    void showLoading() {
        show(layoutLoading);
    }

    /**
     * While a screen loads, its content is laid out no further than its toolbar, as when a loading
     * view took its place: nothing under it (a list header, for one) is built before its data came.
     */
    void collapseContent() {
        setContentHeight(collapsedHeight);
    }

    private void setContentHeight(int height) {
        if (content != null && content.getLayoutParams().height != height) {
            content.getLayoutParams().height = height;
            content.requestLayout();
        }
    }

    void showContent() {
        setContentHeight(contentHeight);
        stateView.setVisibility(View.GONE);
    }

    /**
     * The empty view with a title and a hint (either may be empty); with a login listener it is the
     * login prompt and shows the login button.
     */
    void showEmpty(String title, String hint, View.OnClickListener loginListener) {
        imageEmpty.setImageDrawable(new IconDrawable(context, loginListener == null
                ? Iconify.IconValue.zmdi_coffee : Iconify.IconValue.zmdi_account).colorRes(R.color.grey300));
        setText(textEmpty, title);
        setText(textEmptyHint, hint);
        buttonLogin.setVisibility(loginListener == null ? View.GONE : View.VISIBLE);
        buttonLogin.setOnClickListener(loginListener);
        show(layoutEmpty);
    }

    /**
     * The error view with its message; the retry button calls retryListener.
     */
    void showError(String message, View.OnClickListener retryListener) {
        imageError.setImageDrawable(new IconDrawable(context, Iconify.IconValue.zmdi_wifi_off).colorRes(R.color.grey300));
        textError.setText(message);
        buttonRetry.setOnClickListener(retryListener);
        show(layoutError);
    }

    private void show(View which) {
        if (which != layoutLoading) {
            setContentHeight(contentHeight);
        }
        layoutLoading.setVisibility(which == layoutLoading ? View.VISIBLE : View.GONE);
        layoutEmpty.setVisibility(which == layoutEmpty ? View.VISIBLE : View.GONE);
        layoutError.setVisibility(which == layoutError ? View.VISIBLE : View.GONE);
        stateView.setVisibility(View.VISIBLE);
    }

    private static void setText(TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The message of a failed load: code is the one ApiCallback.onFailure gave (or the presenter's
     * own, e.g. 1005 for an error answered by the server).
     */
    static String errorMessage(Context context, int code) {
        return context.getString(code == ApiCallback.NETWORK_ERROR ? R.string.base_network_error : R.string.error_data_hint);
    }

    /**
     * True when the object's class, below base, declares the method (a subclass overrides it).
     */
    static boolean overrides(Object object, Class<?> base, String method) {
        for (Class<?> c = object.getClass(); c != null && c != base; c = c.getSuperclass()) {
            try {
                c.getDeclaredMethod(method);
                return true;
            } catch (NoSuchMethodException e) {
                // not in this class
            }
        }
        return false;
    }

    /**
     * Load-more of a list: the listener is called when the "loading more" footer shows, a failed
     * page shows a footer that retries on a tap, and the end shows "no more" unless noMoreFooter is
     * false (the screen adds its own footer then).
     */
    static void initMoreAdapter(RecyclerArrayAdapter adapter, RecyclerArrayAdapter.OnLoadMoreListener listener,
            boolean noMoreFooter) {
        adapter.setMore(R.layout.layout_base_more, listener);
        if (noMoreFooter) {
            adapter.setNoMore(R.layout.layout_base_nomore);
        }
        adapter.setError(R.layout.layout_base_more_error);
    }

    /**
     * A tap on button scrolls the list back to its top. Unless alwaysShown, the button shows only
     * once the list is scrolled past its first screen.
     */
    static void initBtnToTop(final View button, final RecyclerView recyclerView, final boolean alwaysShown) {
        if (button == null || recyclerView == null) {
            return;
        }
        button.setVisibility(alwaysShown ? View.VISIBLE : View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                if (!alwaysShown) {
                    button.setVisibility(View.GONE);
                }
            }
        });
        if (!alwaysShown) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    boolean far = rv.computeVerticalScrollOffset() > rv.getHeight();
                    button.setVisibility(far ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    /**
     * Posts a ScrollEvent each time the list comes to rest at its top. A staggered grid also has its
     * spans laid out anew there, so that no gap stays above the first items.
     */
    static void setScrollEvent(RecyclerView recyclerView, final boolean isStaggered) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE || rv.canScrollVertically(-1)) {
                    return;
                }
                if (isStaggered && rv.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    ((StaggeredGridLayoutManager) rv.getLayoutManager()).invalidateSpanAssignments();
                }
                EventBus.getDefault().post(new ScrollEvent());
            }
        });
    }
}
