/*
 * Fills one row of a goods list for a single product. bind writes the price, description and name,
 * then bindIcon sets the badge image from computeStatus and starts an asynchronous icon load.
 * showLoading shows a placeholder row instead. The holder keeps one icon callback at a time;
 * cancelIconLoad cancels and drops it at the start of both bind and showLoading, so each row has
 * at most one pending icon request.
 */
package com.nd.commplatform.goods;

import android.graphics.Bitmap;
import android.text.method.HideReturnsTransformationMethod;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.entry.NdFeeInfo;
import com.nd.commplatform.entry.NdFeeInfoConsumer;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.entry.NdProductInfo;
import com.nd.commplatform.entry.NdVirtualCurrency;
import com.nd.commplatform.model.NdListItemHolder;
import com.nd.commplatform.r.R;
import com.nd.commplatform.widget.goods.NdGoodsListItem;

import java.text.DecimalFormat;

public class NdGoodsListItemHolder extends NdListItemHolder {
    private NdVirtualCurrency currency;
    private NdGoodsListItem itemView;
    private NdProductInfo productInfo;
    /**
     * Callback of the icon request in flight, or null when none is pending.
     */
    private NdCallbackListener<NdIcon> iconCallback;

    public NdGoodsListItemHolder(NdGoodsListItem itemView) {
        this.itemView = itemView;
    }

    /** Returns the badge kind: 1 sold out, 2 limited stock, 3 limited time, 4 price down, 0 none. */
    private int computeStatus(NdProductInfo info) {
        int rlt = 0;
        NdFeeInfo feeInfo = info.getFeeInfo();
        if (feeInfo != null) {
            NdFeeInfoConsumer consumer = feeInfo.getConsumer();
            if (consumer != null) {
                // A stock of 0 means sold out and a positive stock means limited stock. A negative
                // stock falls through to the buy-time check.
                int count = consumer.getStock();
                if (count == 0) {
                    rlt = 1;
                } else if (count > 0) {
                    rlt = 2;
                } else {
                    String[] betas = consumer.getBuyTimes();
                    if (betas != null && betas.length > 0) {
                        rlt = 3;
                    }
                }
            }
        }
        // The price-down badge is chosen only when no other badge applies. The origin price must
        // exceed the sale price by at least about 0.001; for example, 10.00 against 8.00 gives 4.
        if (rlt == 0 && info.getOriginPrice() - info.getSalePrice() >= 0.0010000000474974513) {
            rlt = 4;
        }
        return rlt;
    }

    /**
     * Clearing productInfo makes any icon reply that still arrives be ignored by the callback's
     * null check.
     */
    public void showLoading() {
        cancelIconLoad();
        this.productInfo = null;
        this.itemView.imageView.setImageResource(R.drawable.nd_goods_default);
        this.itemView.flagImage.setImageBitmap(null);
        this.itemView.nameText.setText(R.string.nd_list_item_loading);
        this.itemView.priceText.setText("");
        this.itemView.contentText.setText("");
    }

    /**
     * A null product clears every field and shows the default image. Otherwise the price is
     * formatted as in the detail view: the format string without a currency, or amount plus unit
     * plus name with one.
     */
    public void bind(NdProductInfo info, NdVirtualCurrency currency) {
        cancelIconLoad();
        this.productInfo = info;
        this.currency = currency;
        if (this.productInfo != null) {
            if (this.currency == null) {
                String priceStr = this.itemView.getContext().getString(R.string.nd_goods_price_fmt);
                this.itemView.priceText.setText(String.format(priceStr, new DecimalFormat("0.00").format(this.productInfo.getSalePrice())));
            } else {
                String priceStr2 = new DecimalFormat("0.00").format(this.productInfo.getSalePrice());
                String unit = this.currency.getUnit();
                String name = this.currency.getName();
                this.itemView.priceText.setText(priceStr2 + unit + name);
            }
            this.itemView.contentText.setText(info.getDescription());
            this.itemView.contentText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            this.itemView.nameText.setText(info.getProductName());
            bindIcon();
            return;
        }
        this.itemView.imageView.setImageResource(R.drawable.nd_goods_default);
        this.itemView.flagImage.setImageBitmap(null);
        this.itemView.nameText.setText("");
        this.itemView.priceText.setText("");
        this.itemView.contentText.setText("");
    }

    /**
     * The default image is shown until the icon arrives. Without a product id, no badge or icon
     * request is made.
     */
    private void bindIcon() {
        this.itemView.imageView.setImageResource(R.drawable.nd_goods_default);
        if (this.productInfo != null) {
            String productId = this.productInfo.getProductId();
            if (productId != null) {
                String iconChecksum = this.productInfo.getIconChecksum();
                // A missing checksum is sent as an empty string.
                if (iconChecksum == null) {
                    iconChecksum = "";
                }
                switch (computeStatus(this.productInfo)) {
                    case 1:
                        this.itemView.flagImage.setImageResource(R.drawable.nd_goods_no_stock);
                        break;
                    case 2:
                        this.itemView.flagImage.setImageResource(R.drawable.nd_goods_limit_stock);
                        break;
                    case 3:
                        this.itemView.flagImage.setImageResource(R.drawable.nd_goods_limit_time);
                        break;
                    case 4:
                        this.itemView.flagImage.setImageResource(R.drawable.nd_goods_price_down);
                        break;
                    default:
                        this.itemView.flagImage.setImageBitmap(null);
                        break;
                }
                NdCommplatformSdk sdk = NdCommplatformSdk.getInstance();
                this.iconCallback = new NdCallbackListener<NdIcon>() {
                    @Override
                    public void callback(int code, NdIcon icon) {
                        Bitmap bmp;
                        if (icon != null && (bmp = icon.getBitmap()) != null && NdGoodsListItemHolder.this.productInfo != null) {
                            NdGoodsListItemHolder.this.productInfo.setIconChecksum(icon.getChecksum());
                            NdGoodsListItemHolder.this.itemView.imageView.setImageBitmap(bmp);
                        }
                    }
                };
                // Size code 1 is passed here, while the detail view passes 2.
                sdk.getGoodsIcon(productId, iconChecksum, 1, this.itemView.getContext(), this.iconCallback);
            }
        }
    }

    /**
     * Called before every rebind so that a callback from an earlier product is cancelled and never
     * reused.
     */
    private void cancelIconLoad() {
        if (this.iconCallback != null) {
            this.iconCallback.cancel();
            this.iconCallback = null;
        }
    }
}
