/*
 * Lists business circles in sections for SelectBusinessActivity. Each BusinessItem is one section,
 * with its text as the header and the BusinessMapInfo entries of its business list as rows. The
 * row whose circle id equals followingCircleId is drawn highlighted and every other row grey.
 * Tapping a row sends a new BusinessMapInfo holding only that circle's name and id to the
 * activity. Section and row counts are read from the stored list on each call, so they follow that
 * list and not a copy of it.
 */
package com.fenberen.ui.adapter.newHome2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.R;
import com.fenberen.entity.newHome2.BusinessItem;
import com.fenberen.entity.newHome2.BusinessMapInfo;
import com.fenberen.ui.activity.home2.SelectBusinessActivity;
import com.fenberen.ui.adapter.member.CityItemViewHolder;
import com.fenberen.ui.adapter.member.CityTitleViewHolder;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

public class BusinessItemAdapter extends SectionedRecyclerViewAdapter<CityTitleViewHolder, CityItemViewHolder, CityTitleViewHolder> {
  private List<BusinessItem> businessItems;
  private Context mContext;
  private SelectBusinessActivity activity;
  /**
   * Circle id to show as selected. A value that matches no row leaves every row grey.
   */
  private long followingCircleId;

  public BusinessItemAdapter(List<BusinessItem> businessItems, Context mContext, SelectBusinessActivity activity ,long followingCircleId) {
    this.businessItems = businessItems;
    this.mContext = mContext;
    this.activity=activity;
    this.followingCircleId=followingCircleId;
  }

  /**
   * One section per BusinessItem, so an empty list gives no sections and no rows.
   */
  @Override protected int getSectionCount() {
    return businessItems.size();
  }

  /**
   * Row count for a section is the size of that BusinessItem's business list at the moment of the
   * call.
   */
  @Override protected int getItemCountForSection(int section) {
    return  businessItems.get(section).getBusinessList().size();
  }

  /**
   * No section has a footer, and the footer factory and footer binder below do nothing to match.
   */
  @Override protected boolean hasFooterInSection(int section) {
    return false;
  }

  /**
   * Inflates with mContext, not with the parent view's context.
   */
  protected LayoutInflater getLayoutInflater() {
    return LayoutInflater.from(mContext);
  }

  /**
   * Headers reuse the city title layout and its holder, and the header text is set through render.
   */
  @Override protected CityTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
    View view = getLayoutInflater().inflate(
        R.layout.city_title_item, parent, false);
    return new CityTitleViewHolder(view);
  }

  @Override protected CityTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {

      return null;
  }

  @Override protected CityItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
    View view = getLayoutInflater().inflate(R.layout.item_city, parent, false);
    return new CityItemViewHolder(view);
  }

  @Override protected void onBindSectionHeaderViewHolder(CityTitleViewHolder holder, int section) {
    holder.render(businessItems.get(section).getText());
  }

  @Override protected void onBindSectionFooterViewHolder(CityTitleViewHolder holder, int section) {

  }

  /**
   * section picks the BusinessItem and position indexes its business list, both counted from zero
   * within that section.
   */
  @Override protected void onBindItemViewHolder(CityItemViewHolder holder, int section, int position) {
    final BusinessMapInfo businessMapInfo=businessItems.get(section).getBusinessList().get(position);
    holder.cityNameText.setText(businessMapInfo.getBusinessCircle());
    // Both branches set the background and the text colour, so a recycled row never keeps another
    // row's highlight.
    if (businessMapInfo.getBusinessCircleId()==followingCircleId){
      holder.ll_item_city.setBackgroundResource(R.drawable.bg_red1_5);
      holder.cityNameText.setTextColor(mContext.getResources().getColor(R.color.white));
    }else {
      holder.ll_item_city.setBackgroundResource(R.drawable.bg_grey_100);
      holder.cityNameText.setTextColor(mContext.getResources().getColor(R.color.grey600));
    }
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Only the circle name and id are copied into the new object, so any other field of the
        // row's BusinessMapInfo does not reach UpdateBusiness.
        BusinessMapInfo map=new BusinessMapInfo();
        map.setBusinessCircle(businessMapInfo.getBusinessCircle());
        map.setBusinessCircleId(businessMapInfo.getBusinessCircleId());
        activity.UpdateBusiness(map);
      }
    });
  }
}
