/*
 * Shows one product's detail screen and lets the user pick a quantity and buy it with virtual
 * currency. openDetail packs the product, app id and currency into a ContentMessage under key 7061
 * and asks the control view to show category 604. When the view becomes visible, readArguments
 * takes that message and removes it. initView then fills the labels, starts the icon load and
 * calls resolveMaxCount to set count and maxCount. The add, reduce and buy buttons share count,
 * maxCount and limitReasonRes through onClick, which re-reads the text field before each change.
 * submitPurchase disables the controls and shows the progress bar until the pay callback turns
 * them back on.
 */
package com.nd.commplatform.goods;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.method.HideReturnsTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.NdCommplatformShell;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.InternalPayProcess;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdFeeInfo;
import com.nd.commplatform.entry.NdFeeInfoConsumer;
import com.nd.commplatform.entry.NdFeeInfoSubscribe;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.entry.NdProductInfo;
import com.nd.commplatform.entry.NdVirtualCurrency;
import com.nd.commplatform.entry.NdVirtualCurrencyBalance;
import com.nd.commplatform.entry.NdVirtualPayResult;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.ND2UITitleUserInfo;
import com.nd.commplatform.util.NDProcessResult;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.text.DecimalFormat;

public class NdGoodsDetailView extends NdFrameInnerContent implements View.OnClickListener {
    private int appId;
    private EditText countInput;
    private NdProductInfo productInfo;
    private NdVirtualCurrency currency;
    /**
     * Upper bound for count, set by resolveMaxCount. It starts at 1 so the buttons have a sane
     * limit before any product is resolved.
     */
    private int maxCount = 1;
    /**
     * Quantity the user has chosen. onClick overwrites it from the text field on every click, so
     * the field is the real source of truth.
     */
    private int count = 1;
    /**
     * String resource explaining why maxCount is the limit. A value of 0 means the limit came from
     * the product's buy limit, and showLimitToast then formats maxCount and the unit instead.
     */
    private int limitReasonRes = 0;
    private ProgressBar progressBar;
    private ImageView iconView;
    private TextView nameText;
    private TextView priceOrgText;
    private TextView priceSaleText;
    private TextView validTimeText;
    private TextView useTimeText;
    private TextView buyTimeText;
    private TextView buyMaxText;
    private TextView descText;
    private ViewGroup countRow;
    private Button addButton;
    private Button reduceButton;
    private Button buyButton;

    /**
     * The parameter keys "Product", "app" and "spec" and the message key 7061 must match the ones
     * readArguments reads back. Otherwise the detail view gets no product and stays empty.
     */
    public static void openDetail(int appId, NdProductInfo productInfo, NdVirtualCurrency currency) {
        ContentMessage msg = new ContentMessage(7061);
        msg.setParam("Product", productInfo);
        msg.setParam("app", Integer.valueOf(appId));
        msg.setParam("spec", currency);
        UtilControlView.showCategory(604, msg);
    }

    public NdGoodsDetailView(Context context) {
        super(context);
    }

