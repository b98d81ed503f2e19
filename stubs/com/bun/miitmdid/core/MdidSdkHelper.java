// Stand-in for the MSA OAID SDK's helper (com.bun.miitmdid, not served): answers at once with this
// device's id as the OAID (the ANDROID_ID, or an id made once and kept in the app's preferences).
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.isEmpty()) {
            SharedPreferences prefs = context.getSharedPreferences("msa_oaid", Context.MODE_PRIVATE);
            id = prefs.getString("oaid", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("oaid", id).apply();
            }
        }
        final String oaid = id;
        listener.OnSupport(true, new IdSupplier() {
            @Override
            public boolean isSupported() {
                return true;
            }

            @Override
            public String getOAID() {
                return oaid;
            }
        });
        return 0;
    }
}
