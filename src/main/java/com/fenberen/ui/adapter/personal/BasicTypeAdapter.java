/*
 * Lists type options for a personal-info field. Tapping one copies its id and name into a holder
 * entity and reports the choice through IntentUtils, together with the type string given at
 * construction. It then closes the hosting Activity.
 */
package com.fenberen.ui.adapter.personal;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.personal.BasicTypeEntity;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 个人信息
 *
 */
public class BasicTypeAdapter extends RecyclerArrayAdapter<BasicTypeEntity> {
    /**
     * Empty unless the two-argument constructor sets it. It is passed unchanged with every choice.
     */
    private String type = "";
    /**
     * Starts as a fresh entity so a tap works even when setBasicTypeEntity is never called. The
     * same object is reused and overwritten by each tap.
     */
    BasicTypeEntity basicTypeEntity = new BasicTypeEntity();

    public BasicTypeAdapter(Context context) {
        super(context);
    }

    public BasicTypeAdapter(Context context, String mType) {
        super(context);
        this.type = mType;
    }

    public void setBasicTypeEntity(BasicTypeEntity basicTypeEntity) {
        this.basicTypeEntity = basicTypeEntity;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeViewHolder(parent, R.layout.item_basic_type);
    }

    class TypeViewHolder extends BaseViewHolder<BasicTypeEntity> {
        TextView tv_basic_type;

        public TypeViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            tv_basic_type = $(R.id.tv_basic_type);
        }

        @Override
        public void setData(final BasicTypeEntity data) {
            super.setData(data);
            tv_basic_type.setText(data.getTypeName());
            tv_basic_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copying into the holder rather than sending the row item leaves the list's
                    // own entries unchanged.
                    basicTypeEntity.setTypeId(data.getTypeId());
                    basicTypeEntity.setTypeName(data.getTypeName());
                    IntentUtils.notifyChooseType(type, basicTypeEntity);
                    ((Activity) getContext()).finish();
                }
            });
        }
    }
}
