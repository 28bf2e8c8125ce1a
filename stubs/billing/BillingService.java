/*
 * Stand-in for the store's billing service behind Wrapper.purchase, which can't be had here.
 * It takes no payment and answers unpaid.
 */
package billing;

public class BillingService {
	public static boolean pay(String productId, String price) {
		return false;
	}
}
