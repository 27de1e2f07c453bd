package velrato.android.backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for Google Play's billing service (the Play Store's in-app billing service, which Robolectric's device
 * lacks), as the Play Billing Library 4.0.0 binds to it: a plain binder, not the store. It holds only the calls the
 * library makes to set up a connection, query SKU details and query owned purchases. It answers unpaid: nobody owns
 * a purchase here, and it knows no purchase flow. The SKUs it sells are the test's: FOLDER/play/skus.json in the
 * backend stand-in's content folder, a JSON array of Play's SKU details objects (productId, type "subs" or "inapp",
 * price, ...); a query gets those of the SKUs it names that are of its type. Only a test's own call installs it.
 */
public final class PlayBillingStandIn extends Binder {

    private static final String PLAY = "com.android.vending";
    private static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    // the transactions of the library's binder interface that it calls
    private static final int IS_BILLING_SUPPORTED = 1;
    private static final int GET_PURCHASES_EXTRA_PARAMS = 11;
    private static final int GET_SKU_DETAILS_EXTRA_PARAMS = 901;
    private static final int OK = 0;

    private final JSONArray skus;

    private PlayBillingStandIn(JSONArray skus) {
        this.skus = skus;
    }

    /** Makes the app's device find Play's billing service, answered by this stand-in with FOLDER/play/skus.json. */
    public static PlayBillingStandIn install(Application app, File folder) throws IOException, JSONException {
        PlayBillingStandIn service = new PlayBillingStandIn(
                new JSONArray(new String(Files.readAllBytes(new File(folder, "play/skus.json").toPath()), "UTF-8")));
        Intent bind = new Intent(BIND).setPackage(PLAY);
        ResolveInfo resolved = new ResolveInfo();
        resolved.serviceInfo = new ServiceInfo();
        resolved.serviceInfo.packageName = PLAY;
        resolved.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, resolved);
        ComponentName component = new ComponentName(PLAY, resolved.serviceInfo.name);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(bind).setComponent(component), component, service);
        return service;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != IS_BILLING_SUPPORTED && code != GET_PURCHASES_EXTRA_PARAMS && code != GET_SKU_DETAILS_EXTRA_PARAMS) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        data.readInt(); // the API version
        data.readString(); // the app's package
        String type = data.readString();
        reply.writeNoException();
        if (code == IS_BILLING_SUPPORTED) {
            reply.writeInt(OK);
            return true;
        }
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", OK);
        if (code == GET_SKU_DETAILS_EXTRA_PARAMS) {
            Bundle query = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
            answer.putStringArrayList("DETAILS_LIST", details(query.getStringArrayList("ITEM_ID_LIST"), type));
        } else {
            answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
            answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
            answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
        }
        reply.writeInt(1);
        answer.writeToParcel(reply, 0);
        return true;
    }

    /** The details of the named SKUs of the type, as Play gives them: one JSON object a SKU. */
    private ArrayList<String> details(List<String> names, String type) {
        ArrayList<String> found = new ArrayList<>();
        for (int i = 0; names != null && i < skus.length(); i++) {
            JSONObject sku = skus.optJSONObject(i);
            if (names.contains(sku.optString("productId")) && type.equals(sku.optString("type"))) {
                found.add(sku.toString());
            }
        }
        return found;
    }
}
