/*
 * Remembers a purchase that should resume after the user recharges, as static state shared by all
 * callers. startPayAfterRecharge flags the current activity's intent and stores the pay id and buy
 * info. resumePendingPay pops back to that id, and clearPending resets everything.
 */
package com.nd.commplatform.controlcenter;

import com.nd.commplatform.entry.NdBuyInfo;

public class InternalPayProcess {

    private static NdBuyInfo pendingBuyInfo = null;
    private static int pendingPayId = -1;
    private static int pendingState = -1;

    public static NdBuyInfo getPendingBuyInfo() {
        return pendingBuyInfo;
    }

    public static void setPendingState(int state) {
        pendingState = state;
    }

    public static void startPayAfterRecharge(int payId, NdBuyInfo buyInfo) {
        UtilControlView.getActivity().getIntent().putExtra("SNSBalanceNoEnoughView_payAfterRecharge", true);
        pendingPayId = payId;
        pendingBuyInfo = buyInfo;
        pendingState = -1;
    }

    public static boolean hasPendingPay() {
        // An id of 0 or below, including the -1 reset value, means there is no pending pay.
        return pendingPayId > 0;
    }

    public static void resumePendingPay() {
        if (hasPendingPay()) {
            UtilControlView.popUntilCategory(pendingPayId, null);
        }
    }

    public static void clearPending() {
        pendingBuyInfo = null;
        pendingPayId = -1;
        pendingState = -1;
    }
}
