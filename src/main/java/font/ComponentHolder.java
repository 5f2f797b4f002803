/*
 * Bundles many unrelated roles into one class: the int kind tags the role, and the two Object
 * slots, primary and secondary, hold that role's state. Each method casts the slots to the types
 * it expects. Calling a method on an instance built for another role can therefore fail with a
 * ClassCastException. Constructors fill the pair: gradient colours with their positions, a
 * ViewPager with a scratch Rect, a key cache with a digest pool, or a key list with a map of
 * registered entries. Of the methods, only toString reads kind; every other method relies on the
 * caller pairing it with the matching constructor.
 */
package font;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.RemoteException;
import android.security.keystore.KeyProperties;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.mediarouter.app.s0_2;
import androidx.mediarouter.media.l0_2;
import androidx.recyclerview.widget.c3_2;
import androidx.transition.g0_2;
import androidx.viewpager.widget.ViewPager;

import appevents.InstallTracker;
import appevents.SettingsCallback;

import bytes.Buffer;
import bytes.ByteString;
import bytes.ByteStringOptions;

import calls.TaskCallable;

import checks.Checks;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.android.volley.e0_2;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.b0_2;
import com.facebook.j0_2;
import com.facebook.r0_2;

import files.FileSupplier;

import fontprovider.CallbackRunnable;
import fontprovider.FetchCallback;
import fontprovider.FetchResult;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

import jobs.DelayedRunnable;

import json.JsonPayload;

import objects.ObjectPool;

import org.json.JSONObject;

import app.pool.Pools;

import query.SqlQuery;

import registry.TypeEntry;

import sdk.SdkChecks;

import social.SessionState;

import sqlite.SqlProgram;

import state.StateContainer;

import store.DataStore;
import store.DataStoreView;

import tasks.StatusRunnable;

import util.ExceptionCatchingStream;
import util.HexEncoding;
import util.LruCache;

