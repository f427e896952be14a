/*
 * Shows one entry's text and its record list, both taken from a serializable list passed in the
 * launching intent under "ruBanHome". onCreate builds the views and the adapter first, then
 * initData fills them, so the adapter exists before any data arrives. The copy button reads
 * whatever text the order-id view holds, puts it on the clipboard and shows a centred toast.
 */
package com.fenberen.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.order.RuBanInfo;
import com.fenberen.entity.order.RuBanItem;
import com.fenberen.ui.adapter.order.RuBanHomeAdapter;
import com.fenberen.ui.base.BaseLoadingActivity;
import com.fenberen.utils.ClipBoardUtil;
import com.fenberen.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

public class RuBanHomeActivity extends BaseLoadingActivity {

    private TextView tv_ruban_unit;
    private TextView tv_ruban_orderId;
    private TextView tv_ruban_copy;
    private RecyclerView recycler_ruban_record;
    private RuBanHomeAdapter ruBanHomeAdapter;
    private List<RuBanItem> ruBanlist=new ArrayList<>();
    private List<RuBanInfo> list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruban);
        initView();
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        ruBanlist= (List<RuBanItem>) getIntent().getExtras().getSerializable("ruBanHome");
        Log.d("222","ruBanlist.size==>"+ruBanlist.size());
        // Only the first element is read and any later elements are ignored; an empty list leaves
        // the header text and the record list blank.
        if (ruBanlist.size()>0){
            String text=ruBanlist.get(0).getText();
            tv_ruban_orderId.setText(text);
            list=ruBanlist.get(0).getRubanlist();
            // The adapter is cleared before adding, so it holds exactly this entry's records; an
            // empty nested list leaves the adapter untouched.
            if (list.size()>0) {
                ruBanHomeAdapter.clear();
                ruBanHomeAdapter.addAll(list);
            }
        }
    }

    private void initView() {
        tv_ruban_unit = (TextView) findViewById(R.id.tv_ruban_unit);
        tv_ruban_orderId = (TextView) findViewById(R.id.tv_ruban_orderId);
        tv_ruban_copy = (TextView) findViewById(R.id.tv_ruban_copy);
        recycler_ruban_record = (RecyclerView) findViewById(R.id.recycler_ruban_record);
        // Nested scrolling is turned off for the record list, so its scroll events are not shared
        // with an enclosing scrolling parent.
        recycler_ruban_record.setNestedScrollingEnabled(false);

        initToolBar("鲁班到家",true);
        initStateLayout();
        initRecyclerRecord();

        tv_ruban_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming keeps surrounding whitespace from the view out of the copied text.
                String  orderId=tv_ruban_orderId.getText().toString().trim();
                ClipBoardUtil.copyContent(RuBanHomeActivity.this,orderId);
                MyToast.showCustomCenterToast(RuBanHomeActivity.this,"运单号已复制到粘贴板");
            }
        });
    }

    private void initRecyclerRecord() {
        recycler_ruban_record.setLayoutManager(new LinearLayoutManager(this));
        ruBanHomeAdapter=new RuBanHomeAdapter(this);
        recycler_ruban_record.setAdapter(ruBanHomeAdapter);
    }
}
