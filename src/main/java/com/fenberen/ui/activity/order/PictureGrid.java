package com.fenberen.ui.activity.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.fenberen.app.HomeApp;
import com.fenberen.event.PictureEvent;
import com.fenberen.task.UploadMultiImageTask;
import com.fenberen.ui.adapter.order.GridImageAdapter;
import com.fenberen.ui.widget.picture.LocalMedia;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.PictureUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The picture grid of the order forms (申请退货, 退货申请, 评价), kept in HomeApp.resultPicSelectList as
 * the cart's remark pictures are: picked with the image selector, compressed (PictureEvent 11),
 * then, with an upload token the screen asks its presenter for (tokenRequest), uploaded one task a
 * picture (PictureEvent 1 when all are back). The screen hands its picker result, permission
 * result and token here, and calls release when it closes. Public because EventBus calls onEvent.
 */
public class PictureGrid implements GridImageAdapter.onAddPicClickListener, GridImageAdapter.onDeleteClickListener,
        GridImageAdapter.OnErrorItemClickListener {

    static final int REQUEST_PICK = 1;
    static final int REQUEST_PERMISSION = 110;

    private final Activity activity;
    private final Runnable tokenRequest;
    private final int max;
    private final GridImageAdapter adapter;
    private List<LocalMedia> compressImages = new ArrayList<>();

    PictureGrid(Activity activity, RecyclerView recyclerView, int max, Runnable tokenRequest) {
        this.activity = activity;
        this.max = max;
        this.tokenRequest = tokenRequest;
        HomeApp.resultPicSelectList.clear();
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false));
        adapter = new GridImageAdapter(activity, 1, this);
        adapter.setOnDeleteClickListener(this);
        adapter.setOnErrorItemClickListener(this, 1);
        adapter.setList(HomeApp.resultPicSelectList);
        adapter.setSelectMax(max);
        recyclerView.setAdapter(adapter);
        EventBus.getDefault().register(this);
    }

    /**
     * True when every chosen picture has its server path.
     */
    boolean allUploaded() {
        for (LocalMedia media : HomeApp.resultPicSelectList) {
            if (TextUtils.isEmpty(media.getServerUrl())) {
                return false;
            }
        }
        return true;
    }

    /**
     * The server paths, comma separated ("" without pictures).
     */
    String serverPaths() {
        return PictureUtil.getServerImageUrl(HomeApp.resultPicSelectList);
    }

    @Override
    public void onAddPicClick() {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
            return;
        }
        MultiImageSelector selector = MultiImageSelector.create(activity);
        selector.showCamera(true);
        selector.count(max);
        selector.multi();
        selector.origin(new ArrayList<>(PictureUtil.getStringSelect(HomeApp.resultPicSelectList)));
        selector.start(activity, REQUEST_PICK);
    }

    /**
     * @return true when the request was the picture permission (then handled here)
     */
    boolean onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSION) {
            return false;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onAddPicClick();
        }
        return true;
    }

    /**
     * Takes the selector's result: keeps the pictures still chosen, and compresses the new ones.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<String> selectResult = data.getStringArrayListExtra("select_result");
        if (selectResult == null) {
            return;
        }
        List<String> oldSelect = PictureUtil.getStringSelect(HomeApp.resultPicSelectList);
        List<LocalMedia> compressSelect = PictureUtil.getNewCompressSelect(oldSelect, selectResult);
        List<LocalMedia> resultSelect = PictureUtil.getNewMediaSelect(oldSelect, selectResult, HomeApp.resultPicSelectList);
        HomeApp.resultPicSelectList.clear();
        HomeApp.resultPicSelectList.addAll(resultSelect);
        adapter.notifyDataSetChanged();
        compress(compressSelect);
    }

    private void compress(List<LocalMedia> medias) {
        if (medias.size() > 0) {
            DialogUtils.showHubWaitDialog(activity, "图片上传中...");
            PictureUtil.compressImage(medias, 1, activity);
        }
    }

    /**
     * Uploads the compressed pictures with the token the screen's presenter returned.
     */
    void upload(String token) {
        List<String> paths = PictureUtil.getStringSelect(HomeApp.resultPicSelectList);
        int size = compressImages.size();
        for (int i = 0; i < size; i++) {
            int position = paths.indexOf(compressImages.get(i).getPath());
            new UploadMultiImageTask(activity, compressImages.get(i), position, size, token);
        }
    }

    /**
     * Stops the upload wait, e.g. when no token came.
     */
    void uploadFailed() {
        DialogUtils.hideHubWaitDialog();
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PictureEvent event) {
        switch (event.getWhat()) {
            case 11:
                // 压缩完成: upload once a token is there.
                compressImages = (List<LocalMedia>) event.getObj();
                tokenRequest.run();
                break;
            case 1:
                // 上传完成
                DialogUtils.hideHubWaitDialog();
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onDeleteClick(int p, View view, int type) {
        HomeApp.resultPicSelectList.remove(p);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorItemClick(int p, View view, int type) {
        compress(new ArrayList<>(Arrays.asList(HomeApp.resultPicSelectList.get(p))));
    }

    void release() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        DialogUtils.hideHubWaitDialog();
        HomeApp.resultPicSelectList.clear();
    }
}
