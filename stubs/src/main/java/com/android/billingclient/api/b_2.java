// Stand-in for a Play Billing params type (renamed b_2); only passed along, never read.
package com.android.billingclient.api;

public class b_2 {
}
