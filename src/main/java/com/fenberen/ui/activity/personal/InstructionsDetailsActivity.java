/*
 * Shows a user manual's pictures one at a time: each tap on the image moves to the next picture,
 * and a tap on the last one leaves the screen. initData reads a serialized UserManualsInfo from
 * the intent extras into the picture list and its size. initUI then loads the first picture, and
 * onClick advances pos to load the following ones. initData has to run before initUI, because
 * initUI reads the list that initData fills.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.personal.UserManualPicsInfo;
import com.fenberen.entity.personal.UserManualsInfo;
import com.fenberen.ui.base.BaseLoadingActivity;
import com.fenberen.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明书详情
 *
 */

public class InstructionsDetailsActivity extends BaseLoadingActivity implements View.OnClickListener{

    private TextView tv_instructions_top,tv_instructions_middle,tv_instructions_bottom;
    private UserManualsInfo userManualsInfo;
    /**
     * pos is the index of the picture on screen; size is cached from the list and is what onClick
     * compares pos against.
     */
    private int pos = 0,size = 0;
    private ImageView iv_instructions_pic;
    private String title = "",picUrl = "";
    /**
     * Starts as an empty list, so without extras initUI loads nothing and the first tap closes the
     * screen.
     */
    List<UserManualPicsInfo> userManualPics=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions_details);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            userManualsInfo= (UserManualsInfo) bundle.getSerializable("UserManualsInfo");
            title =userManualsInfo.getName();
            userManualPics = userManualsInfo.getUserManualPics();
            size=userManualPics.size();
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        iv_instructions_pic = (ImageView) findViewById(R.id.iv_instructions_pic);
        iv_instructions_pic.setOnClickListener(this);
        if (userManualPics.size()>0){
            picUrl = userManualPics.get(0).getManualPic();
            if (!TextUtils.isEmpty(picUrl)) {
                // The first picture goes through loadOriginImage, while the later pictures in
                // onClick go through loadImageWithDefault.
                ImageLoader.loadOriginImage(picUrl,iv_instructions_pic, this);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_instructions_pic:
                Log.d("操作", "---pos--->" + pos);
                // pos is raised before the check. With 3 pictures, the first two taps show indices
                // 1 and 2, and the third tap makes pos 3, which equals size, so the screen closes.
                pos++;
                if (pos<size) {
                    picUrl = userManualPics.get(pos).getManualPic();
                    ImageLoader.loadImageWithDefault(picUrl, iv_instructions_pic,this);
                } else {
                    onBackPressed();
                }
                break;
        }
    }

}
