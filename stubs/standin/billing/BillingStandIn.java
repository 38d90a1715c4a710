// Stand-in for the WeChat, Alipay and PayPal payment SDKs (not on these machines): one plain payment stand-in whose answer is the paid flag.
package standin.billing;

/**
 * Takes the place of the three online payment services. No money moves: a payment is answered
 * with {@link #paid}, which is false unless a test sets it, so by default every online payment
 * comes back unpaid and the order stays unpaid.
 */
public final class BillingStandIn {
    public static final String WECHAT = "wechat";
    public static final String ALIPAY = "alipay";
    public static final String PAYPAL = "paypal";

    /** The answer every payment gets. Only a test may set it. */
    public static boolean paid;

    private BillingStandIn() {
    }

    /**
     * "Performs" a payment of amount for the order orderNum with method (WECHAT, ALIPAY or PAYPAL).
     * An unknown method, an empty order number or an amount that is not a positive number is never
     * paid; otherwise the answer is the paid flag.
     */
    public static boolean pay(String method, String orderNum, String amount) {
        if (!WECHAT.equals(method) && !ALIPAY.equals(method) && !PAYPAL.equals(method)) {
            return false;
        }
        if (orderNum == null || orderNum.trim().isEmpty()) {
            return false;
        }
        try {
            if (!(Double.parseDouble(amount) > 0)) {
                return false;
            }
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
        return paid;
    }
}