    @Override
    protected void onContentLoad() {
        Context context = super.getContext();
        this.showTitleBar = true;
        this.showBackButton = true;
        this.title = context.getString(R.string.nd_goods_list_title);
        this.showRightButton = false;
        this.flagP = false;
        this.scrollable = false;
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.nd_goods_detail, null);
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        this.iconView = (ImageView) findViewById(R.id.nd_goods_icon);
        this.countRow = (ViewGroup) findViewById(R.id.nd_goods_count_rl);
        this.addButton = (Button) findViewById(R.id.nd_add_goods);
        this.addButton.setOnClickListener(this);
        this.reduceButton = (Button) findViewById(R.id.nd_reduce_goods);
        this.reduceButton.setOnClickListener(this);
        this.countInput = (EditText) findViewById(R.id.nd_goods_count);
        this.nameText = (TextView) findViewById(R.id.nd_goods_name);
        this.priceOrgText = (TextView) findViewById(R.id.nd_goods_price_org_txt);
        this.priceSaleText = (TextView) findViewById(R.id.nd_goods_price_sale_txt);
        this.buyButton = (Button) findViewById(R.id.nd_to_buy);
        this.buyButton.setOnClickListener(this);
        this.validTimeText = (TextView) findViewById(R.id.nd_goods_valid_time_txt);
        this.useTimeText = (TextView) findViewById(R.id.nd_goods_use_time_txt);
        this.buyTimeText = (TextView) findViewById(R.id.nd_goods_buy_time_txt);
        this.buyMaxText = (TextView) findViewById(R.id.nd_goods_buy_max_txt);
        this.descText = (TextView) findViewById(R.id.nd_goods_desc_txt);
        this.progressBar = (ProgressBar) findViewById(R.id.nd_payprogress);
    }

    /**
     * On show, any pending pay state is cleared before the new arguments are read. If no message
     * is waiting, the fields keep their earlier values, so a product shown before is rendered
     * again. On hide, a pending payment triggers sendResult before it is cleared.
     */
    @Override
    protected void onVisibilityChanged(boolean visible, int extra) {
        if (visible) {
            InternalPayProcess.clearPending();
            readArguments();
            if (this.productInfo != null) {
                initView();
                return;
            }
            return;
        }
        if (InternalPayProcess.hasPendingPay()) {
            NDProcessResult.sendResult();
            InternalPayProcess.clearPending();
        }
    }

    /**
     * Requires productInfo to be non-null and the views from onContentViewCreated to be bound.
     */
    private void initView() {
        loadIcon();
        this.nameText.setText(this.productInfo.getProductName());
        // Without a currency, both prices go through the price format string. With one, the amount
        // is followed directly by the unit and name; for example, sale price 1.5 gives "1.50" plus
        // unit plus name.
        if (this.currency == null) {
            this.priceOrgText.setText(String.format(getContext().getString(R.string.nd_goods_price_fmt), new DecimalFormat("0.00").format(this.productInfo.getOriginPrice())));
            this.priceSaleText.setText(String.format(getContext().getString(R.string.nd_goods_price_fmt), new DecimalFormat("0.00").format(this.productInfo.getSalePrice())));
        } else {
            StringBuilder sBuilder = new StringBuilder();
            sBuilder.append(new DecimalFormat("0.00").format(this.productInfo.getOriginPrice()));
            sBuilder.append(this.currency.getUnit());
            sBuilder.append(this.currency.getName());
            this.priceOrgText.setText(sBuilder.toString());
            sBuilder.delete(0, sBuilder.length());
            sBuilder.append(new DecimalFormat("0.00").format(this.productInfo.getSalePrice())).append(this.currency.getUnit()).append(this.currency.getName());
            this.priceSaleText.setText(sBuilder.toString());
        }
        // A result of 0 or less hides both the quantity row and the buy button. Exactly 1 hides
        // only the row and pins the field to "1". Both views are first set visible so that a
        // product shown earlier cannot leave them hidden.
        int count = resolveMaxCount();
        this.countRow.setVisibility(View.VISIBLE);
        this.buyButton.setVisibility(View.VISIBLE);
        if (count <= 0) {
            this.countRow.setVisibility(View.GONE);
            this.buyButton.setVisibility(View.GONE);
        } else if (count == 1) {
            this.countInput.setText(String.valueOf(count));
            this.countRow.setVisibility(View.GONE);
        }
        NdFeeInfo feeInfo = this.productInfo.getFeeInfo();
        if (feeInfo != null) {
            NdFeeInfoConsumer consumer = feeInfo.getConsumer();
            if (consumer != null) {
                // A buy limit of -1 means unlimited, so the limit label is left untouched.
                if (consumer.getBuyLimit() != -1) {
                    this.buyMaxText.setText(String.format(getContext().getString(R.string.nd_goods_desc_buy_limit_fmt), Integer.valueOf(consumer.getBuyLimit()), this.productInfo.getUnit()));
                }
                // Buy times are joined with commas, for example {"a","b"} becomes "a,b".
                String[] betas = consumer.getBuyTimes();
                StringBuilder sBuilder2 = new StringBuilder();
                for (String beta : betas) {
                    if (sBuilder2.length() == 0) {
                        sBuilder2.append(String.format("%s", beta));
                    } else {
                        sBuilder2.append(String.format(",%s", beta));
                    }
                }
                this.buyTimeText.setText(sBuilder2.toString());
            }
            NdFeeInfoSubscribe subscribeInfo = feeInfo.getSubscribe();
            if (subscribeInfo != null) {
                int useTime = subscribeInfo.getUseCount();
                // A negative use count is shown with the "no limit" text instead of a number.
                if (useTime >= 0) {
                    this.useTimeText.setText(String.format(getContext().getString(R.string.nd_goods_desc_use_limit_fmt), String.valueOf(useTime)));
                } else {
                    this.useTimeText.setText(String.format(getContext().getString(R.string.nd_goods_desc_use_limit_fmt), getContext().getString(R.string.nd_goods_desc_use_no_limit)));
                }
                this.validTimeText.setText(String.format(getContext().getString(R.string.nd_goods_desc_valid_limit_fmt), Integer.valueOf(subscribeInfo.getValidDays())));
            }
            // Bit 2 of the fee flag controls the use and valid-days rows, and bit 4 controls the
            // buy-time and buy-limit rows. When a bit is set, a row is hidden only if its text is
            // blank; when it is clear, both rows of that group are hidden outright.
            int feeFlag = this.productInfo.getFeeInfo().getFlag();
            if ((feeFlag & 2) != 0) {
                if (this.useTimeText.getText().toString().trim().equals("")) {
                    ((ViewGroup) this.useTimeText.getParent()).setVisibility(View.GONE);
                }
                if (this.validTimeText.getText().toString().trim().equals("")) {
                    ((ViewGroup) this.validTimeText.getParent()).setVisibility(View.GONE);
                }
            } else {
                ((ViewGroup) this.useTimeText.getParent()).setVisibility(View.GONE);
                ((ViewGroup) this.validTimeText.getParent()).setVisibility(View.GONE);
            }
            if ((feeFlag & 4) != 0) {
                if (this.buyTimeText.getText().toString().trim().equals("")) {
                    ((ViewGroup) this.buyTimeText.getParent()).setVisibility(View.GONE);
                }
                if (this.buyMaxText.getText().toString().trim().equals("")) {
                    ((ViewGroup) this.buyMaxText.getParent()).setVisibility(View.GONE);
                }
            } else {
                ((ViewGroup) this.buyTimeText.getParent()).setVisibility(View.GONE);
                ((ViewGroup) this.buyMaxText.getParent()).setVisibility(View.GONE);
            }
        } else {
            ((ViewGroup) this.useTimeText.getParent()).setVisibility(View.GONE);
            ((ViewGroup) this.validTimeText.getParent()).setVisibility(View.GONE);
            ((ViewGroup) this.buyTimeText.getParent()).setVisibility(View.GONE);
            ((ViewGroup) this.buyMaxText.getParent()).setVisibility(View.GONE);
        }
        this.descText.setText(this.productInfo.getDescription());
        // Carriage returns in the description are hidden rather than displayed.
        this.descText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    /**
     * Does nothing without a product. A zero or negative count only shows a toast; otherwise the
     * pay request is sent.
     */
    private void submitPurchase() {
        if (this.productInfo == null) {
            return;
        }
        if (this.count <= 0) {
            Toast.makeText(getContext(), R.string.nd_goods_buy_count_invalid, 1).show();
        } else {
            NdCallbackListener<NdVirtualPayResult> dataCallback = new NdCallbackListener<NdVirtualPayResult>() {
                @Override
                public void callback(int error, NdVirtualPayResult data) {
                    // The progress bar and controls are restored first, whatever the error code,
                    // so the screen never stays locked after a reply.
                    NdGoodsDetailView.this.progressBar.setVisibility(View.GONE);
                    NdGoodsDetailView.this.enableControls();
                    switch (error) {
                        case 0:
                            if (data == null) {
                                return;
                            }
                            if (data.getResultCode() == 0) {
                                // Deduct the spent amount locally from a custom currency balance
                                NdVirtualCurrencyBalance balance = ND2UITitleUserInfo.getInstance().getVirtualCurrencyBalance();
                                if (balance != null && balance.getCurrency().getType() == NdVirtualCurrency.NdVirtualCurrencyType.CUSTOM) {
                                    // For example, balance 100, sale price 2.5 and count 4 give
                                    // 90. This uses count as it stands when the callback runs.
                                    double priceNew = balance.getBalance() - (NdGoodsDetailView.this.productInfo.getSalePrice() * NdGoodsDetailView.this.count);
                                    balance.setBalance(priceNew);
                                    return;
                                }
                                return;
                            }
                            return;
                        // On error code -24003 the balance is reloaded from the platform instead
                        // of being adjusted locally.
                        case -24003:
                            ND2UITitleUserInfo.getInstance().loadBalance(NdGoodsDetailView.this.getContext(), null, false);
                            return;
                        default:
                            return;
                    }
                }
            };
            addCallback(dataCallback);
            this.progressBar.setVisibility(View.VISIBLE);
            disableControls();
            // Uses the same category 604 as openDetail. The callback passed here is the one
            // registered just above.
            NdCommplatformShell.getInstance().payVirtualProduct(604, this.productInfo, this.count, getContext(), dataCallback);
        }
    }

    /**
     * The stored checksum goes with the request. A successful reply writes the returned checksum
     * back into the product, so later requests send the newer one.
     */
    private void loadIcon() {
        String productId = this.productInfo.getProductId();
        String iconChecksum = this.productInfo.getIconChecksum();
        NdCallbackListener<NdIcon> iconCallback = new NdCallbackListener<NdIcon>() {
            @Override
            public void callback(int error, NdIcon icon) {
                Bitmap bmp;
                // The icon is applied only when a bitmap arrived and a product is still set; error
                // codes are otherwise ignored.
                if (icon != null && (bmp = icon.getBitmap()) != null && NdGoodsDetailView.this.productInfo != null) {
                    NdGoodsDetailView.this.productInfo.setIconChecksum(icon.getChecksum());
                    NdGoodsDetailView.this.iconView.setImageBitmap(bmp);
                }
            }
        };
        NdCommplatformSdk.getInstance().getGoodsIcon(productId, iconChecksum, 2, super.getContext(), iconCallback);
    }

    /**
     * The message is removed even when none was found, so each openDetail call is consumed exactly
     * once.
     */
    private void readArguments() {
        ContentMessage msg = UtilControlView.getMessage(7061);
        if (msg != null) {
            this.productInfo = (NdProductInfo) msg.getParam("Product");
            this.appId = ((Integer) msg.getParam("app")).intValue();
            this.currency = (NdVirtualCurrency) msg.getParam("spec");
        }
        UtilControlView.removeMessage(7061);
    }

    /**
     * Returns the allowed maximum and also resets count and the text field. An example trace is
     * given on the lines below.
     */
    private int resolveMaxCount() {
        NdFeeInfo feeInfo = this.productInfo.getFeeInfo();
        if (feeInfo != null) {
            NdFeeInfoConsumer consumer = feeInfo.getConsumer();
            if (consumer != null) {
                double price = this.productInfo.getSalePrice();
                // A sale price below about 0.011, including zero or negative prices, gets no money
                // cap: maxCount becomes Integer.MAX_VALUE.
                if (price - 0.009999999776482582 < 0.0010000000474974513) {
                    this.limitReasonRes = R.string.nd_beyond_pay_max_count;
                    this.maxCount = Integer.MAX_VALUE;
                } else {
                    // Caps the total spend: for example, price 2.5 gives 1000000 / 2.5 = 400000.
                    // The check below catches a negative cast result.
                    this.maxCount = (int) (1000000.0d / price);
                    if (this.maxCount < 0) {
                        this.maxCount = 1;
                    }
                    this.limitReasonRes = R.string.nd_beyond_pay_max_money;
                }
                // A buy limit other than -1 replaces the money cap. For example, limit 3 gives
                // maxCount 3 and clears limitReasonRes, so the toast names the number 3.
                int count = consumer.getBuyLimit();
                if (count != -1) {
                    this.maxCount = count;
                    this.limitReasonRes = 0;
                }
                // A limit of 0 sets count to 0 and returns 0, which makes initView hide the
                // quantity row and the buy button.
                if (this.maxCount <= 0) {
                    this.count = 0;
                    this.countInput.setText(String.valueOf(this.count));
                    return 0;
                }
                this.count = 1;
                this.countInput.setText(String.valueOf(this.count));
                return this.maxCount;
            }
        }
        // Without fee or consumer info only one item can be bought. count and the field are not
        // reset here; initView writes "1" for this case.
        this.maxCount = 1;
        return this.maxCount;
    }

    private void enableControls() {
        this.addButton.setEnabled(true);
        this.reduceButton.setEnabled(true);
        this.countInput.setEnabled(true);
        this.buyButton.setEnabled(true);
    }

    private void disableControls() {
        this.addButton.setEnabled(false);
        this.reduceButton.setEnabled(false);
        this.countInput.setEnabled(false);
        this.buyButton.setEnabled(false);
    }

    /**
     * Uses the formatted "at most N units" text when the limit came from the buy limit, otherwise
     * the fixed reason text.
     */
    private void showLimitToast() {
        if (this.limitReasonRes == 0) {
            Toast.makeText(getContext(), getContext().getString(R.string.nd_goods_count_limit_fmt, Integer.valueOf(this.maxCount), this.productInfo.getUnit()), 0).show();
        } else {
            Toast.makeText(getContext(), getContext().getString(this.limitReasonRes), 0).show();
        }
    }

    /**
     * An empty field gives count 0. Text that cannot be parsed, such as "abc" or a value too large
     * for an int, returns true and sets count to maxCount, which each caller writes back into the
     * field.
     */
    private boolean readCountInput() {
        boolean hasError = false;
        try {
            String s = this.countInput.getEditableText().toString().trim();
            if (s.length() == 0) {
                this.count = 0;
            } else {
                this.count = Integer.parseInt(s);
            }
        } catch (Exception e) {
            hasError = true;
            this.count = this.maxCount;
        }
        return hasError;
    }

    /**
     * Every branch re-reads the field first, so typed values are honoured and then clamped.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.nd_add_goods) {
            boolean hasError3 = readCountInput();
            if (hasError3) {
                this.countInput.setText(String.valueOf(this.count));
                return;
            } else if (this.count < this.maxCount) {
                this.count++;
                this.countInput.setText(String.valueOf(this.count));
                return;
            } else {
                this.count = this.maxCount;
                showLimitToast();
                this.countInput.setText(String.valueOf(this.count));
                return;
            }
        } else if (viewId == R.id.nd_reduce_goods) {
            boolean hasError2 = readCountInput();
            if (hasError2) {
                this.countInput.setText(String.valueOf(this.count));
                return;
            } else if (this.count > 1) {
                this.count--;
                if (this.count > this.maxCount) {
                    this.count = this.maxCount;
                    showLimitToast();
                }
                this.countInput.setText(String.valueOf(this.count));
                return;
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.nd_goods_count_limit_min_fmt, this.productInfo.getUnit()), 0).show();
                this.count = 1;
                this.countInput.setText(String.valueOf(this.count));
                return;
            }
        } else if (viewId == R.id.nd_to_buy) {
            boolean hasError = readCountInput();
            if (hasError) {
                this.countInput.setText(String.valueOf(this.count));
                return;
            }
            // Only a count from 1 to maxCount reaches submitPurchase. A value outside that range
            // is corrected in the field and explained with a toast instead.
            if (this.count <= 0) {
                this.count = 1;
                this.countInput.setText(String.valueOf(this.count));
                Toast.makeText(getContext(), getContext().getString(R.string.nd_goods_count_limit_min_fmt, this.productInfo.getUnit()), 0).show();
                return;
            } else if (this.count > this.maxCount) {
                this.count = this.maxCount;
                this.countInput.setText(String.valueOf(this.count));
                showLimitToast();
                return;
            } else {
                this.countInput.setText(String.valueOf(this.count));
                submitPurchase();
                return;
            }
        }
    }
}
