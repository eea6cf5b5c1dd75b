// Stand-in for Play Billing's SkuDetailsParams (renamed e_2): product type and ids.
package com.android.billingclient.api;

import java.util.List;

public class e_2 {
    public String a;
    public List<String> b;
}
