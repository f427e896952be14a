/*
 * Full-screen swipeable image viewer, opened with either a list of LocalMedia or a single image
 * URL in the intent extras. SimpleFragmentAdapter builds each page and loads its image twice with
 * Glide: once into a zoomable PhotoView with a progress spinner, and once as a Bitmap kept in
 * pageBitmaps under the page position. The download button saves the bitmap of the page currently
 * shown to external storage and asks the media scanner to index it. The title shows
 * "current/total", and tapping the image or the back button closes the screen.
 */
package com.fenberen.ui.activity.other;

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
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.fenberen.ui.base.BaseActivity;
import com.fenberen.ui.widget.photoview.PreviewViewPager;
import com.fenberen.ui.widget.picture.LocalMedia;
import com.fenberen.utils.MyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 用途: 大图预览页面
 */
public class PicturePreviewActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_title;
    private PreviewViewPager viewPager;
    private ImageButton left_back;
    private TextView preview_download;
    private SimpleFragmentAdapter adapter;
    private List<LocalMedia> images = new ArrayList<>();
    private boolean isSingle; // 是否只是预览图片
    private int position = 0;
    private String imgUrl;
    private LayoutInflater inflater;
    final String[] items = new String[]{"下载图片"};
    /**
     * One slot shared by all pages. It holds the bitmap from the most recently finished second
     * Glide load; the download button saves the bitmap kept for the current page instead.
     */
    final Bitmap[] bitmap = new Bitmap[1];
    /**
     * Bitmaps keyed by page position. An entry is added when a page's bitmap load finishes and
     * removed when the pager destroys that page, so only pages the pager still holds can be saved.
     */
    private final SparseArray<Bitmap> pageBitmaps = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_preview);
        initData();
        initUI();
        checkNeedPermissions();
    }


    private void checkNeedPermissions() {
        // If any of the three permissions is missing, all three are requested together with
        // request code 1. onCreate does not wait for the answer.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED
                ||ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA ,Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }

    @Override
    protected void initData() {
        // Extras must be present, because getExtras() is dereferenced directly.
        Bundle extras = getIntent().getExtras();
        //这里做下说明，提示：当单独需要预览图片时则传入 isSingle=true，无需传则数据则反
        isSingle = extras.getBoolean("isSingle", false);//是否是单张图预览
        imgUrl = extras.getString("imgUrl");//单独图片的URL
        position = extras.getInt("position", 0);//打开当前选中位置
        images = (List<LocalMedia>) extras.getSerializable("LocalMediaData");
        // A non-empty imgUrl takes precedence: the LocalMediaData list is replaced by a one-item
        // list holding that URL. One of the two must be supplied, since the adapter reads
        // images.size().
        if (!TextUtils.isEmpty(imgUrl)) {
            LocalMedia media = new LocalMedia();
            media.setPath(imgUrl);
            images = new ArrayList<>();
            images.add(media);
        }
    }


    @Override
    protected void initUI() {
        inflater = LayoutInflater.from(this);
        tv_title = (TextView) findViewById(R.id.picture_title);
        left_back = (ImageButton) findViewById(R.id.left_back);
        viewPager = (PreviewViewPager) findViewById(R.id.preview_pager);
        preview_download = (TextView) findViewById(R.id.preview_download);
        left_back.setOnClickListener(this);

        initViewPageAdapterData();
        // isSingle only hides the title and the back button; the pages are built the same way in
        // both cases.
        if (isSingle) {
            tv_title.setVisibility(View.GONE);
            left_back.setVisibility(View.GONE);
        }
    }

    private void initViewPageAdapterData() {
        // position + 1 is added as integers before the string is joined, so position 2 of 5 images
        // shows "3/5".
        tv_title.setText(position + 1 + "/" + images.size());
        adapter = new SimpleFragmentAdapter();
        viewPager.setAdapter(adapter);
        // Opens on the page given by the position extra.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int pos) {
                // Keeps the counter in step with swipes, using the same 1-based form as above.
                tv_title.setText(pos + 1 + "/" + images.size());
            }

        });
    }


    @Override
    public void onClick(View v) {
        // Only the back button registers this listener, so any click that reaches it leaves the
        // screen.
        onBackPressed();
    }


    /**
     * 保存图片到本地
     * @param context
     * @param bmp
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Searchs");
        // Creates the folder under the external storage root; mkdir creates only this one level.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // A millisecond timestamp keeps file names distinct for saves made at different moments.
        String fileName = "HGG_" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Writes a JPEG at quality 100. If this fails, the error is logged and the method
            // still sends the scan broadcast.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            Log.e("111", e.getMessage());
            e.printStackTrace();
        } finally {
            // Closes the stream whether or not the write succeeded.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan broadcast carries the file's URI so the gallery picks up the new image.
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    public class SimpleFragmentAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count follows the images list set in initData.
            return images.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the page's bitmap here limits pageBitmaps to pages the pager still keeps
            // alive.
            container.removeView((View) object);
            pageBitmaps.remove(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View contentView = inflater.inflate(R.layout.picture_image_preview, container, false);
            final PhotoView imageView = (PhotoView) contentView.findViewById(R.id.preview_image);
            final ProgressBar progressBar = (ProgressBar) contentView.findViewById(R.id.progress);
            progressBar.setVisibility(View.VISIBLE);
            LocalMedia media = images.get(position);
            Log.d("PreviewTag", "media.getPath()====>" + media.getPath());
            if (media != null) {
                // Display load: the memory cache is skipped, the full-size image is disk-cached
                // and original dimensions are kept for zooming. The listener hides the spinner on
                // success or failure and returns false, so Glide still finishes the request on the
                // view as usual.
                Glide.with(PicturePreviewActivity.this)
                        .load(media.getPath())
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                MyToast.showCustomCenterToast(PicturePreviewActivity.this, "图片加载失败");
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .into(imageView);
                // Separate Bitmap load used for saving. Because position is a final parameter,
                // each result is stored under its own page even if it finishes after the user has
                // swiped away.
                Glide.with(PicturePreviewActivity.this).load(media.getPath()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        bitmap[0] = resource;
                        pageBitmaps.put(position, resource);
                    }
                });
                imageView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float v, float v1) {
                        onBackPressed();
                    }
                });

                // Each new page sets this listener again, but it looks up the current item at
                // click time, so it always saves the visible page. If that page's bitmap has not
                // arrived yet, a toast is shown instead.
                preview_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bitmap current = pageBitmaps.get(viewPager.getCurrentItem());
                        if (current != null) {
                            saveImageToGallery(PicturePreviewActivity.this, current);
                        } else {
                            MyToast.showCustomCenterToast(PicturePreviewActivity.this, "bitmap为空");
                        }
                    }
                });
            }
            (container).addView(contentView, 0);
            // The page view itself is the key object, and isViewFromObject matches it by identity.
            return contentView;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }
}
