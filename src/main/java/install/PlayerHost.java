/*
 * Serves as the InstallCallback for core installs and, through its other constructors, as a holder
 * whose eight Object fields are filled with unrelated values and read by the builder methods.
 * onResult forwards an install error as a WARNING event to listeners and then to install
 * observers. onFailure reads the installed core's manifest and, for each waiting controller,
 * builds the container HTML by injecting script and stylesheet tags, an encrypted license key and
 * analytics values, then loads it into that controller's WebView before notifying observers.
 * buildAppInfo and buildProcessInfo cast the same fields into report objects after checking them
 * for null. Listener lists hold WeakReferences, so collected entries are skipped rather than
 * removed.
 */
package install;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.support.v4.media.session.k0_2;
import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.longtailvideo.jwplayer.core.events.PlayerEvent;
import com.longtailvideo.jwplayer.core.update.PrivateLifecycleObserverLfm;
import com.longtailvideo.jwplayer.utils.OptionalModule;
import com.sydarix.tvaplus.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import event.bridge.ErrorWithMessageEvent;

import ads.vast.JsonMapper;

import listeners.PlayerEventListener;

import lombok.SneakyThrows;

import app.events.AdPlaybackController;
import app.events.TokenSource;

import report.ApplicationInfo2;
import report.ProcessInfo;
import report.ReportPayload;
import report.ReportSession;

import resources.ResourceResolver;


import app.util2.MiscUtils;

public final class PlayerHost implements InstallCallback {
    public static PlayerHost instance;
    public Object pid;
    public Object name;
    public Object basePath;
    /**
     * Reset to null at the end of both onResult and onFailure.
     */
    public Object pending;
    /**
     * With the install constructor, a list of WeakReference<AdPlaybackController> waiting for a
     * page; emptied once onFailure has loaded them.
     */
    public Object pageViews;
    /**
     * WeakReference<PlayerEventListener> list that receives install warnings.
     */
    public Object errorListeners;
    /**
     * WeakReference<InstallObserver> list notified of each install outcome.
     */
    public Object installObservers;
    public Object lifecycleObserver;

    /**
     * Install-host constructor: stores the context and name, sets basePath to the jwplayer folder
     * under the app files dir, creates three empty lists, and registers a new lifecycle observer
     * that is also kept in lifecycleObserver.
     */
    public PlayerHost(Context context, Lifecycle lifecycle, String name) {

        this.pid = context;
        this.name = name;
        this.basePath = context.getFilesDir() + "/jwplayer";
        this.pageViews = new ArrayList();
        this.errorListeners = new ArrayList();
        this.installObservers = new ArrayList();

        PrivateLifecycleObserverLfm observer = new PrivateLifecycleObserverLfm();
        lifecycle.addObserver(observer);

        this.lifecycleObserver = observer;
    }

    @Override
    public final void onResult(InstallResult result) {
        // Each live listener gets a WARNING event carrying the result message; cleared references
        // are skipped.
        for (WeakReference<PlayerEventListener> reference : (List<WeakReference<PlayerEventListener>>) this.errorListeners) {
            PlayerEventListener jwPlayerView = reference.get();
            if (jwPlayerView != null) {
                jwPlayerView.onEvent(PlayerEvent.WARNING, new ErrorWithMessageEvent(null, result.message));
            }
        }
        for (WeakReference<InstallObserver> reference2 : (List<WeakReference<InstallObserver>>) this.installObservers) {
            InstallObserver installObserver = reference2.get();
            if (installObserver != null) {
                installObserver.onResult(result);
            }
        }
        this.pending = null;
    }

