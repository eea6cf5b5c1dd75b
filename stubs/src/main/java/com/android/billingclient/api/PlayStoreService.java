// Stand-in for the Play Store's billing service: every product is on sale and nothing is bought;
// only a test's own addPurchase call puts a purchase there.
package com.android.billingclient.api;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zze;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlayStoreService implements zze {
    static final PlayStoreService INSTANCE = new PlayStoreService();

    private final List<Entry> owned = new ArrayList<>();
    private final List<Entry> history = new ArrayList<>();
    private int tokens;

    private PlayStoreService() {
    }

    /** Records that the user bought productId (unacknowledged); answers its purchase token. */
    public static String addPurchase(String productId, String type) {
        synchronized (INSTANCE) {
            String token = "token-" + (++INSTANCE.tokens);
            JSONObject json = new JSONObject();
            try {
                json.put("productId", productId).put("purchaseToken", token)
                        .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                        .put("acknowledged", false);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            Entry entry = new Entry(type, token, json);
            INSTANCE.owned.add(entry);
            INSTANCE.history.add(entry);
            return token;
        }
    }

    /** Forgets every purchase. */
    public static void clearPurchases() {
        synchronized (INSTANCE) {
            INSTANCE.owned.clear();
            INSTANCE.history.clear();
        }
    }

    @Override
    public synchronized Bundle zzd(int apiVersion, String packageName, String purchaseToken, Bundle extras) {
        for (Entry entry : owned) {
            if (entry.token.equals(purchaseToken)) {
                try {
                    entry.json.put("acknowledged", true);
                } catch (JSONException e) {
                    return response(6);
                }
                return response(0);
            }
        }
        return response(8);
    }

    @Override
    public Bundle zze(int apiVersion, String packageName, String purchaseToken, Bundle extras) {
        return response(zza(apiVersion, packageName, purchaseToken));
    }

    @Override
    public synchronized int zza(int apiVersion, String packageName, String purchaseToken) {
        for (Iterator<Entry> it = owned.iterator(); it.hasNext(); ) {
            if (it.next().token.equals(purchaseToken)) {
                it.remove();
                return 0;
            }
        }
        return 8;
    }

    @Override
    public synchronized Bundle zzf(int apiVersion, String packageName, String type, String continuationToken, Bundle extras) {
        // The continuation token is ignored. All matching purchases come in one page, with no
        // continuation token returned.
        return purchases(owned, type);
    }

    @Override
    public synchronized Bundle zzg(int apiVersion, String packageName, String type, String continuationToken, String unused, Bundle extras) {
        return purchases(history, type);
    }

    /** Every product asked for is on sale. */
    @Override
    public Bundle zzk(int apiVersion, String packageName, String type, Bundle skus) {
        ArrayList<String> details = new ArrayList<>();
        for (String id : skus.getStringArrayList("ITEM_ID_LIST")) {
            // Each details entry holds only productId and type, without the price and title the
            // Play Store gives.
            details.add("{\"productId\":" + JSONObject.quote(id) + ",\"type\":" + JSONObject.quote(type) + "}");
        }
        Bundle bundle = response(0);
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    /** The JSON of the owned purchase of productId, or null when the user has not bought it. */
    synchronized String purchase(String productId) {
        for (Entry entry : owned) {
            if (productId.equals(entry.json.optString("productId"))) return entry.json.toString();
        }
        return null;
    }

    private static Bundle purchases(List<Entry> entries, String type) {
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.type.equals(type)) {
                data.add(entry.json.toString());
                // Each signature is empty, whereas the Play Store signs each purchase's JSON.
                signatures.add("");
            }
        }
        Bundle bundle = response(0);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    private static final class Entry {
        final String type;
        final String token;
        final JSONObject json;

        Entry(String type, String token, JSONObject json) {
            this.type = type;
            this.token = token;
            this.json = json;
        }
    }
}
