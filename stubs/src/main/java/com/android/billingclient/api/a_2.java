// Stand-in for Play Billing's BillingClientImpl (renamed a_2): connects to the stand-in Play Store
// service (PlayStoreService) and runs the app's billing.internal glue against it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzu;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import billing.internal.AcknowledgeErrorTask;
import billing.internal.AcknowledgeListener;
import billing.internal.AcknowledgePurchaseCallable;
import billing.internal.BillingSetupListener;
import billing.internal.BroadcastManager;
import billing.internal.ConsumeErrorTask;
import billing.internal.ConsumeListener;
import billing.internal.ConsumePurchaseCallable;
import billing.internal.PurchaseHistoryCallable;
import billing.internal.PurchaseHistoryErrorTask;
import billing.internal.PurchaseHistoryListener;
import billing.internal.PurchaseParams;
import billing.internal.PurchasesQueryListener;
import billing.internal.PurchasesUpdatedListener;
import billing.internal.PurchasesUpdatedTask;
import billing.internal.QueryPurchasesCallable;
import billing.internal.QueryPurchasesErrorTask;
import billing.internal.TimeoutTask;
import consume.ConsumeRequest;
import eventlog.BillingEvents;

/**
 * Answers billing calls from the in-process PlayStoreService, where the real client talks to the
 * Play Store through a bound service.
 */
public class a_2 extends BillingClient {
    private static final String TAG = "BillingClient";
    private static final int DISCONNECTED = 0, CONNECTING = 1, CONNECTED = 2, CLOSED = 3;

    public final EventLog f_3 = new EventLog();
    public final Context e;
    public final String b = "4.0.0";
    public final BroadcastManager d;
    public volatile zze g;
    public boolean l;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int state = DISCONNECTED;
    private ExecutorService executor;

    a_2(Context context, PurchasesUpdatedListener listener) {
        e = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        d = new BroadcastManager(listener);
    }

    public boolean a() {
        return state == CONNECTED && g != null;
    }

    @Override
    public boolean isReady() {
        return a();
    }

    public Handler c() {
        return Looper.myLooper() == null ? mainHandler : new Handler(Looper.myLooper());
    }

    public BillingResult e() {
        return state == DISCONNECTED || state == CLOSED ? f.l : f.j;
    }

    /** Runs callable on a billing thread; onTimeout answers if it has not finished by then. */
    public Future<?> g(Callable<?> callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        try {
            synchronized (this) {
                if (executor == null) {
                    executor = Executors.newFixedThreadPool(4, r -> {
                        Thread thread = new Thread(r, "PlayBillingLibrary");
                        thread.setDaemon(true);
                        return thread;
                    });
                }
            }
            Future<?> future = executor.submit(callable);
            handler.postDelayed(new TimeoutTask(future, onTimeout), (long) (timeoutMillis * 0.95));
            return future;
        } catch (Exception ex) {
            zzb.zzk(TAG, "Async task throws exception!", ex);
            return null;
        }
    }

    @Override
    public void startConnection(BillingSetupListener listener) {
        if (a()) {
            listener.onBillingSetupFinished(f.a);
        } else if (state == CONNECTING) {
            listener.onBillingSetupFinished(f.k);
        } else if (state == CLOSED) {
            listener.onBillingSetupFinished(f.l);
        } else {
            // Connects at once on the main thread and always reports OK; the real client binds to
            // the Play Store service and can fail or be disconnected later.
            state = CONNECTING;
            mainHandler.post(() -> {
                g = PlayStoreService.INSTANCE;
                l = true;
                state = CONNECTED;
                listener.onBillingSetupFinished(f.a);
            });
        }
    }

