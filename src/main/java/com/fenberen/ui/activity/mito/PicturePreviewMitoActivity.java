/*
 * Shows a list of pictures full screen in a pager, starting at the page given by the extras, and
 * keeps the collect button and a savable bitmap in step with the page on screen. Each page change
 * updates selectPosition and calls showPicture, which redraws the button and starts loading a
 * separate large bitmap for saving. The click handler and the EventBus subscriber both read
 * selectPosition, so it must always index the shown picture. The activity is registered with
 * EventBus from onCreate to onDestroy, and in that time a collect success (what 0) marks the shown
 * item collected.
 */
package com.fenberen.ui.activity.mito;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.mito.MitoInfo;
import com.fenberen.event.MitoEvent;
import com.fenberen.ui.base.BaseActivity;
import com.fenberen.ui.widget.photoview.PreviewViewPager;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.senab.photoview.PhotoView;

/**
 * 美图预览 (extras "position", "selectList" of MitoInfo): the pictures full screen, starting at
 * position; the shown picture can be saved or collected into a group (MitoAddCollectionActivity,
 * whose success comes back as MitoEvent 0). A collected picture is taken out of its group from
 * the collection list.
 */
public class PicturePreviewMitoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Replaced by the "selectList" extra when one is given; otherwise it stays an empty list,
     * which gives the pager no pages and makes the collect button do nothing.
     */
    private List<MitoInfo> mitoInfoList = new ArrayList<>();
    /**
     * Index of the picture on screen; set from the "position" extra (default 0) and then by every
     * page change.
     */
    private int selectPosition;
    private TextView pictureCollection;
    /**
     * Large version of the shown picture for saving; null until its load finishes for the current
     * page, and saving is skipped while it is null.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_mito);
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selectPosition = extras.getInt("position", 0);
            List<MitoInfo> list = (List<MitoInfo>) extras.getSerializable("selectList");
            if (list != null) {
                mitoInfoList = list;
            }
        }
        pictureCollection = (TextView) findViewById(R.id.picture_collection);
        pictureCollection.setOnClickListener(this);
        findViewById(R.id.left_back).setOnClickListener(this);
        findViewById(R.id.preview_download).setOnClickListener(this);
        PreviewViewPager viewPager = (PreviewViewPager) findViewById(R.id.preview_pager);
        viewPager.setAdapter(new PreviewAdapter());
        // The page is set before the listener is attached, so this first page never reaches
        // onPageSelected; showPicture is called for it below instead.
        viewPager.setCurrentItem(selectPosition);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPosition = position;
                showPicture();
            }
        });
        // showPicture reads the item at selectPosition, so it is only called once there is at
        // least one picture.
        if (!mitoInfoList.isEmpty()) {
            showPicture();
        }
    }

    /**
     * The collect button of the shown picture, and its bitmap for saving.
     */
    private void showPicture() {
        // Only the value 1 counts as collected here; any other value draws the plain 收藏 button.
        boolean collected = mitoInfoList.get(selectPosition).getHasBeenCollected() == 1;
        pictureCollection.setText(collected ? "已收藏" : "收藏");
        pictureCollection.setTextColor(getResources().getColor(collected ? R.color.red1 : R.color.white));
        pictureCollection.setBackgroundResource(collected ? R.drawable.bg_red_write_5 : R.drawable.bg_red1_3);
        // Cleared first so that a save during the new load cannot write the previous page's
        // picture.
        bitmap = null;
        // Captured so a late result can be matched to the page that asked for it: if the user
        // swipes from page 2 to 3 before page 2's bitmap arrives, its callback sees 2 != 3 and
        // drops it.
        final int position = selectPosition;
        // The saving copy comes from downBigImageUrl, while the pager page itself shows the
        // spliceOrginalImageUrl address.
        Glide.with(this).load(ImageUtil.downBigImageUrl(mitoInfoList.get(position).getPicPath())).asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (position == selectPosition) {
                            bitmap = resource;
                        }
                    }
                });
    }

    class PreviewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mitoInfoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so key and view are
            // compared directly.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.picture_image_preview, container, false);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.preview_image);
            final ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
            Glide.with(PicturePreviewMitoActivity.this)
                    .load(ImageUtil.spliceOrginalImageUrl(mitoInfoList.get(position).getPicPath()))
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                            progress.setVisibility(View.GONE);
                            MyToast.showCustomCenterToast(PicturePreviewMitoActivity.this, "图片加载失败");
                            // Returning false leaves Glide's own failure handling for the
                            // PhotoView in place after the spinner is hidden.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable drawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                            progress.setVisibility(View.GONE);
                            // Returning false lets Glide put the drawable into the PhotoView
                            // itself.
                            return false;
                        }
                    })
                    .into(photoView);
            container.addView(view, 0);
            return view;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_back:
                onBackPressed();
                break;
            // Nothing happens while the bitmap of the shown page is still loading.
            case R.id.preview_download:
                // A failed save shows its own toast.
                if (bitmap != null && PicturePreviewMito2Activity.saveImageToGallery(this, bitmap)) {
                    MyToast.showCustomCenterToast(this, "已保存到相册");
                }
                break;
            case R.id.picture_collection:
                if (mitoInfoList.isEmpty()) {
                    return;
                }
                // Without login the user goes to login instead; a picture not yet collected (0)
                // opens the group picker with its picture id, and any other value only explains
                // that it can be removed in collection management.
                if (!HomeApp.hasLogin) {
                    IntentUtils.redirectToThirdLogin(this, false);
                } else if (mitoInfoList.get(selectPosition).getHasBeenCollected() == 0) {
                    IntentUtils.redirectMitoAddCollection(this, mitoInfoList.get(selectPosition).getTumallPicId());
                } else {
                    MyToast.showCustomCenterToast(this, "已收藏，可在收藏管理中取消");
                }
                break;
        }
    }

    /**
     * What 0: the shown picture was collected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MitoEvent event) {
        if (event.getWhat() == 0 && !mitoInfoList.isEmpty()) {
            // The flag is changed on the list item itself, so swiping away and back keeps the
            // collected button without reloading.
            mitoInfoList.get(selectPosition).setHasBeenCollected(1);
            showPicture();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the event delivery begun in onCreate, so a closed screen gets no more MitoEvents.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
