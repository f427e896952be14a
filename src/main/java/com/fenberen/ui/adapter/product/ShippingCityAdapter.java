/*
 * Lists the cities of a province for choosing a shipping region. On tap it stores the city name in
 * HomeApp.city and posts a FeightEvent with code 0. It then closes this screen along with the
 * province and address picker activities. The province name and id come from setAddressEntity, not
 * from the city rows.
 */
package com.fenberen.ui.adapter.product;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.SuperTextView;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.address.CityEntity;
import com.fenberen.event.FeightEvent;
import com.fenberen.ui.activity.product.ShippingAddressActivity;
import com.fenberen.ui.activity.product.ShippingProvinceActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.greenrobot.eventbus.EventBus;

public class ShippingCityAdapter extends RecyclerArrayAdapter<CityEntity> {
    
    /**
     * Set only by setAddressEntity. If that is never called, the posted entity carries a null
     * province and an id of 0.
     */
    private long provinceId;
    private String province;
    
    public ShippingCityAdapter(Context context) {
        super(context);
    }
    
    public void setAddressEntity(String province, long provinceId) {
        this.province = province;
        this.provinceId = provinceId;
    }
    
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(parent, R.layout.address_city_item);
    }
    
    class CityViewHolder extends BaseViewHolder<CityEntity> {
        SuperTextView textAddressCity = $(R.id.text_address_city);
        
        public CityViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }
        
        @Override
        public void setData(final CityEntity data) {
            super.setData(data);
            textAddressCity.setLeftString(data.getCity());
            
            // 点击之后直接  让用户可以点击  到达配送方法的地方
            // 这里应该广播 出去  然后 关闭界面
            
            textAddressCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     HomeApp.city = data.getCity();
                    // Posts a new entity rather than the row itself. City, city id and area are
                    // copied from the row; province and province id are filled from this adapter's
                    // fields.
                    CityEntity entity = new CityEntity();
                    entity.setCity(data.getCity());
                    entity.setCityId(data.getCityId());
                    entity.setProvince(province);
                    entity.setProvinceId(provinceId);
                    entity.setArea(data.getArea());
                    EventBus.getDefault().post(new FeightEvent(0,entity));
                    ((Activity) getContext()).finish();
                    // Only after this Activity has been finished are the province and address
                    // pickers closed by class through HomeApp.
                    HomeApp.finishSingleActivityByClass(ShippingProvinceActivity.class);
                    HomeApp.finishSingleActivityByClass(ShippingAddressActivity.class);
                }
            });
        }
    }
}