    /** queryPurchasesAsync. */
    public void h(String skuType, PurchasesQueryListener listener) {
        if (!a()) {
            f_3.log(BillingEvents.create(2, 9, f.l));
            listener.onQueryPurchasesResponse(f.l, zzu.zzk());
        } else if (TextUtils.isEmpty(skuType)) {
            zzb.zzj(TAG, "Please provide a valid product type.");
            f_3.log(BillingEvents.create(49, 9, f.f));
            listener.onQueryPurchasesResponse(f.f, zzu.zzk());
        } else if (g(() -> {
            // Asks once with no continuation token; the real client repeats the query while a
            // reply carries one.
            Bundle bundle = ask(new QueryPurchasesCallable(this, skuType, null));
            List<Purchase> purchases = new ArrayList<>();
            BillingResult result = read(bundle, purchases, null);
            listener.onQueryPurchasesResponse(result, result.getResponseCode() == 0 ? purchases : zzu.zzk());
            return null;
        }, 30000L, new QueryPurchasesErrorTask(this, listener), c()) == null) {
            BillingResult result = e();
            f_3.log(BillingEvents.create(25, 9, result));
            listener.onQueryPurchasesResponse(result, zzu.zzk());
        }
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryListener listener) {
        if (!a()) {
            f_3.log(BillingEvents.create(2, 11, f.l));
            listener.onPurchaseHistoryResponse(f.l, null);
        } else if (g(() -> {
            // One query here as well, with no continuation token followed, unlike the real client.
            Bundle bundle = ask(new PurchaseHistoryCallable(this, 6, skuType, null, null, new Bundle()));
            List<PurchaseHistoryRecord> records = new ArrayList<>();
            BillingResult result = read(bundle, null, records);
            listener.onPurchaseHistoryResponse(result, result.getResponseCode() == 0 ? records : null);
            return null;
        }, 30000L, new PurchaseHistoryErrorTask(this, listener), c()) == null) {
            BillingResult result = e();
            f_3.log(BillingEvents.create(25, 11, result));
            listener.onPurchaseHistoryResponse(result, null);
        }
    }

    @Override
    public void acknowledgePurchase(PurchaseParams params, AcknowledgeListener listener) {
        if (!a()) {
            f_3.log(BillingEvents.create(2, 3, f.l));
            listener.onResult(f.l);
        } else if (TextUtils.isEmpty(params.purchaseToken)) {
            zzb.zzj(TAG, "Please provide a valid purchase token.");
            f_3.log(BillingEvents.create(26, 3, f.i));
            listener.onResult(f.i);
        } else if (g(new AcknowledgePurchaseCallable(this, params, listener), 30000L, new AcknowledgeErrorTask(this, listener), c()) == null) {
            BillingResult result = e();
            f_3.log(BillingEvents.create(25, 3, result));
            listener.onResult(result);
        }
    }

    /** The store's purchase screen: the user buys only what a test's own addPurchase put there, else cancels. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!a()) {
            mainHandler.post(new PurchasesUpdatedTask(this, f.l));
            return f.l;
        }
        // The activity is not used; the real client starts its purchase screen from it.
        String purchase = PlayStoreService.INSTANCE.purchase(params.skuDetails.getSku());
        mainHandler.post(purchase == null
                ? new PurchasesUpdatedTask(this, BillingResult.newBuilder().setResponseCode(BillingResponseCode.USER_CANCELED).build())
                : () -> {
                    try {
                        d.listenerHolder.listener.onPurchasesUpdated(f.a, Collections.singletonList(new Purchase(purchase, "")));
                    } catch (JSONException ex) {
                        zzb.zzk(TAG, "Got an exception trying to decode the purchase!", ex);
                    }
                });
        return f.a;
    }

    public void consumeAsync(ConsumeRequest params, ConsumeListener listener) {
        if (!a()) {
            f_3.log(BillingEvents.create(2, 4, f.l));
            listener.onResult(f.l, params.token);
        } else if (g(new ConsumePurchaseCallable(this, params, listener), 30000L, new ConsumeErrorTask(this, params, listener), c()) == null) {
            BillingResult result = e();
            f_3.log(BillingEvents.create(25, 4, result));
            listener.onResult(result, params.token);
        }
    }

    private static Bundle ask(Callable<?> call) {
        try {
            return (Bundle) call.call();
        } catch (Exception ex) {
            zzb.zzk(TAG, "Got an exception from the billing service.", ex);
            return null;
        }
    }

    /** Reads a purchases bundle into purchases or records; answers its result. */
    private static BillingResult read(Bundle bundle, List<Purchase> purchases, List<PurchaseHistoryRecord> records) {
        if (bundle == null) return f.l;
        int code = zzb.zzb(bundle, TAG);
        BillingResult result = BillingResult.newBuilder().setResponseCode(code).setDebugMessage(zzb.zzf(bundle, TAG)).build();
        if (code != 0) return result;
        ArrayList<String> data = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        if (data == null || signatures == null || data.size() != signatures.size()) return f.j;
        try {
            for (int i = 0; i < data.size(); i++) {
                if (purchases != null) purchases.add(new Purchase(data.get(i), signatures.get(i)));
                if (records != null) records.add(new PurchaseHistoryRecord(data.get(i), signatures.get(i)));
            }
        } catch (JSONException ex) {
            zzb.zzk(TAG, "Got an exception trying to decode the purchase!", ex);
            return f.j;
        }
        return result;
    }

    /** Play Billing's event logger. */
    public static final class EventLog {
        public void log(BillingEvents event) {
            zzb.zzi(TAG, "Billing event: " + event);
        }
    }
}
