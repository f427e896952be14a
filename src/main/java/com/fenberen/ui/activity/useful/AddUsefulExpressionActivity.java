/*
 * Lets the user type one stock phrase and save it, either as a new entry or as an edit of the
 * phrase passed in through the intent. initData reads the extras before initUI runs, because
 * initUI uses contentStr to prefill the field and the counter. Whether contentStr is null decides
 * between insert and update, both for the "完成" text button and for the keyboard's Done action. The
 * add and update success callbacks close the screen, and the loading and layout callbacks do
 * nothing here.
 */
package com.fenberen.ui.activity.useful;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.presenter.useful.UsefulExpressionsPresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.MyToast;
import com.fenberen.view.UserfuExpressionsView;

public class AddUsefulExpressionActivity extends BaseLoadMvpActivity<UsefulExpressionsPresenter> implements UserfuExpressionsView {

    private Context context;
    private EditText et_useful_expressions;
    private TextView tv_delete;
    /**
     * Null means add mode. A non-null value holds the text being edited and means edit mode.
     * initData sets it; initUI and both save paths read it.
     */
    private String contentStr=null;
    /**
     * Read from the extras with a default of 0 when the key is absent, and passed unchanged to
     * both insert and update.
     */
    private long creatorId;
    private TextView tv_useful_strNum;
    @Override
    protected UsefulExpressionsPresenter createPresenter() {
        return new UsefulExpressionsPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usefulexpressions_add);
        context=this;
        // The order matters: initUI reads contentStr set by initData, and setEditSearchContent
        // uses the EditText that initUI looks up.
        initData();
        initUI();
        setEditSearchContent();
    }

    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry extras, because the bundle is used directly.
        Bundle bundle= getIntent().getExtras();
        // A missing "str" key gives null and so add mode. Any string present, even an empty one,
        // selects edit mode.
        if (bundle.getString("str")==null){
            contentStr=null;
            initToolBar("添加常用语",true);
        }else{
            contentStr = bundle.getString("str");
            initToolBar("编辑常用语",true);
        }
        creatorId=bundle.getLong("creatorId",0);

        Log.d("常用语","---添加常用语-creatorId--->"+creatorId);
    }

    @Override
    protected void initUI() {
        super.initUI();
        et_useful_expressions= (EditText) findViewById(R.id.et_useful_expressions);
        tv_useful_strNum= (TextView) findViewById(R.id.tv_useful_strNum);
        tv_delete= (TextView) findViewById(R.id.tv_delete);
        tv_delete.setText("完成");
        tv_delete.setVisibility(View.VISIBLE);
        if (contentStr!=null){
            et_useful_expressions.setText(contentStr);
            // The text watcher is attached further down, so this setText does not trigger it and
            // the counter must be set here. For example, "hello" shows 5.
            tv_useful_strNum.setText(String.valueOf(contentStr.length()));
        }
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every space is removed, not only the leading and trailing ones, so "a b " is
                // saved as "ab", and input made only of spaces counts as empty.
                String content = et_useful_expressions.getText().toString().replace(" ", "");
                if (content.isEmpty()) {
                    MyToast.showCustomCenterToast(context,"请输入常用语");
                } else {
                    // Insert and update receive the same two arguments, the stripped content and
                    // creatorId; only contentStr picks which one runs.
                    if (contentStr==null){
                        showProgressDialog("正在添加...");
                        mvpPresenter.insertUsefulExpression(content,creatorId);
                    }else {
                        showProgressDialog("正在编辑...");
                        mvpPresenter.UpdateUsefulExpression(content,creatorId);
                    }
                }
            }
        });
        et_useful_expressions.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_useful_strNum.setText(String.valueOf(s.length()));
                // This only shows a toast and does not cut the text. It fires again on each change
                // while the length stays at 200 or more.
                if (s.length() >= 200) {
                    MyToast.showCustomCenterToast(AddUsefulExpressionActivity.this,"已达上限了！");
                }
            }
        });
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutError(int error) {

    }

    @Override
    public void addUsefulExpressionSuccessed() {
        // Closing here returns to the list screen, which reloads in its onResume.
        finish();
    }

    @Override
    public void updateUsefulExpressionSuccessed() {
        finish();
    }

    @Override
    public void deleteUsefulExpressionSuccessed() {

    }

    private void setEditSearchContent(){
        et_useful_expressions.setFocusable(true);
        et_useful_expressions.setFocusableInTouchMode(true);
        et_useful_expressions.requestFocus();
        et_useful_expressions.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's Done action is handled here. It uses the same empty check as
                // the button, then calls insert or update in the same way.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String content = et_useful_expressions.getText().toString().replace(" ", "");
                    if (content.isEmpty()) {
                        MyToast.showCustomCenterToast(context,"请输入常用语");
                    } else if (contentStr==null) {
                        showProgressDialog("正在添加...");
                        mvpPresenter.insertUsefulExpression(content,creatorId);
                    } else {
                        showProgressDialog("正在编辑...");
                        mvpPresenter.UpdateUsefulExpression(content,creatorId);
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default handling of
                // the action still runs.
                return false;
            }
        });
    }
}
