/*
 * Shows a web page given by URL in the intent extras and lets the page upload an image taken with
 * the camera or picked from the gallery. onCreate reads the extras in initData before initUI
 * configures the WebView and loads the URL. For an upload, the chrome client calls
 * openFileChooserCallBack or lollipopFileCallBack, which store the page's callback in a field and
 * open a camera-or-gallery dialog. onActivityResult then answers that callback with the image Uri,
 * or with null on cancel, and clears the field so a later request is accepted.
 */
package com.fenberen.ui.activity.other;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bdhome.bdsdk.utils.CompatUtils;
import com.bdhome.bdsdk.utils.FileUtils;
import com.bdhome.bdsdk.webview.MyWebChromeClient;
import com.bdhome.bdsdk.webview.MyWebViewClient;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.ui.base.SwipeBackActivity;
import com.socks.library.KLog;

import java.io.File;

/**
 * 嵌入Web页面
 */

public class WebViewActivity extends SwipeBackActivity implements View.OnClickListener,MyWebChromeClient.OpenFileChooserCallBack,MyWebChromeClient.LollipopFileCallBack {
    private WebView webView;
    private RelativeLayout layoutWeb;
    private RelativeLayout layoutWebBottom;

    public MyWebViewClient myWebViewClient;
    private MyWebChromeClient myWebChromeClient;

    /**
     * Visible only when fromType is 1 or 2, with its text set by setLayoutWebViewBottom.
     */
    private RoundTextView buttonFunction;              //功能按钮，申请总包和快速采购用

    private boolean withTitle= false;               //有则有标题

    //跳转链接
    private String loadUrl;
    //HeadTitle
    private String title;

	/**
	 * Selects the bottom-bar variant: 1 and 2 show the function button, and 3 hides the bar. 3 is
	 * also the value used when the extra is missing.
	 */
	private int fromType;



    //-----------------------------------------文件上传--------------------------------------------
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_CHOOSE = 2;

    /**
     * Pending callback of the single-Uri chooser. While it is non-null a request is waiting for
     * its answer, and it is reset to null once answered.
     */
    ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback of the Uri-array chooser, kept under the same rule as mUploadMessage.
     */
    ValueCallback<Uri[]> mUploadMessagesAboveL;
    /**
     * The file Uri handed to the camera as its output target. Both result paths return it for
     * REQUEST_CAMERA, because the photo is written to that file.
     */
    private Uri cameraUri;
    //------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_searchs);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Missing keys fall back to an empty URL and title, no title offset and fromType 3.
        loadUrl = bundle.getString("loadUrl","");
        title = bundle.getString("title","");
        withTitle = bundle.getBoolean("withTitle",false);
        fromType = bundle.getInt("fromType",3);

