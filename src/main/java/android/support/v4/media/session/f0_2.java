/*
 * Implements several unrelated callback and factory interfaces in one class: a view-binding check,
 * writing client credentials onto a request, saving an install referrer to SDK preferences,
 * binding a value attribute into a statement, and reading a time of day from a temporal object. No
 * method reads instance fields, so every instance behaves alike whichever constructor made it.
 */
package android.support.v4.media.session;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.requery.sql.v0_2;
import io.requery.sql.w0_2;

import java.security.MessageDigest;
import java.util.HashSet;

import org.threeten.bp.temporal.ChronoField;

public final class f0_2 implements auth.CredentialWriter, com.bumptech.glide.load.h_2, com.facebook.internal.u_2, v0_2, results.ResultCallback, org.threeten.bp.temporal.i_2, factory.ComponentFactory, events.EventCallback {
    public f0_2(ConstraintLayout constraintLayout, ImageView imageView, View view, ImageView imageView2, ImageView imageView3, ImageView imageView4) {

    }
    public f0_2(String str, Bundle bundle, ResultReceiver resultReceiver) {}

    public f0_2() { }

    // Fails when the layout lacks its live text view; otherwise the root must be a ConstraintLayout.
    public static f0_2 e(View view) {
        // Only live_text is checked; the cast below throws ClassCastException when the root is not
        // a ConstraintLayout.
        int liveTextId = com.sydarix.tvaplus.R.id.live_text;
        if ((TextView) views.ViewLookup.findChildViewById(liveTextId, view) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(liveTextId)));
        }
        ConstraintLayout root = (ConstraintLayout) view;
        return new f0_2();
    }

    @Override
    public factory.Component A(factory.ComponentRequest request) {
        // Returns a new DefaultComponent built with 0, whatever the request.
        return new factory.DefaultComponent(0);
    }

    @Override
    public void a(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }

    @Override
    public void c(com.android.volley.x_2 request, String clientId, String clientSecret) {
        request.b("client_id", clientId);
        // Only null skips client_secret, so an empty string is still sent.
        if (clientSecret != null) {
            request.b("client_secret", clientSecret);
        }
    }

    @Override
    public void d(String referrer) {
        HashSet hashSet = com.facebook.q_2.a;
        // Initialization is checked before the SDK's stored context is read on the next line.
        sdk.SdkChecks.ensureInitialized();
        Context context = com.facebook.q_2.i;
        // apply writes to disk asynchronously; a later call replaces the stored install_referrer.
        context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putString("install_referrer", referrer).apply();
    }

    @Override
    public void k(w0_2 statement, Object obj) {
        // obj must be a ValueAttribute that is also an io.requery.meta.a_2, or the cast throws
        // ClassCastException.
        statement.a("val", (io.requery.meta.a_2) ((entity.ValueAttribute) obj));
    }

    @Override
    public Object b(org.threeten.bp.temporal.d_2 temporal) {
        ChronoField field = ChronoField.NANO_OF_DAY;
        // A temporal without nano-of-day, such as a plain date, yields null; a time of 01:00 gives
        // 3,600,000,000,000 nanos.
        if (temporal.isSupported(field)) {
            return time.TimeOfDay.ofNanoOfDay(temporal.getLong(field));
        }
        return null;
    }
}
