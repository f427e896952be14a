/*
 * Shows a swipeable full-screen preview of collected pictures, using the list from the
 * "selectList" extra and starting at the index in "position". Each page loads its original-size
 * image with Glide into a zoomable PhotoView. Separately, a bitmap from a second URL is loaded for
 * the selected page only and kept for the download button. The collect button mirrors the selected
 * item's getHasBeenCollected flag. The button is updated when the presenter reports a cancel, or
 * when an EventBus MitoEvent with what 0 reports an add. selectPosition is shared state: the pager
 * listener writes it, and the clicks, callbacks and Glide targets read it.
 */
package com.fenberen.ui.activity.mito;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.mito.CollectionsPageInfo;
import com.fenberen.event.MitoEvent;
import com.fenberen.presenter.mito.MitoCancelCollectionPresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.ui.widget.photoview.PreviewViewPager;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.MitoCancelCollectionView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.senab.photoview.PhotoView;

/**
 * 收藏界面图片预览
 */
public class PicturePreviewMito2Activity extends BaseLoadMvpActivity<MitoCancelCollectionPresenter> implements MitoCancelCollectionView, View.OnClickListener {
    private TextView picture_collection;
    /**
     * Replaced in initData by the list from the intent; its size is the pager's page count.
     */
    private List<CollectionsPageInfo> mitoInfoList = new ArrayList<>();
    private PreviewViewPager viewPager;
    private SimpleFragmentAdapter adapter;
    private LayoutInflater inflater;
    /**
     * Written by onPageSelected and compared by the bitmap targets to drop results for pages that
     * are no longer selected.
     */
    private int selectPosition = 0;//选中图片的位置
    private ImageView left_back;//回退
    private TextView preview_download ;//下载
    final String[] items = {"下载图片"};
    /**
     * A one-element array lets the anonymous Glide targets store the result. It holds the bitmap
     * used by the download button. It is set when a load for the selected page finishes and is
     * cleared on each page change, so it is null until that load completes.
     */
    final Bitmap[] bitmap=new Bitmap[1];
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_mito);
        // The isRegistered check keeps this subscriber from being registered twice; onDestroy
        // undoes it with the matching check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        initUI();
        // Runs after the UI is built, so permission prompts appear over the preview.
        checkNeedPermissions();

    }

    @Override
    protected MitoCancelCollectionPresenter createPresenter() {
        return new MitoCancelCollectionPresenter(this, this);
    }



    private void checkNeedPermissions() {
        /*
         * 缺少相机或存储权限时申请权限
         */
        int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // If any one of the three permissions is missing, all three are requested together with
        // request code 1; for example, storage granted but camera denied still asks for all three.
        if (camera != PackageManager.PERMISSION_GRANTED
                ||ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // Falls back to 0 when no position is given, so a non-empty list always opens on its first
        // item in that case.
        selectPosition = extras.getInt("position", 0);
        // The list must be non-empty and the position in range, because initUI calls
        // get(selectPosition) directly.
        mitoInfoList = (List<CollectionsPageInfo>) extras.getSerializable("selectList");

    }

    @Override
    protected void initUI() {
        inflater = LayoutInflater.from(this);
        picture_collection = (TextView) findViewById(R.id.picture_collection);
        left_back = (ImageView) findViewById(R.id.left_back);
        viewPager = (PreviewViewPager) findViewById(R.id.preview_pager);
        preview_download=(TextView)findViewById(R.id.preview_download);
        left_back.setOnClickListener(this);
        picture_collection.setOnClickListener(this);
        preview_download.setOnClickListener(this);
        // The pager is set up first so the adapter exists before the button styling and bitmap
        // load that follow.
        initViewPageAdapterData();
        // A flag of 1 gets the collected text with red1 text and bg_red_write_5; any other value
        // gets the uncollected text with white text and bg_red1_3.
        if (mitoInfoList.get(selectPosition).getHasBeenCollected() == 1) {
            picture_collection.setText("已收藏");
            picture_collection.setTextColor(getResources().getColor(R.color.red1));
            picture_collection.setBackgroundResource(R.drawable.bg_red_write_5);
        } else {
            picture_collection.setText("收藏");
            picture_collection.setTextColor(getResources().getColor(R.color.white));
            picture_collection.setBackgroundResource(R.drawable.bg_red1_3);
        }
        // The listener is added only after setCurrentItem, so onPageSelected does not run for the
        // first page; this load fills bitmap[0] for it.
        String s = ImageUtil.downBigImageUrl(mitoInfoList.get(selectPosition).getProductPic());
        // If the user swipes before this load finishes, selectPosition no longer equals
        // loadPosition and the bitmap is discarded.
        final int loadPosition = selectPosition;
        Glide.with(this) .load(s) .asBitmap() .into(new SimpleTarget<Bitmap>() { @Override public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            if (loadPosition == selectPosition) {
                bitmap[0] =resource;
            }
        }
        });

    }



    // inner class
    //ViewPager适配器
    public class SimpleFragmentAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mitoInfoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its inflated root view, so the view itself is compared.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is not attached during inflation; it is added to the container explicitly
            // below.
            View view = inflater.inflate(R.layout.picture_image_preview, container, false);
            PhotoView photo_view = (PhotoView) view.findViewById(R.id.preview_image);
            final ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
            progress.setVisibility(View.VISIBLE);
            // With no picture path, the progress bar stays visible and nothing is loaded.
            if (mitoInfoList.get(position).getProductPic() != null) {
                // The page uses the spliceOrginalImageUrl form, while the download bitmap uses
                // downBigImageUrl, so displayed and saved images may come from different URLs.
                String imageUrl = ImageUtil.spliceOrginalImageUrl(mitoInfoList.get(position).getProductPic());
                Glide.with(PicturePreviewMito2Activity.this)
                        .load(imageUrl)
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                                progress.setVisibility(View.GONE);
                                MyToast.showCustomCenterToast(PicturePreviewMito2Activity.this, "图片加载失败");
                                // Returning false lets Glide go on with its normal failure
                                // handling for the target after the toast.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                                progress.setVisibility(View.GONE);
                                // Returning false lets Glide still set the drawable on the
                                // PhotoView; only the spinner is hidden here.
                                return false;
                            }
                        })
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存图片资源
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .into(photo_view);
            }
            container.addView(view, 0);
            return view;
        }
    }

    private void initViewPageAdapterData() {
        adapter = new SimpleFragmentAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(selectPosition);
        // onPageSelected keeps the button style and the download bitmap in step with the visible
        // page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPosition = position;
                if (mitoInfoList.get(selectPosition).getHasBeenCollected() == 1) {
                    picture_collection.setText("已收藏");
                    picture_collection.setTextColor(getResources().getColor(R.color.red1));
                    picture_collection.setBackgroundResource(R.drawable.bg_red_write_5);
                } else {
                    picture_collection.setText("收藏");
                    picture_collection.setTextColor(getResources().getColor(R.color.white));
                    picture_collection.setBackgroundResource(R.drawable.bg_red1_3);
                }
                // Each page change clears bitmap[0] and starts a new bitmap load. A result is kept
                // only if its page is still selected when the load finishes.
                bitmap[0] = null;
                final int loadPosition = selectPosition;
                String s = ImageUtil.downBigImageUrl(mitoInfoList.get(selectPosition).getProductPic());
                Glide.with(PicturePreviewMito2Activity.this) .load(s) .asBitmap() .into(new SimpleTarget<Bitmap>() { @Override public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (loadPosition == selectPosition) {
                        bitmap[0] =resource;
                    }
                }
                });
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_back:
                onBackPressed();
                break;
            case R.id.preview_download:
                // bitmap[0] is null until the selected page's bitmap load completes; tapping
                // earlier only shows the toast and saves nothing.
                if(bitmap[0]!=null){
                    // saveImageToGallery shows its own toast on failure.
                    saveImageToGallery(this,bitmap[0]);
                }else {
                    MyToast.showCustomCenterToast(this,"bitmap为空");
                }
                break;
            case R.id.picture_collection:
                // Without login, either action goes to the third-party login screen.
                if (HomeApp.hasLogin) {
                    // A flag of 0 opens the add-collection screen for the item's target object.
                    // Any other flag cancels the collection for that target and label, behind a
                    // progress dialog that hideLoad later closes.
                    if (mitoInfoList.get(selectPosition).getHasBeenCollected() == 0) {
                        IntentUtils.redirectMitoAddCollection(this, mitoInfoList.get(selectPosition).getTargetObjectId());
                    } else {
                        Long targetObjectId = mitoInfoList.get(selectPosition).getTargetObjectId();
                        Long labelId = mitoInfoList.get(selectPosition).getLabelId();
                        showProgressDialog("正在取消收藏...");
                        mvpPresenter.wapAddCollectionJSON(targetObjectId, labelId);
                    }
                } else {
                    IntentUtils.redirectToThirdLogin(this, false);
                }
                break;
        }
    }

    /**
     * 取消收藏成功
     *
     * @param msg
     */
    @Override
    public void cancelCollectionSucceed(String msg) {
        MyToast.showCustomCenterToast(this, msg);
        // Only the selected item is cleared to 0; the loop visits the other indices but changes
        // nothing there.
        for (int i = 0; i < mitoInfoList.size(); i++) {
            if (i == selectPosition)
                mitoInfoList.get(i).setHasBeenCollected(0);
        }
        // Because the flag was just set to 0, this takes the uncollected branch.
        if (mitoInfoList.get(selectPosition).getHasBeenCollected() == 1) {
            picture_collection.setText("已收藏");
            picture_collection.setTextColor(getResources().getColor(R.color.red1));
            picture_collection.setBackgroundResource(R.drawable.bg_red_write_5);
        } else {
            picture_collection.setText("收藏");
            picture_collection.setTextColor(getResources().getColor(R.color.white));
            picture_collection.setBackgroundResource(R.drawable.bg_red1_3);
        }

    }

    /**
     * Delivered on the main thread so it can update views. Events with any what value other than 0
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MitoEvent event) {
        if (event.getWhat() == 0) {
            // Marks the selected item as collected (1), then restyles the button with the same
            // rule used elsewhere.
            for (int i = 0; i < mitoInfoList.size(); i++) {
                if (i == selectPosition)
                    mitoInfoList.get(i).setHasBeenCollected(1);
            }
            if (mitoInfoList.get(selectPosition).getHasBeenCollected() == 1) {
                picture_collection.setText("已收藏");
                picture_collection.setTextColor(getResources().getColor(R.color.red1));
                picture_collection.setBackgroundResource(R.drawable.bg_red_write_5);
            } else {
                picture_collection.setText("收藏");
                picture_collection.setTextColor(getResources().getColor(R.color.white));
                picture_collection.setBackgroundResource(R.drawable.bg_red1_3);
            }

        }
    }

    @Override
    public void showLayoutError(int errorType) {
        commFailResult(errorType);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
    //将图片保存到相册目录并通知媒体扫描
    public static boolean saveImageToGallery(Context context,Bitmap resource) {
        // The folder is created one level deep under the external storage root; the file write
        // below fails if it could not be created.
        File file = new File(Environment.getExternalStorageDirectory(), "Searchs");
        if (! file.exists()) {
            file.mkdir();
        }
        // The name comes from the current millisecond clock, so a value of 1500 gives
        // "HGG_1500.jpg"; two saves in the same millisecond use the same name.
        String fileName="HGG_"+System.currentTimeMillis()+".jpg";
        File file1= new File(file, fileName);
        try {
            FileOutputStream out = new FileOutputStream(file1);
            try {
                // Quality 100 is the JPEG maximum; the finally block closes the stream even if
                // compress or flush throws.
                resource.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (Exception e) {
            Log.e("111", e.getMessage());
            e.printStackTrace();
            MyToast.showCustomCenterToast(context, "图片保存失败");
            return false;
        }
        // The media scanner broadcast is sent only after the write above succeeded.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file1);
        intent.setData(uri);
        context.sendBroadcast(intent);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the destroyed activity no longer receives
        // MitoEvent.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLoad() {

    }
}