        KLog.e("加载地址："+"-------"+loadUrl);
    }

    @Override
    protected void initUI() {
        layoutWeb = (RelativeLayout) findViewById(R.id.layout_web);
        webView = (WebView) findViewById(R.id.webView);
        layoutWebBottom = (RelativeLayout) findViewById(R.id.layout_web_bottom);
        buttonFunction = (RoundTextView) findViewById(R.id.button_function);

        //topbarInit
        initToolBar(title,true);

        //根据有无标题调整web距离
        setWebViewPosition();
        //加载网页
        setWebView();


        //网页下方按钮布局设置
        setLayoutWebViewBottom();

        // The URL is loaded only after setWebView has installed the clients and settings, so the
        // first page already uses them.
        webView.loadUrl(loadUrl);

        buttonFunction.setOnClickListener(this);
    }

    /**
     * 根据是否有标题调整WebView的位置
     */
    private void setWebViewPosition() {
        // With a title, the web area's top padding shrinks by 10dp for a title containing 隐私协议 and
        // by 40dp for any other title. A top padding of 56dp, for example, would become 46dp or
        // 16dp. Without a title the layout's padding is kept.
        if(withTitle){
            if(title.contains("隐私协议")){
                layoutWeb.setPadding(layoutWeb.getPaddingLeft(), layoutWeb.getPaddingTop() - CompatUtils.dip2px(this, 10), layoutWeb.getPaddingRight(), layoutWeb.getPaddingBottom());
            }else {
                layoutWeb.setPadding(layoutWeb.getPaddingLeft(), layoutWeb.getPaddingTop() - CompatUtils.dip2px(this, 40), layoutWeb.getPaddingRight(), layoutWeb.getPaddingBottom());
            }
        }
    }

    private void setWebView() {
        // This activity is passed for both arguments, since it implements both file-chooser
        // callback interfaces declared by the client.
        myWebChromeClient = new MyWebChromeClient(this,this);
        myWebViewClient = new MyWebViewClient(this);
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(true);

        // Geolocation data is kept in the app-private "database" directory, which getDir creates
        // if it is absent.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(dir);
        settings.setDomStorageEnabled(true);

        webView.setWebViewClient(myWebViewClient);
        webView.setWebChromeClient(myWebChromeClient);
        // Returning true marks the long press as consumed, so the WebView's own long-press
        // handling does not run.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 长按失效
                return true;
            }
        });

        // Images load automatically on KitKat and later. On older versions automatic image loading
        // is turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not handled in the app: the URL goes to any app that can view it.
                // With no such app, the link is only logged.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    KLog.e("no app can view: " + url);
                }
            }
        });
    }

    /**
     * 是否出现WebView下方布局
     * 按照服务类型判断
     */
    private void setLayoutWebViewBottom() {
        // Values other than 1, 2 and 3 leave the bar's visibility as the layout defines it.
        switch (fromType){
            case 1:     //申请总包WebView
                layoutWebBottom.setVisibility(View.VISIBLE);
                buttonFunction.setText("申请设计总包服务");
                break;
            case 2:     //快速采购WebView
                layoutWebBottom.setVisibility(View.VISIBLE);
                buttonFunction.setText("申请采购顾问服务");
                break;
            case 3:     //普通用法
                layoutWebBottom.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId == R.id.button_function){
            switch (fromType){
                case 1://申请设计总包服务
                    break;
                case 2://申请快速采购顾问服务
                    break;
            }
        }
    }

    /**
     * 文件上传回调
     * @param uploadMsg
     * @param acceptType
     */
    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg,
                                        String acceptType) {


        // A second request that arrives while one is pending returns without answering uploadMsg,
        // and the earlier request keeps waiting.
        if(mUploadMessage!=null){
            return;
        }
        mUploadMessage = uploadMsg;
        selectImage();
    }
    /**
     * 文件上传回调
     * @param uploadMsg
     */
    @Override
    public void lollipopFileCallBack(ValueCallback<Uri[]> uploadMsg) {


        // A request that arrives while one is pending does not open the dialog. The new
        // callback receives null instead.
        if (mUploadMessagesAboveL != null) {
            uploadMsg.onReceiveValue(null);
        } else {
            mUploadMessagesAboveL = uploadMsg;
            selectImage();
        }

    }


    private void selectImage(){
        // Without usable storage no dialog is shown. The cancel listener answers any pending
        // callback with null, so the page is not left waiting.
        if (!FileUtils.checkSDCard(this)) {
            new ReOnCancelListener().onCancel(null);
            return;
        }
        String[] selectPicTypeStr = {
                "拍照","图库"};
        // Cancelling the dialog answers the pending callback with null. Choosing item 0 (camera)
        // or item 1 (gallery) leaves it pending until onActivityResult.
        new AlertDialog.Builder(this)
                .setOnCancelListener(new ReOnCancelListener())
                .setItems(selectPicTypeStr, new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            // 相机拍摄
                            case 0:
                                openCamera();
                                break;
                            // 手机相册
                            case 1:
                                chosePicture();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }
    private void chosePicture() {
        // The pick returns to onActivityResult under REQUEST_CHOOSE. The chooser wrapper lets the
        // user select which app supplies the image.
        Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        innerIntent.setType("image/*");
        Intent wrapperIntent = Intent.createChooser(innerIntent, null);
        this.startActivityForResult(wrapperIntent, REQUEST_CHOOSE);
    }

    /**
     * Used only on the single-Uri path. The picked Uri is accepted only if its path ends in .png,
     * .PNG, .jpg or .JPG. A path ending in .jpeg, for example, shows the toast and returns null,
     * and a null intent returns null with no toast.
     */
    private Uri afterChosePic(Intent data) {
        if(data!=null){
            if(   data.getData().getPath() !=null && (data.getData().getPath().endsWith(".png") || data.getData().getPath().endsWith(".PNG")|| data.getData().getPath().endsWith(".jpg") || data.getData().getPath().endsWith(".JPG"))){
                return data.getData();
            }else{
                Toast.makeText(this, "上传的图片仅支持png或jpg格式", Toast.LENGTH_SHORT).show();
            }
        }

        return null;

    }

    private void openCamera(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Each shot gets a new file under Dialyfarm/Images on external storage, named by the
        // current time in milliseconds. Missing parent folders are created so the camera can write
        // there.
        String picPath = Environment.getExternalStorageDirectory().getPath() +
                "/Dialyfarm/Images/" + System.currentTimeMillis() + ".jpg";
        File picFile = new File(picPath);
        if (!picFile.exists()) {
            picFile.getParentFile().mkdirs();
        } else if (picFile.exists()) {
            picFile.delete();
        }
        // Stored in a field so the result paths can return it after the camera finishes.
        cameraUri = Uri.fromFile(picFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    //dialog取消时的响应
    private class ReOnCancelListener implements DialogInterface.OnCancelListener{

        @Override
        public void onCancel(DialogInterface dialog) {
            // Answers and clears both pending callbacks with null. It is also called directly with
            // a null dialog, which it never reads.
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            if (mUploadMessagesAboveL != null) {
                mUploadMessagesAboveL.onReceiveValue(null);
                mUploadMessagesAboveL = null;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK results are passed on to the callbacks. Any other result answers both
        // with null.
        if (resultCode != Activity.RESULT_OK) {
            new ReOnCancelListener().onCancel(null);
            return;

        }else {
            // The array callback is answered first. Execution then continues to the single-Uri
            // path below, which returns early when mUploadMessage is null.
            if(mUploadMessagesAboveL!=null){
                onActivityResultAboveL(requestCode, resultCode, intent);
            }
        }

        Uri result = null;
        if (mUploadMessage == null)
            return;
        // For REQUEST_CAMERA the answer is the file Uri set in openCamera, and for REQUEST_CHOOSE
        // it is the gallery Uri filtered by afterChosePic. Any other request code answers null.
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                result = cameraUri;
            }
        }

        if (requestCode == REQUEST_CHOOSE) {
            if (resultCode == Activity.RESULT_OK) {
                result = afterChosePic(intent);
            }
        }


        // Clearing the field after answering lets openFileChooserCallBack accept the next request.
        mUploadMessage.onReceiveValue(result);
        mUploadMessage = null;
        super.onActivityResult(requestCode, resultCode, intent);
    }



    private void onActivityResultAboveL(int requestCode, int resultCode,
                                        Intent intent) {
        // Stays null for other request codes or a missing data string. The page then receives
        // null.
        Uri[] results = null;
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                results = new Uri[]{cameraUri};
            }
        }
        if (requestCode == REQUEST_CHOOSE ) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                // The gallery result is taken from the intent's data string, not from
                // afterChosePic, so no extension check applies on this path.
                String dataString = intent.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }

        mUploadMessagesAboveL.onReceiveValue(results);
        mUploadMessagesAboveL = null;
    }

    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        // Back first steps through the WebView history. Only when there is no history does the key
        // act as usual.
        if (key == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(key, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is detached from its parent before destroy(), so the destroyed view does
            // not stay in the layout.
            layoutWeb.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }


}
