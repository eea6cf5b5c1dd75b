// Stand-in for Play Billing's ProductDetails; no job reaches it.
package com.android.billingclient.api;

public class ProductDetails {
}
