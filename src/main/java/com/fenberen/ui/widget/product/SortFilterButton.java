/*
 * Header tab that shows a label and a sort-direction arrow, and remembers the sort state last
 * applied to it. The constructor inflates tab_sort_filter into itself, binds its child views
 * through ButterKnife, and reads the label and the isPrice/isHotSale flags from XML attributes.
 * Callers set the state with setSortState or resetSort and read it back with getSortState.
 */
package com.fenberen.ui.widget.product;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenberen.R;

/**
 * 带排序和筛选标记的项
 */
public class SortFilterButton extends LinearLayout {


    /**
     * Sort codes accepted by setSortState; 3 and 4 have no case and fall into the default reset.
     */
    public static final Integer  SORT_DEFAULT = 0;
    public static final Integer SORT_UP = 1;
    public static final Integer SORT_DOWN = 2;
    public static final Integer HOT_UP = 5;
    public static final Integer HOT_DOWN = 6;

    @BindView(R.id.text_sort_state)
    TextView textSortState;
    @BindView(R.id.image_sort_state)
    ImageView imageSortState;
    @BindView(R.id.layout_price)
    LinearLayout layoutPrice;

    /**
     * Moves off the default only when the tab is flagged as price or hot-sale.
     */
    private int sortState = SORT_DEFAULT;

    private boolean isPrice = false;
    private boolean isHotSale = false;

    public SortFilterButton(Context context) {
        this(context,null);
    }

    public SortFilterButton(Context context,AttributeSet attrs) {
        this(context,attrs,0);
    }

    public SortFilterButton(Context context,AttributeSet attrs,int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.tab_sort_filter,this);
        ButterKnife.bind(this);
        // Attributes are resolved against the theme, and the TypedArray is recycled after the
        // three reads.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,R.styleable.SortFilterButton,defStyleAttr,0);
        String tabName = typedArray.getString(R.styleable.SortFilterButton_tabName);
        textSortState.setText(tabName);
        isPrice = typedArray.getBoolean(R.styleable.SortFilterButton_isPrice,false);
        isHotSale = typedArray.getBoolean(R.styleable.SortFilterButton_isHotSale,false);//true是销量，false是价格
        typedArray.recycle();
    }

    /**
     * Codes 1 and 5 show the up arrow and codes 2 and 6 the down arrow, all in the accent colour.
     * The stored state changes only for price or hot-sale tabs, so a plain tab lights up while
     * getSortState still returns its earlier value. Any other code shows the neutral arrow in
     * grey700 and always stores SORT_DEFAULT. The switch unboxes the Integer argument, so null
     * throws.
     */
    public void setSortState(Context context,Integer sortState) {
        switch (sortState){
            case 1:
                imageSortState.setImageResource(R.drawable.price_up);
                textSortState.setTextColor(context.getResources().getColor(R.color.colorAccent));
                if (isPrice || isHotSale ){
                    this.sortState = SORT_UP;
                }
                break;
            case 2:
                imageSortState.setImageResource(R.drawable.price_down);
                textSortState.setTextColor(context.getResources().getColor(R.color.colorAccent));
                if (isPrice || isHotSale ){
                    this.sortState = SORT_DOWN;
                }

                break;
            case 5:
                imageSortState.setImageResource(R.drawable.price_up);
                textSortState.setTextColor(context.getResources().getColor(R.color.colorAccent));
                if (isPrice || isHotSale ){
                    this.sortState = HOT_UP;
                }
                break;
            case 6:
                imageSortState.setImageResource(R.drawable.price_down);
                textSortState.setTextColor(context.getResources().getColor(R.color.colorAccent));
                if (isPrice || isHotSale ){
                    this.sortState = HOT_DOWN;
                }
                break;
            default:
                imageSortState.setImageResource(R.drawable.price_default);
                textSortState.setTextColor(context.getResources().getColor(R.color.grey700));
                this.sortState = SORT_DEFAULT;
                break;
        }
    }

    /**
     * Passes SORT_DEFAULT (0), which lands in the default branch.
     */
    public void resetSort(Context context){
        setSortState(context,SORT_DEFAULT);
    }

    public int getSortState() {
        return sortState;
    }
}
