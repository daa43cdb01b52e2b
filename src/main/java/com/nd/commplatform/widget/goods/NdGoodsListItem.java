/*
 * A goods list row that, once inflated, finds its name, price, description, image and type-flag
 * views by id. It keeps them in public fields for callers to fill.
 */
package com.nd.commplatform.widget.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.r.R;

public class NdGoodsListItem extends RelativeLayout{

    public TextView nameText;//名字
    public TextView priceText;//价格
	public TextView contentText;//简介
	public ImageView imageView;//图片
    public ImageView flagImage;//类型标签
	
	public NdGoodsListItem(Context context) {
		super(context);
	}
	
	public NdGoodsListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public NdGoodsListItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Each lookup yields null if the inflated layout lacks that id, and a view of another type
	 * makes the cast throw ClassCastException.
	 */
	private void bindViews() {
		nameText = (TextView)findViewById(R.id.nd_goods_name_txt);
		priceText = (TextView)findViewById(R.id.nd_goods_price_txt);
		contentText = (TextView)findViewById(R.id.nd_goods_content);
		imageView = (ImageView)findViewById(R.id.nd_goods_image);
		flagImage = (ImageView)findViewById(R.id.nd_goods_flag_image);
	}
	
	/**
	 * Only inflation calls onFinishInflate, so an item built with new keeps all five fields null.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		bindViews();
	}
}