public final class ComponentHolder
        implements
        s0_2,
        SqlQuery,
        androidx.core.os.h_2,
        OnApplyWindowInsetsListener,
        JsonPayload,
        FileSupplier,
        com.bumptech.glide.load.engine.cache.d_2,
        ResourceEncoder,
        com.bumptech.glide.load.resource.bitmap.q_2,
        SettingsCallback,
        InstallReferrerStateListener {

    // Selects which of the merged roles this instance serves.
    public int kind;
    /**
     * First slot of the role's state. Its type depends on the constructor used, for example int[]
     * colours, a Rect, a JSONObject or a cache File.
     */
    public Object primary;
    /**
     * Second slot, often the collaborator that primary is used with, such as a Handler, a Context,
     * a pool or a wrapped encoder.
     */
    public Object secondary;

    /**
     * Spreads three colours evenly: positions 0, 0.5 and 1 put middleColor exactly halfway between
     * the ends.
     */
    public ComponentHolder(int firstColor, int middleColor, int lastColor) {
        this.kind = 0;
        this.primary = new int[]{firstColor, middleColor, lastColor};
        this.secondary = new float[]{0f, 0.5f, 1f};
    }

    /**
     * Two-colour form, with the colours at positions 0 and 1.
     */
    public ComponentHolder(int startColor, int endColor) {
        this.kind = 0;
        this.primary = new int[]{startColor, endColor};
        this.secondary = new float[]{0f, 1f};
    }

    /**
     * Copies both lists into primitive arrays sized by colorList. positions must hold at least as
     * many items as colorList, or get throws IndexOutOfBoundsException. A null element in either
     * list fails when it is unboxed.
     */
    public ComponentHolder(ArrayList<Integer> colorList, ArrayList<Float> positions) {
        this.kind = 0;
        this.primary = new int[colorList.size()];
        this.secondary = new float[colorList.size()];
        for (int i = 0; i < colorList.size(); i++) {
            ((int[]) primary)[i] = colorList.get(i);
            ((float[]) secondary)[i] = positions.get(i);
        }
    }

    public ComponentHolder(final String sessionId) {
        this(7, sessionId, null);
    }

    public ComponentHolder(String url, e0_2 listener) {
        this(13, url, listener);
    }

    /**
     * The Rect starts empty and is reused by onApplyWindowInsets on every dispatch, so no new Rect
     * is allocated per call.
     */
    public ComponentHolder(ViewPager pager) {
        this.kind = 9;
        secondary = pager;
        primary = new Rect(0, 0, 0, 0);
    }

    public ComponentHolder(j0_2 accessTokenAppId) {
        this(new SessionState(accessTokenAppId));
    }

    public ComponentHolder(SessionState bundle) {
        this.kind = 19;
        secondary = new com.bumptech.glide.i_2(2);
        primary = bundle;
    }

    /**
     * primary starts null so that get() builds the cache File on its first call.
     */
    public ComponentHolder(Context context) {
        this.kind = 14;
        secondary = context;
        primary = null;
    }

    /**
     * primary is left null for this role.
     */
    public ComponentHolder(com.google.firebase.messaging.y_2 source) {
        this.kind = 11;
        secondary = source;
    }

    public ComponentHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Mirrors the previous constructor with the argument order reversed.
     */
    public ComponentHolder(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Builds default state for a few kinds only; any other value leaves both slots null.
     */
    public ComponentHolder(int i) {
        this.kind = i;
        switch (i) {
            case 23:
                // An ordered key list plus a map from each key to its entry list, used by
                // getOrCreateList and findRegisteredTypes.
                primary = new ArrayList<String>();
                secondary = new HashMap<>();
                break;
            case 22:
                primary = new AtomicReference<>();
                secondary = new StateContainer();
                break;
            case 10:
                // The view is built over the same store instance that is kept in primary.
                DataStore longArray = new DataStore();
                primary = longArray;
                secondary = new DataStoreView(longArray);
                break;
            case 18:
                // primary caches computed key strings and secondary pools reusable digest holders;
                // computeSafeKey uses both.
                primary = new LruCache(1000L);
                secondary = Pools.newPool(10, new com.bumptech.glide.load.engine.cache.k_2(this));
                break;
            case 16:
                // A map from key string to lock entry plus a pool of spare entries, both used by
                // releaseLock.
                primary = new HashMap<>();
                secondary = new com.bumptech.glide.load.engine.cache.k_2();
                break;
        }
    }

    public ComponentHolder(com.facebook.m_2 httpClient) {
        this.kind = 26;
        // The latch starts at one. The task is handed to an executor with this holder, so the
        // constructor returns without waiting for it.
        secondary = new CountDownLatch(1);
        com.facebook.q_2.a().execute(new FutureTask<>(new TaskCallable(1, this, httpClient)));
    }

    /**
     * Turns each string into its quoted, escaped JSON bytes and returns a kind 12 holder. primary
     * keeps a copy of the input array and secondary the options built from the encoded bytes,
     * index for index.
     */
    public static ComponentHolder encodeJsonStrings(String... jsonStrings) {
        try {
            ByteString[] encodedJsonStrings = new ByteString[jsonStrings.length];
            Buffer buffer = new Buffer();

            for (int i = 0; i < jsonStrings.length; i++) {
                String jsonString = jsonStrings[i];
                // A null entry in this table means the ASCII character is written unchanged.
                String[] REPLACEMENT_CHARS = com.airbnb.lottie.parser.moshi.b_2.f;
                buffer.writeByte('"');

                int last = 0;
                int length = jsonString.length();
                for (int j = 0; j < length; j++) {
                    char c = jsonString.charAt(j);
                    String replacement;
                    // Characters below 128 go through the table, and U+2028 and U+2029 get
                    // explicit escapes. Every other character is copied as part of a run.
                    if (c < 128) {
                        replacement = REPLACEMENT_CHARS[c];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (c == '\u2028') {
                        replacement = "\\u2028";
                    } else if (c == '\u2029') {
                        replacement = "\\u2029";
                    } else {
                        continue;
                    }
                    // Unescaped runs are written as one substring. For example, with one escaped
                    // character at index 3, characters 0 to 2 go out together, then the
                    // replacement, and last moves to 4.
                    if (last < j) {
                        buffer.writeUtf8Substring(jsonString, last, j);
                    }
                    buffer.writeUtf8(replacement);
                    last = j + 1;
                }
                // Flushes the run after the last escaped character, or the whole string if none
                // needed escaping.
                if (last < length) {
                    buffer.writeUtf8Substring(jsonString, last, length);
                }
                buffer.writeByte('"');

                // Drops the opening quote byte but keeps the closing one, so each stored value is
                // the escaped text followed by a quote.
                buffer.readByte();
                encodedJsonStrings[i] = buffer.readByteString();
            }
            return new ComponentHolder(12, jsonStrings.clone(), ByteStringOptions.of(encodedJsonStrings));
        } catch (IOException e) {
            // An IOException from the buffer calls becomes an AssertionError, so callers need not
            // catch a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Removes primary from secondary's F collection before calling notifyDataSetChanged on B, so
     * the refresh sees the removal.
     */
    @Override
    public final void b() {
        ((androidx.mediarouter.app.w_2) secondary).F.remove((l0_2) primary);
        ((androidx.mediarouter.app.w_2) secondary).B.notifyDataSetChanged();
    }

    @Override
    public final void c() {
        ((g0_2) primary).cancel();
    }

    @Override
    public final JSONObject getJsonObject() {
        return (JSONObject) primary;
    }

    /**
     * Shares primary with getJsonObject, so a later set replaces the earlier object rather than
     * merging into it.
     */
    @Override
    public final void setJsonObject(JSONObject jsonObj) {
        primary = jsonObj;
    }

    @Override
    public final String getStringValue() {
        return (String) primary;
    }

    /**
     * Submits the delayed install task only when primary is non-null with its f flag set and the
     * r0_2.f check also passes.
     */
    @Override
    public final void trackActivation() {
        boolean isProductionDefined =
                ((com.facebook.internal.o_2) primary != null) && ((com.facebook.internal.o_2) primary).f;
        HashSet behaviors = com.facebook.q_2.a;
        r0_2.c();
        boolean isAdvertisingTrackingEnabled =
                r0_2.f.a();
        if (isProductionDefined && isAdvertisingTrackingEnabled) {
            String applicationId = (String) secondary;
            // started is a static flag, so once any holder has set it, later calls from any
            // instance skip the submit. It is set before the task is handed over and is never
            // reset here.
            if (!InstallTracker.started) {
                InstallTracker.started = Boolean.TRUE;
                com.facebook.q_2.a().execute(new DelayedRunnable(applicationId, 12));
            }
        }
    }

    /**
     * Builds the path volley under the context's cache dir on the first call and returns the same
     * File afterwards. Creating the File does not create a directory.
     */
    @Override
    public final File get() {
        if ((File) primary == null) {
            primary = new File(((Context) secondary).getCacheDir(), "volley");
        }
        return (File) primary;
    }

    /**
     * Takes the object's own monitor so this write does not interleave with other code
     * synchronized on it.
     */
    @Override
    public final void h() {
        final b0_2 valueRef = (b0_2) primary;
        synchronized (valueRef) {
            valueRef.d = valueRef.a.length;
        }
    }

    @Override
    public final void j() {

    }

    /**
     * Returns null when the context has no cache dir. Otherwise it returns the cache dir itself
     * when secondary holds no name, or a child File named by secondary.
     */
    @Override
    public final File i() {
        final File root = ((Context) primary).getCacheDir();
        if (null == root) {
            return null;
        } else if ((String) secondary != null) {
            return new File(root, (String) secondary);
        }
        return root;
    }

    /**
     * Binds each argument by its runtime type at 1-based positions. A null array binds nothing.
     */
    @Override
    public final void bindArgs(SqlProgram program) {
        final Object[] bindArgs = (Object[]) secondary;
        if (null == bindArgs) {
            return;
        }
        for (int i = 0, count = bindArgs.length; i < count; ) {
            // i is incremented as the argument is read, so bindArgs[0] binds at index 1 and the
            // last argument at count.
            final Object arg = bindArgs[i++];
            if (null == arg) {
                program.bindNull(i);
            } else if (arg instanceof byte[]) {
                program.bindBlob(i, (byte[]) arg);
            } else if (arg instanceof Float) {
                // Float is widened to double, and this bind call takes the value before the index.
                // Every integer type goes through bindLong, and Boolean becomes 1 or 0.
                program.bindDouble(((Float) arg).floatValue(), i);
            } else if (arg instanceof Double) {
                program.bindDouble((Double) arg, i);
            } else if (arg instanceof Long) {
                program.bindLong(i, (Long) arg);
            } else if (arg instanceof Integer) {
                program.bindLong(i, ((Integer) arg).intValue());
            } else if (arg instanceof Short) {
                program.bindLong(i, ((Short) arg).shortValue());
            } else if (arg instanceof Byte) {
                program.bindLong(i, ((Byte) arg).byteValue());
            } else if (arg instanceof String) {
                program.bindString(i, (String) arg);
            } else if (arg instanceof Boolean) {
                Boolean bool = (Boolean) arg;
                program.bindLong(i, bool ? 1 : 0);
            } else {
                // Any other type, such as Character or a List, fails with the 1-based index in the
                // message.
                throw new IllegalArgumentException("Cannot bind " + arg + " at index " + i + " "
                                                   + "Supported types: null, byte[], float, double, " +
                                                   "long, int, short, byte, string");
            }
        }
    }

    /**
     * Marks every slot as unused with -1 without changing the array's length, and drops the entry
     * list in secondary.
     */
    public final void clearIndexMap() {
        if ((int[]) primary != null) {
            Arrays.fill((int[]) primary, -1);
        }
        secondary = null;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat originalInsets) {
        WindowInsetsCompat insets = ViewCompat.h(v, originalInsets);
        if (insets.a.j()) {
            // If we're consuming all of the insets, don't bother with the custom
            // dispatch...
            return insets;
        }

        // Starts from the pager's own insets and keeps the smallest value per side over all
        // children. If the top is 50 and two children leave 0 and 50, the result's top is 0.
        final Rect res = (Rect) primary;
        res.left = insets.b();
        res.top = insets.d();
        res.right = insets.c();
        res.bottom = insets.a();

        // Each child gets the same full insets rather than what a sibling returned, so one child's
        // consumption does not change what the next child sees.
        for (int i = 0, count = ((ViewPager) secondary).getChildCount(); i < count; ++i) {
            WindowInsetsCompat childInsets = ViewCompat.b(((ViewPager) secondary).getChildAt(i),
                    insets);
            res.left = Math.min(childInsets.b(), res.left);
            res.top = Math.min(childInsets.d(), res.top);
            res.right = Math.min(childInsets.c(), res.right);
            res.bottom = Math.min(childInsets.a(), res.bottom);
        }

        return insets.f(res.left, res.top, res.right, res.bottom);
    }

    /**
     * Grows the array so that index is valid, filling new slots with -1. The first allocation is
     * max(index, 10) + 1, so index 3 gives 11 slots. Later growth doubles until the length exceeds
     * index: length 11 with index 30 goes to 22, then 44.
     */
    public final void ensureCapacity(int index) {
        if ((int[]) primary == null) {
            primary = new int[Math.max(index, 10) + 1];
            Arrays.fill((int[]) primary, -1);
        } else if (index >= ((int[]) primary).length) {
            int[] old = (int[]) primary;
            int newLength = ((int[]) primary).length;
            while (newLength <= index) {
                newLength *= 2;
            }
            primary = new int[newLength];
            System.arraycopy(old, 0, (int[]) primary, 0, old.length);
            Arrays.fill((int[]) primary, old.length, ((int[]) primary).length, -1);
        }

    }

    /**
     * Records the key once in the ordered key list, then returns the live list for it, creating an
     * empty list on first use. Callers add entries to the returned list directly. This method
     * shares the holder's monitor with findRegisteredTypes.
     */
    public final synchronized List getOrCreateList(String key) {
        if (!((List) primary).contains(key)) {
            ((List) primary).add(key);
        }

        List list = (List) ((Map) secondary).get(key);
        if (list == null) {
            list = new ArrayList();
            ((Map) secondary).put(key, list);
        }

        return list;
    }

    /**
     * Walks the keys in registration order and collects each entry's toClass. An entry matches
     * when fromClass is sourceClass or one of its supertypes, and toClass is targetClass or a
     * subtype. For example, an Object-to-String entry matches source Integer with target
     * CharSequence. Duplicate classes are dropped, and the first occurrence keeps its place.
     */
    public final synchronized ArrayList findRegisteredTypes(
            Class sourceClass, Class targetClass) {
        ArrayList result = new ArrayList();

        for (String key : (List<String>) primary) {
            List list = (List) ((Map) secondary).get(key);
            if (list == null) continue;

            for (TypeEntry entry : (List<TypeEntry>) list) {
                if (entry.fromClass.isAssignableFrom(sourceClass) && targetClass.isAssignableFrom(entry.toClass)) {
                    if (!result.contains(entry.toClass)) {
                        result.add(entry.toClass);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Looks the key up under the cache's lock. On a miss it feeds the key into a pooled digest and
     * hex-encodes the bytes. The cache lock is not held while hashing, so two threads may compute
     * the same key at once.
     */
    public final String computeSafeKey(com.bumptech.glide.load.g_2 key) {
        String safeKey;
        synchronized ((LruCache) primary) {
            safeKey = (String) ((LruCache) primary).get(key);
        }
        if (safeKey == null) {
            Object pooled = ((ObjectPool) secondary).acquire();
            Checks.checkNotNull(pooled);
            com.bumptech.glide.load.engine.cache.n_2 messageDigest =
                    (com.bumptech.glide.load.engine.cache.n_2) pooled;
            try {
                key.b(messageDigest.a);
                byte[] digestBytes = messageDigest.a.digest();
                // The static char buffer is shared, so it is locked while being filled. new String
                // copies the whole buffer, so its length must be exactly twice the digest length;
                // a 32-byte digest needs 64 characters.
                char[] hexChars =
                        HexEncoding.BUFFER;
                synchronized (hexChars) {
                    for (int i = 0; i < digestBytes.length; i++) {
                        int b = digestBytes[i] & 0xFF;
                        hexChars[i * 2] = HexEncoding.DIGITS[b >>> 4];
                        hexChars[i * 2 + 1] = HexEncoding.DIGITS[b & 0x0F];
                    }
                    safeKey = new String(hexChars);
                }
            } finally {
                ((ObjectPool) secondary).release(messageDigest);
            }
        }
        // Runs on a cache hit as well as a miss, putting the same value back on a hit.
        synchronized ((LruCache) primary) {
            ((LruCache) primary).put(key, safeKey);
        }
        return safeKey;
    }

    /**
     * Clears slots from newLength up to a bound and returns that bound, or returns -1 when there
     * is no array or newLength is past its end.
     */
    public final int trimIndex(int newLength) {
        if ((int[]) primary == null) {
            return -1;
        } else if (newLength >= ((int[]) primary).length) {
            return -1;
        }

        int result = -1;

        if ((List) secondary != null) {
            // Drop the entry that starts exactly at the given position.
            c3_2 entry = null;
            // The search for an exact start runs from the end of the list, so the last match is
            // the one removed.
            for (int i = ((List) secondary).size() - 1; i >= 0; i--) {
                c3_2 check = ((List<c3_2>) secondary).get(i);
                if (check.a == newLength) {
                    entry = check;
                    break;
                }
            }
            if (entry != null) {
                ((List<c3_2>) secondary).remove(entry);
            }
            // Then take the first entry starting at or after that position.
            final int endIndex = ((List<c3_2>) secondary).size();
            int firstAfter = -1;
            for (int i = 0; i < endIndex; i++) {
                final int start = ((List<c3_2>) secondary).get(i).a;
                if (start >= newLength) {
                    firstAfter = i;
                    break;
                }
            }
            // Example: length 20, entries starting at 5 and 12, newLength 8. No entry starts at 8,
            // 12 is the first at or after it, so that entry is removed and slots 8 to 12 are
            // cleared. The method returns min(13, 20) = 13.
            if (firstAfter != -1) {
                final c3_2 firstAfterEntry = ((List<c3_2>) secondary).get(firstAfter);
                ((List<c3_2>) secondary).remove(firstAfter);
                result = firstAfterEntry.a;
            }
        }

        // When no entry starts at or after newLength, everything from newLength to the end is
        // cleared and the full length is returned.
        if (result == -1) {
            Arrays.fill((int[]) primary, newLength, ((int[]) primary).length, -1);
            result = ((int[]) primary).length;
        } else {
            result = Math.min(result + 1, ((int[]) primary).length);
            Arrays.fill((int[]) primary, newLength, result, -1);
        }

        return result;
    }

    /**
     * Opens count empty slots at pos by shifting later values right, then moves entries that start
     * at or after pos forward by count.
     */
    public final void insertGap(int pos, int count) {
        // Does nothing when there is no array or pos is past its end.
        if (((int[]) primary == null) || (pos >= ((int[]) primary).length)) {
            return;
        }

        ensureCapacity(pos + count);

        // Values pushed past the end are dropped. With length 10, pos 2 and count 3, slots 2 to 6
        // move to 5 to 9, the old 7 to 9 are lost, and 2 to 4 become -1.
        System.arraycopy((int[]) primary, pos, (int[]) primary, pos + count,
                ((int[]) primary).length - pos - count);
        Arrays.fill((int[]) primary, pos, pos + count, -1);

        // Shift the starting position of any greater or equal entries by count.
        if ((List) secondary != null) {
            for (int i = ((List<c3_2>) secondary).size() - 1; i >= 0; i--) {
                c3_2 entry = ((List<c3_2>) secondary).get(i);
                if (entry.a >= pos) {
                    entry.a = entry.a + count;
                }
            }
        }
    }

    /**
     * Closes count slots at pos by shifting later values left and filling the freed tail with -1.
     * With length 10, pos 2 and count 3, slots 5 to 9 move to 2 to 6, and 7 to 9 become -1.
     */
    public final void removeRange(int pos, int count) {
        if (((int[]) primary == null) || (pos >= ((int[]) primary).length)) {
            return;
        }

        // Makes pos + count a valid index, so the copy length below is at least one.
        ensureCapacity(pos + count);

        System.arraycopy((int[]) primary, pos + count, (int[]) primary, pos,
                ((int[]) primary).length - pos - count);
        Arrays.fill((int[]) primary, ((int[]) primary).length - count, ((int[]) primary).length, -1);

        // Shift the starting position of any greater entries back by count,
        // or remove them if they fall inside the removed range.
        if ((List) secondary != null) {
            // Iterates from the end so that removing an entry does not skip the one after it.
            for (int i = ((List<c3_2>) secondary).size() - 1; i >= 0; i--) {
                c3_2 entry = ((List<c3_2>) secondary).get(i);
                if (entry.a >= pos) {
                    if (entry.a < pos + count) {
                        ((List<c3_2>) secondary).remove(i);
                    } else {
                        entry.a = (entry.a - count);
                    }
                }
            }
        }
    }

    @Override
    public final boolean encode(Object data, File file, Options options) {
        // Unwraps the drawable's bitmap into a BitmapResource tied to the pool in primary and
        // hands it to the wrapped encoder. The resource must hold a BitmapDrawable, or the cast
        // throws.
        Resource resource = (Resource) data;
        return ((ResourceEncoder) secondary).encode(
                new BitmapResource(
                        ((BitmapDrawable) resource.get()).getBitmap(),
                        (BitmapPool) primary),
                file, options);
    }

    @Override
    public final EncodeStrategy getEncodeStrategy(Options options) {
        // Delegates, so the strategy always matches the wrapped encoder's.
        return ((ResourceEncoder) secondary).getEncodeStrategy(options);
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK: {
                ReferrerDetails response = null;
                try {
                    // On RemoteException the method returns before writing the preference, so the
                    // referrer stays marked as not updated.
                    response = ((InstallReferrerClient) primary).a();
                } catch (final RemoteException e) {
                    return;
                }
                final String referrerUrl = response.a.getString("install_referrer");

                // Only accept referrer if it is from Facebook
                if (referrerUrl != null && (referrerUrl.contains("fb")
                                            || referrerUrl.contains("facebook"))) {
                    ((com.facebook.internal.u_2) secondary).d(referrerUrl);
                }
                HashSet behaviors = com.facebook.q_2.a;
                SdkChecks.checkInitialized();
                // Records is_referrer_updated whether or not the URL matched. apply writes the
                // preference asynchronously.
                com.facebook.q_2.i.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                        .putBoolean("is_referrer_updated", true).apply();
                break;
            }

            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED: {
                // API not available on the current Play Store app.
                HashSet behaviors = com.facebook.q_2.a;
                SdkChecks.checkInitialized();
                // This outcome is recorded as done too, with the same preference flag.
                com.facebook.q_2.i.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                        .putBoolean("is_referrer_updated", true).apply();
                break;
            }

            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                // Connection couldn't be established.
                break;

            // This code, like any code not listed, leaves the flag unset.
            case InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR:
                break;
        }
    }

    /**
     * Status 0 posts the value to the callback, and any other status posts a StatusRunnable
     * carrying it. Either way the callback is queued through the handler rather than run inline.
     */
    public final void deliverResult(FetchResult result) {
        int status = result.status;
        if (status == 0) {
            FetchCallback callback = (FetchCallback) primary;
            ((Handler) secondary).post(new CallbackRunnable(this, 0, callback, result.value));
        } else {
            FetchCallback callback = (FetchCallback) primary;
            ((Handler) secondary).post(new StatusRunnable(this, callback, status, 3));
        }
    }

    /**
     * Under the holder's monitor, checks that the entry's b counter is at least 1 and decrements
     * it. At zero the entry leaves the map and is offered back to the pool. An unknown safeKey
     * fails in checkNotNull.
     */
    public final void releaseLock(String safeKey) {
        com.bumptech.glide.load.engine.cache.c_2 lock;
        synchronized (this) {
            Object found = ((Map) primary).get(safeKey);
            Checks.checkNotNull(found);
            lock = (com.bumptech.glide.load.engine.cache.c_2) found;
            // Releasing more times than the entry was acquired ends here.
            if (lock.b < 1) {
                throw new IllegalStateException(
                        "Cannot release a lock that is not held, safeKey: "
                        + safeKey + ", interestedThreads: " + lock.b);
            }
            lock.b = lock.b - 1;
            if (lock.b == 0) {
                com.bumptech.glide.load.engine.cache.c_2 removed =
                        (com.bumptech.glide.load.engine.cache.c_2) ((Map) primary).remove(safeKey);
                // Confirms that the map still held this same entry when it was removed.
                if (!removed.equals(lock)) {
                    throw new IllegalStateException(
                            "Removed the wrong lock, expected to remove: "
                            + lock + ", but actually removed: "
                            + removed + ", safeKey: " + safeKey);
                }
                com.bumptech.glide.load.engine.cache.k_2 lockPool =
                        (com.bumptech.glide.load.engine.cache.k_2) secondary;
                synchronized ((Queue) lockPool.a) {
                    // Keeps at most 10 spare entries; any extra entry is not kept.
                    if (((Queue) lockPool.a).size() < 10) {
                        ((Queue) lockPool.a).offer(removed);
                    }
                }
            }
        }
        // Runs after the synchronized block ends, so the holder's monitor is not held during this
        // call.
        lock.a.unlock();
    }

    @Override
    public final void a(Bitmap bitmap, BitmapPool pool) {
        // Runs after a decode. If the stream recorded an IOException, the decoded bitmap goes back
        // to the pool for reuse and the exception is rethrown unchecked.
        final IOException exception =
                ((ExceptionCatchingStream) secondary).exception;
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap);
            }
            // sneakyThrow never returns, and the throw statement lets the method end without a
            // return path.
            throw sneakyThrow(exception);
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 6:
                StringBuilder builder = new StringBuilder();
                builder.append("MasterKey{").append("keyAlias=").append((String) primary);
                builder.append(", isKeyStoreBacked=");
                boolean isKeyStoreBacked = false;
                try {
                    // Queries the Android keystore on every call. Any load or lookup failure
                    // leaves isKeyStoreBacked false instead of throwing.
                    KeyStore keyStore = KeyStore.getInstance(KeyProperties.KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
                    keyStore.load(null);
                    isKeyStoreBacked = keyStore.containsAlias((String) primary);
                } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException ignored) {
                }
                builder.append(isKeyStoreBacked).append("}");
                return builder.toString();
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object propagates
        // unchanged.
        throw (T) thrown;
    }
}
