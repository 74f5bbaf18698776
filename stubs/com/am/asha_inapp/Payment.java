package com.am.asha_inapp;

/**
 * Stand-in for the in-app billing service, which cannot be had here: no product is ever paid, and
 * a purchase is refused with a printed line.
 */
public class Payment {

    public boolean isPaid(String product) {
        return false;
    }

    public void purchaseProduct(String product) {
        System.out.println("[Payment] no store here: " + product + " stays unpaid");
    }
}