    @Override
    @SneakyThrows
    public final void onFailure(byte status) {
        String coreDir = k0_2.p(new StringBuilder(), (String) basePath, "/jw_core");

        // If the manifest cannot be read, the error is printed and the lists below stay empty, so
        // no tags are injected and nothing is added to the preload queue.
        File coreFile = new File(io.piano.android.cxense.model.a_2.l(coreDir, "/manifest"));

        // Read the core manifest
        ArrayList lines = new ArrayList();
        BufferedReader reader = null;
        try {

            reader = new BufferedReader(new InputStreamReader(new FileInputStream(coreFile), "UTF-8"));
            String mLine = null;
            while((mLine = reader.readLine()) != null) {
                lines.add(mLine);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            MiscUtils.closeQuietly(reader);
        }

        ArrayList names = new ArrayList();
        for (String line : (ArrayList<String>) lines) {
            // Blank lines and lines starting with # are skipped as comments.
            if(!line.isEmpty() && !line.startsWith("#")) {
                names.add(line);
            }
        }

        ArrayList coreFilesList = new ArrayList();
        for (String name : (ArrayList<String>) names) {
            // Keeps only the part after the last slash, e.g. js/jwplayer.js becomes jwplayer.js; a
            // name with no slash stays whole because lastIndexOf returns -1.
            coreFilesList.add(name.substring(name.lastIndexOf("/") + 1));
        }

        // Each still-reachable controller gets its own page, built from the files dir of its own
        // context.
        for (WeakReference<AdPlaybackController> reference : (List<WeakReference<AdPlaybackController>>) this.pageViews) {
            AdPlaybackController controller = reference.get();
            if (controller != null) {
                Context context = controller.context;
                String corePath = context.getFilesDir().getAbsolutePath() + "/jwplayer/jw_core";
                String baseUrl = k0_2.l("https://intercept.jw/", corePath, "/");
                SharedPreferences preferences = context.getSharedPreferences("jw-prefs", 0);
                String licenseKey = "";
                // Base64 license text saved in jw-prefs; decrypted below with the controller's
                // token.
                String license = preferences.getString("jw-license", "");
                if (TextUtils.isEmpty(license)) {
                    license = "";
                }
                String html;
                // The release container page is used only when the first flag is off and the
                // second is on; every other combination loads the debug page.
                if (!com.longtailvideo.jwplayer.a_2.b && com.longtailvideo.jwplayer.a_2.c) {
                    html = MiscUtils.readFileToString(new File(io.piano.android.cxense.model.a_2.l(corePath, "/jwplayer_container.html")));
                }
                else {
                    html = MiscUtils.readFileToString(new File(io.piano.android.cxense.model.a_2.l(corePath, "/jwplayer_container_debug.html")));
                }

                // Only manifest files named in this list become script tags; IMA and Chromecast
                // scripts join it only when those optional modules are available.
                ArrayList moduleScripts = new ArrayList();
                moduleScripts.add("mobile_workarounds.js");
                moduleScripts.add("jwplayer.js");
                moduleScripts.add("jwplayer.core.js");
                moduleScripts.add("vast.js");
                moduleScripts.add("jwpsrv.js");
                moduleScripts.add("html5_provider_mobile.js");
                moduleScripts.add("native_provider_pool.js");
                moduleScripts.add("native-intersection-observer.js");
                moduleScripts.add("native-playlistItem-callback.js");
                moduleScripts.add("related-sdk.js");

                if (OptionalModule.IMA.isAvailable()) {
                    moduleScripts.add("dai-plugin-sdk.js");
                    moduleScripts.add("ima-plugin-sdk.js");
                }

                if (OptionalModule.CHROMECAST.isAvailable()) {
                    moduleScripts.add("casting-provider-sdk.js");
                    moduleScripts.add("casting-plugin-sdk.js");
                }

                for (String fileName : (ArrayList<String>) coreFilesList) {
                    if (moduleScripts.contains(fileName)) {
                        // Each tag is inserted just before </head>, so tags keep manifest order.
                        html = html.replace("</head>",
                                "<script type=\"text/javascript\" src=\"" + fileName + "\"></script></head>");
                    }
                    else if (fileName.endsWith(".css")) {
                        html = html.replace("</head>",
                                "<link rel=\"stylesheet\" type=\"text/css\" href=\"css/" + fileName + "\" /></head>");
                    }

                    // Every manifest file, listed or not, is allowed in the preload queue; CSS
                    // files are looked up under css/, e.g. player.css becomes
                    // <corePath>/css/player.css.
                    StringBuilder pathBuilder = io.piano.android.cxense.model.a_2.t(corePath, "/");
                    if (fileName.endsWith(".css")) {
                        fileName = "css/".concat(fileName);
                    }
                    String filePath = pathBuilder.append(fileName).toString();
                    controller.preloadQueue.addAllowedUrl(filePath);
                }

                StringBuilder keyScript = new StringBuilder("<script>jwplayer.key='");
                TokenSource tokenSource = controller.castEventBus;
                String token = tokenSource.getToken();
                try {
                    try {
                        // NO_WRAP Base64 decode, then decrypt with the current token; an
                        // IllegalArgumentException leaves licenseKey as it was, while a null
                        // result or encoding error sets it to null, and trailing NUL padding is
                        // stripped.
                        byte[] decrypted = MiscUtils.decryptWithKey(token, Base64.decode(license, 2));
                        if (decrypted != null) {
                            licenseKey = new String(decrypted, "UTF-8").replaceAll("\0+$", "");
                        } else {
                            licenseKey = null;
                        }
                    } catch (UnsupportedEncodingException e) {
                        licenseKey = null;
                    }
                } catch (IllegalArgumentException e) {}
                // A new token is asked for once the decryption attempt is over.
                tokenSource.refreshToken();

                byte[] encrypted;
                try {
                    encrypted = licenseKey.getBytes("UTF-8");
                    byte[] keyBytes = "YOUR_16_BYTE_KEY".getBytes("UTF-8");
                    // An empty license skips encryption, so an empty Base64 value is embedded.
                    if (encrypted.length != 0) {
                        int[] data = MiscUtils.bytesToInts(encrypted);
                        // Keys that are not exactly 16 bytes are zero-padded or cut down to 16.
                        if (keyBytes.length != 16) {
                            byte[] padded = new byte[16];
                            if (keyBytes.length < 16) {
                                System.arraycopy(keyBytes, 0, padded, 0, keyBytes.length);
                            } else {
                                System.arraycopy(keyBytes, 0, padded, 0, 16);
                            }
                            keyBytes = padded;
                        }
                        int[] key = MiscUtils.bytesToInts(keyBytes);
                        // XXTEA encryption of the license key
                        if (data.length != 0) {
                            // A single word is extended with a zero word, since the loop needs at
                            // least two.
                            if (data.length <= 1) {
                                data = new int[]{data[0], 0};
                            }
                            int length = data.length;
                            int z = data[length - 1];
                            // Round count is 6 + 52/n with integer division; e.g. n = 2 gives 32
                            // rounds, n = 8 gives 12.
                            int rounds = 52 / length + 6;
                            int sum = 0;
                            while (rounds-- > 0) {
                                sum -= 1640531527;
                                // shift takes bits 2 and 3 of the running sum and goes to the mix
                                // step with p.
                                int shift = sum >>> 2 & 3;
                                for (int p = 0; p < length; p++) {
                                    // y is the next word, wrapping to data[0] when p is the last
                                    // index; z carries the word just updated into the next step.
                                    int y = data[(p + 1) % length];
                                    z = data[p] + MiscUtils.xteaMix(sum, y, z, p, shift, key);
                                    data[p] = z;
                                }
                            }
                        }
                        encrypted = MiscUtils.intsToBytes(data);
                    }
                } catch (UnsupportedEncodingException e) {
                    encrypted = null;
                }

                // Two more tags go before </head>: the key assignment and analyticsValues built
                // from the controller's ad request factory; a null encrypted array makes the key
                // text the word null.
                String page = html.replace("</head>",
                        keyScript.append(encrypted == null ? null : Base64.encodeToString(encrypted, 2))
                        .append("';</script></head>").toString())
                        .replace("</head>",
                        "<script>analyticsValues=" + JsonMapper.serializeAppInfo(controller.adRequestFactory).toString() + ";</script></head>");
                // The base URL contains the core path, so relative src and href paths in the page
                // resolve against the core files.
                controller.webView.loadDataWithBaseURL(baseUrl, page, "text/html", "UTF-8", "about:blank");
            }
        }

        ((List) this.pageViews).clear();

        // Observers get onFailure with the install status flags only after every page has been
        // loaded.
        for (WeakReference<InstallObserver> observerReference : (List<WeakReference<InstallObserver>>) this.installObservers) {
            InstallObserver installObserver = observerReference.get();
            if (installObserver != null) {
                installObserver.onFailure(status);
            }
        }

        this.pending = null;
    }

    /**
     * Builds ApplicationInfo2 only when the six checked fields are non-null; otherwise throws,
     * naming each missing property, e.g. null name and pid give "Missing required properties:
     * sdkVersion platform".
     */
    public final ApplicationInfo2 buildAppInfo() {
        String missing = "";
        if (this.name == null) {
            missing = " sdkVersion";
        }
        if (this.basePath == null) {
            missing = missing.concat(" gmpAppId");
        }
        if (this.pid == null) {
           missing = io.piano.android.cxense.model.a_2.l(missing, " platform");
        }
        if (this.pageViews == null) {
            missing = io.piano.android.cxense.model.a_2.l(missing, " installationUuid");
        }
        if (this.errorListeners == null) {
            missing = io.piano.android.cxense.model.a_2.l(missing, " buildVersion");
        }
        if (this.installObservers == null) {
            missing = io.piano.android.cxense.model.a_2.l(missing, " displayVersion");
        }
        if (missing.isEmpty()) {
            // pending and lifecycleObserver are not checked and may be passed as null.
            return new ApplicationInfo2((String) this.name, (String) this.basePath, (Integer) this.pid, (String) this.pageViews, (String) this.errorListeners, (String) this.installObservers, (ReportSession) this.pending, (ReportPayload) this.lifecycleObserver);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Same pattern with every field but basePath checked; basePath is passed last unchecked. E.g.
     * only pending null throws "Missing required properties: rss".
     */
    public final ProcessInfo buildProcessInfo() {
        String missing = "";
        if (this.pid == null) {
            missing = " pid";
        }
        if (this.name == null) {
            missing = missing.concat(" processName");
        }
        if (this.pageViews == null) {
            missing = io.piano.android.cxense.model.a_2.l(missing, " reasonCode");
        }
        if (this.errorListeners == null) {
            missing = io.piano.android.cxense.model.a_2.l(missing, " importance");
        }
        if (this.installObservers == null) {
            missing = io.piano.android.cxense.model.a_2.l(missing, " pss");
        }
        if (this.pending == null) {
            missing = io.piano.android.cxense.model.a_2.l(missing, " rss");
        }
        if (this.lifecycleObserver == null) {
            missing = io.piano.android.cxense.model.a_2.l(missing, " timestamp");
        }
        if (missing.isEmpty()) {
            return new ProcessInfo((Integer) this.pid, (String) this.name, (Integer) this.pageViews, (Integer) this.errorListeners, (Long) this.installObservers, (Long) this.pending, (Long) this.lifecycleObserver, (String) this.basePath);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    // Resolves the calendar item styles and paint from the current theme
    public PlayerHost(Context context) {
        // Reads the MaterialCalendar styleable from the calendar style resolved in the current
        // theme.
        TypedArray array = context.obtainStyledAttributes(MaterialAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle,
                MaterialCalendar.class.getCanonicalName()), com.google.android.material.R.styleable.MaterialCalendar);
        // Indices address entries of R.styleable.MaterialCalendar. A resource id of 0 is used when
        // an attribute is absent.
        this.pid = ResourceResolver.resolve(context, array.getResourceId(3, 0));
        this.pending = ResourceResolver.resolve(context, array.getResourceId(1, 0));
        this.name = ResourceResolver.resolve(context, array.getResourceId(2, 0));
        this.basePath = ResourceResolver.resolve(context, array.getResourceId(4, 0));
        // Index 6 is read as a color list; its default color goes to the paint kept in
        // lifecycleObserver.
        ColorStateList colors = MaterialResources.getColorStateList(context, array, 6);
        this.pageViews = ResourceResolver.resolve(context, array.getResourceId(8, 0));
        this.errorListeners = ResourceResolver.resolve(context, array.getResourceId(7, 0));
        this.installObservers = ResourceResolver.resolve(context, array.getResourceId(9, 0));
        Paint paint = new Paint();
        this.lifecycleObserver = paint;
        paint.setColor(colors.getDefaultColor());
        // Recycled only after every index has been read.
        array.recycle();
    }

    /**
     * Leaves every field null, for callers to fill before a build method.
     */
    public PlayerHost() {}
}
