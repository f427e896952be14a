/*
 * Custom layout that shows the delivery address block of an order screen and an optional
 * identity-card row beneath it. The two-argument constructor inflates the layout, looks up the
 * child views and attaches the identity-card click handler. setAddressEntity then fills or empties
 * the address block. setIdCardData decides whether the card row shows and stores the flag and
 * submit data that the click handler reads later. The setters use the child views found in the
 * two-argument constructor, so they expect an instance inflated from XML.
 */
package com.fenberen.ui.widget.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.cart.SubmitData;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.utils.IntentUtils;

/**
 * 默认地址
 */

public class AddressDefaultView extends RelativeLayout {

    private LinearLayout itemDefaultAddress, itemNoDefault, ll_idCard;
    private TextView textNoDefault, textReceiverName, textReceiverPhone, textAddress, tv_cardUpdate, tv_cardContent, tv_cardRight;
    private ImageView imageForward;
    private AddressEntity addressEntity;
    private TextView text_address_group_self;
    private Context context;
    private LinearLayout rl_address;
    /**
     * The identity-card click handler reads this field and submitData when the click happens, so a
     * click passes on whatever setIdCardData stored last. Before any such call they are false and
     * null.
     */
    boolean isDetail;
    SubmitData submitData;

    /**
     * Keeps the context but inflates no layout, so the child view fields stay null.
     */
    public AddressDefaultView(Context context) {
        super(context);
        this.context = context;
    }

    public AddressDefaultView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.address_default_layout, this);
        itemNoDefault = findViewById(R.id.item_no_default);
        textNoDefault = findViewById(R.id.text_no_default);
        itemDefaultAddress = findViewById(R.id.item_default_address);
        rl_address = findViewById(R.id.rl_address);
        textReceiverName = findViewById(R.id.text_receiver_name);
        textReceiverPhone = findViewById(R.id.text_receiver_phone);
        textAddress = findViewById(R.id.text_address);
        text_address_group_self = findViewById(R.id.text_address_group_self);
        imageForward = findViewById(R.id.image_forward);
        ll_idCard = findViewById(R.id.ll_idCard);
        tv_cardContent = findViewById(R.id.tv_cardContent);
        tv_cardUpdate = findViewById(R.id.tv_cardUpdate);
        tv_cardRight = findViewById(R.id.tv_cardRight);

        // The listener reads the fields rather than copies taken here, so later setIdCardData
        // calls change what a click passes to IntentUtils.
        ll_idCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入身份证认证
                IntentUtils.goToIdCard(context, isDetail, submitData);
            }
        });
    }

    public void setAddressEntity(AddressEntity addressEntity) {
        this.addressEntity = addressEntity;

        // Shown on every call, whether or not an address is given, so one of the two inner items
        // is visible afterwards.
        rl_address.setVisibility(VISIBLE);

        // A null entity switches to the no-default prompt; the previous address text stays in the
        // now hidden item.
        if (addressEntity == null) {
            itemNoDefault.setVisibility(VISIBLE);
            itemDefaultAddress.setVisibility(GONE);
            textNoDefault.setText(getResources().getString(R.string.no_default_string));
        } else {
            itemNoDefault.setVisibility(GONE);
            itemDefaultAddress.setVisibility(VISIBLE);
            textReceiverName.setText(addressEntity.getReceiverName());
            textReceiverPhone.setText(addressEntity.getMobilePhone());
            // Parts are joined with no separators, e.g. province P, city C, area A and street S
            // give "PCAS".
            textAddress.setText(addressEntity.getProvince() + addressEntity.getCity() + addressEntity.getArea() + addressEntity.getAddress());
            Log.d("地址", "---getPackageId--->" + addressEntity.getPackageId() + ",--getCompanyInfoList---->" + addressEntity.getCompanyInfoList());
            // The pickup label has three outcomes. Group type 7 with delivery mode 2 shows the
            // write-off store member name. Otherwise a positive package id plus a non-empty
            // company list shows the company name, and anything else hides the label.
            if (addressEntity.getGroupType() == 7 && addressEntity.getDeliveryMode() == 2) {
                //拼团自提单 显示自提点
                text_address_group_self.setText("自提点：" + addressEntity.getWriteOffStoreMemberName());
                text_address_group_self.setVisibility(VISIBLE);
            } else {
                if (addressEntity.getPackageId() > 0 && (addressEntity.getCompanyInfoList() != null && addressEntity.getCompanyInfoList().size() > 0)) {
                    text_address_group_self.setText("自提点：" + addressEntity.getCompanyName());
                    text_address_group_self.setVisibility(VISIBLE);
                } else {
                    text_address_group_self.setVisibility(GONE);
                }
            }
        }
    }


    /**
     * Stores isDetail and submitData before the visibility checks, so the click handler sees them
     * even when the row ends up hidden. A null submitData hides the row.
     */
    public void setIdCardData(boolean isDetail, Context context, SubmitData submitData) {
        this.submitData = submitData;
        this.isDetail = isDetail;
        if (submitData != null) {
            //判断是否为 详情页面  详情页面隐藏修改
            if (isDetail) {
                // Detail mode shows the row only with a non-null, non-empty certificate number, as
                // read-only text such as "name,number" with the edit label hidden.
                if (submitData.getiCertificatetypeNo() != null && !submitData.getiCertificatetypeNo().isEmpty()) {
                    ll_idCard.setVisibility(VISIBLE);
                    tv_cardUpdate.setVisibility(GONE);
                    tv_cardContent.setTextColor(getResources().getColor(R.color.grey600));
                    tv_cardContent.setText(submitData.getiMemberName() + "," + submitData.getiCertificatetypeNo());

                } else {
                    ll_idCard.setVisibility(GONE);
                }
            } else {
                // Outside detail mode the row appears only when showUploadIdentity is 1, whatever
                // certificate number is stored.
                if (submitData.getShowUploadIdentity() == 1) {
                    ll_idCard.setVisibility(VISIBLE);

                    // With isIdentityAll 0 the content text is not set here, so it keeps what the
                    // layout or an earlier call put there, now in grey700.
                    if (submitData.getIsIdentityAll() == 0) {
                        tv_cardUpdate.setVisibility(GONE);
                        tv_cardContent.setTextColor(getResources().getColor(R.color.grey700));

                    } else {
                        // Any other isIdentityAll value fills "name,number" and shows the edit
                        // label, both in grey600.
                        tv_cardContent.setText(submitData.getiMemberName() + "," + submitData.getiCertificatetypeNo());
                        tv_cardContent.setTextColor(getResources().getColor(R.color.grey600));
                        tv_cardUpdate.setTextColor(getResources().getColor(R.color.grey600));
                        tv_cardUpdate.setVisibility(VISIBLE);
                    }

                } else {
                    ll_idCard.setVisibility(GONE);
                }
            }

        } else {
            ll_idCard.setVisibility(GONE);
        }
    }

    /**
     * Changes only the arrow's visibility; no listener or clickable flag is touched.
     */
    public void setEnableClick(boolean isEnable) {
        if (!isEnable) {
            imageForward.setVisibility(GONE);
        } else {
            imageForward.setVisibility(VISIBLE);
        }
    }
}
