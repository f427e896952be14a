/*
 * Asks for the owner's phone number and keeps the input grouped as three, four and four digits
 * while typing. On submit it strips the spaces, checks the result and opens
 * AdjustPriceListActivity with it under the key phone. Validation failures show a top toast and
 * reopen the keyboard after a delay, and a double-click guard drops rapid repeated taps.
 */
package com.fenberen.ui.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.ui.base.BaseLoadingActivity;
import com.fenberen.utils.MyToast;

public class AdjustPriceActivity extends BaseLoadingActivity implements View.OnClickListener {

    private TextView tv_adjust_submit;
    private EditText et_adjust_phone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust_price);
        initUI();
    }


    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("业主手机号", true);
        initStateLayout();
        et_adjust_phone = (EditText) findViewById(R.id.et_adjust_phone);
        tv_adjust_submit = (TextView) findViewById(R.id.tv_adjust_submit);
        tv_adjust_submit.setOnClickListener(this);
        et_adjust_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText below fires this listener again. The rebuilt string then equals the
                // input, so the equality check ends that recursion.
                if (s == null || s.length() == 0)
                    return;
                // Reformat the number as "xxx xxxx xxxx"
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    // A space (32) is kept only at indexes 3 and 8, where the grouping puts it,
                    // and other spaces are dropped. When the builder reaches length 4 or 9 and its
                    // last char is not a space, a space is inserted before that char. For example,
                    // typing 1381 becomes 138 1.
                    if (i != 3 && i != 8 && s.charAt(i) == 32) {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            char c = sb.charAt(sb.length() - 1);
                            if (32 != c) {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }

                if (!sb.toString().equals(s.toString())) {
                    // The cursor goes after the edit at start + 1. If a space now sits at `start`,
                    // it moves one forward when nothing was removed (before 0) and one back
                    // otherwise. If not, a one-character removal (before 1) moves it one back.
                    int index = start + 1;
                    // Example: typing a fourth digit after 138 gives start 3 and before 0. sb is
                    // 138 1 and sb.charAt(3) is a space, so index goes from 4 to 5, just after the
                    // new digit.
                    if (start < sb.length() && sb.charAt(start) == 32) {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }

                    et_adjust_phone.setText(sb.toString());
                    // Math.min keeps the cursor inside the new text, since removals can leave
                    // index past its end.
                    et_adjust_phone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (DoubleClickUtil.isFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.tv_adjust_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // The formatter's spaces are removed before the checks. Only the length of 11 is checked,
        // not which characters were typed.
        String phone = et_adjust_phone.getText().toString().replace(" ", "");
        if (phone.isEmpty()) {
            MyToast.showTopToast(AdjustPriceActivity.this, R.id.layout_content, "请填写业主手机号");
            setEditTextSoft();
            return;
        }
        if (phone.length() != 11) {
            MyToast.showTopToast(AdjustPriceActivity.this, R.id.layout_content, "请输入完整的手机号");
            setEditTextSoft();
            return;
        }
        Intent intent = new Intent(this, AdjustPriceListActivity.class);
        Bundle buddle = new Bundle();
        buddle.putString("phone", phone);
        intent.putExtras(buddle);
        startActivity(intent);

    }


    private void setEditTextSoft() {
        // The keyboard request runs 2000 ms later on HomeApp's handler instead of immediately.
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) et_adjust_phone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_adjust_phone, 0);
            }
        }, 2000);
    }

}
