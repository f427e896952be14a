package com.fenberen.ui.widget.product;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.utils.ClipBoardUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;

/**
 * Dialog that shows a product and can open its detail page. Both buttons also clear the clipboard,
 * which casts context to Activity, so a non-Activity context throws ClassCastException. builder()
 * must come before show() and the other setters.
 */
public class ProductsPopWindow extends View implements View.OnClickListener{

	 public Context context;
	 private Display display;
	 private Dialog dialog;
	    
	 private ProductBean product;
	 private long minutiaId;
	 private TextView tv_dialog_product_content,tv_dialog_product_open;
	 private ImageView iv_dialog_product_image,iv_dialog_product_out;

	    public ProductsPopWindow(Context context,
	    		ProductBean product,long minutiaId) {
	        super(context);
	        this.context = context;
	        this.product = product;
	        this.minutiaId = minutiaId;
	        WindowManager windowManager = (WindowManager) context
	                .getSystemService(Context.WINDOW_SERVICE);
	        display = windowManager.getDefaultDisplay();
	    }
	    
	    public ProductsPopWindow builder() {
	        // 获取Dialog布局
	        View view = LayoutInflater.from(context).inflate(
	                R.layout.dialog_product, null);

	        // 设置Dialog最小宽度为屏幕宽度
	        view.setMinimumWidth(display.getWidth());

	        // 定义Dialog布局和参数
	        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
	        dialog.setContentView(view);
	        Window dialogWindow = dialog.getWindow();
	        // Centred with zero offsets; the keyboard mode stops the window from resizing or
	        // panning.
	        dialogWindow.setGravity(Gravity.CENTER);
	        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
	        dialogWindow
	                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
	        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
	        lp.x = 0; // 新位置X坐标
	        lp.y = 0; // 新位置Y坐标
	        dialogWindow.setAttributes(lp);

	        
	         iv_dialog_product_image = view.findViewById(R.id.iv_dialog_product_image);
	         tv_dialog_product_content  =  view.findViewById(R.id.tv_dialog_product_content);
	         tv_dialog_product_open  =  view.findViewById(R.id.tv_dialog_product_open);
	         iv_dialog_product_out  =  view.findViewById(R.id.iv_dialog_product_out);

	         // Runs after the views are bound, since setProductData writes into them.
	         setProductData();


	         iv_dialog_product_out.setOnClickListener(this);
	         tv_dialog_product_open.setOnClickListener(this);


	        return this;
	    }


	    @Override
		public void onClick(View v) {
			 switch (v.getId()) {
			 case R.id.iv_dialog_product_out:
				   closePopWindow();
					// The clipboard is cleared after dismissing, on both the close and the open
					// path.
					ClipBoardUtil.clear((Activity) context);
				     break;
				case R.id.tv_dialog_product_open:
					// 跳转到商品详情界面
					  IntentUtils.redirectToProduct(getContext(),product.getProductId(),minutiaId, true);
					   closePopWindow();
					   ClipBoardUtil.clear((Activity) context);
				     break;
			}
		}
	    

	    /**
	     * 关闭对话框
	     */
	    public void closePopWindow(){
	    	dialog.dismiss();
	    }

	   

		/**
		 * 加载商品信息
		 */
		private void setProductData() {
			 
			// The picture loads only for a non-null, non-empty path; otherwise the layout's
			// default image stays.
			if(product.getProductPic()!=null&&!product.getProductPic().isEmpty()){
				ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(product.getProductPic()), iv_dialog_product_image, getContext());
			}
			
			// The name is set only when non-empty; otherwise the layout's own text remains.
			if(product.getProductName()!=null&&!product.getProductName().isEmpty()){
				// 商品标题
				tv_dialog_product_content.setText(product.getProductName());
			}
		}
	    
	    /**
	     * 是否可点击外部消失
	     * @param canceledOnTouchOutside
	     * @return
	     */
	    public ProductsPopWindow setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
	        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
	        return this;
	    }

	    /**
	     * 是否阻止消失
	     * @param cancel
	     * @return
	     */
	    public ProductsPopWindow setCancelable(boolean cancel) {
	        dialog.setCancelable(cancel);
	        return this;
	    }

	    /**
	     * 显示对话框
	     */
	    public void show() {
	        dialog.show();
	    }
}
