/*
 * Connects player and ad events to an OM SDK ad session for VAST ads that carry verification
 * scripts. K takes a player config, resets per-item state and picks up the OMID config.
 * onAdImpression builds verification resources, creates and starts the session with its media and
 * ad event objects, publishes the loaded event, then runs any actions queued before that point.
 * The other handlers publish playback, quartile, click, volume and fullscreen events only while
 * isTrackingReady holds, and queue in pendingActions while sessionReady is false. Completion or
 * skip finishes the session and clears the per-ad flags, and onDestroy resets everything and
 * unregisters from every bus.
 */
package ads.omsdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.a.a.a.a.b.i_2;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdPosition;
import com.longtailvideo.jwplayer.core.events.VolumeEvent;
import com.longtailvideo.jwplayer.utils.lifecycle.LifecycleEventDispatcher;
import com.sydarix.tvaplus.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import bridge.ActivityMonitor;
import bridge.ContextHolder;
import bridge.DeviceVolumeTracker;
import bridge.JsBridge;

import adconfig.AdvertisingConfig;
import adconfig.OmidConfig;
import adconfig.VastAdvertisingConfig;

import app.util2.MiscUtils;

import org.json.JSONException;
import org.json.JSONObject;

import event.bridge.AdBreakEvent;
import event.bridge.AdDismissEvent;
import event.bridge.AdStartEvent;
import event.bridge.ConfigEvent;
import event.bridge.ControlsEvent;
import event.bridge.CurrentItemEvent;
import event.bridge.IdleEvent;
import event.bridge.RangeEvent;
import event.bridge.StateChangeEvent;
import event.bridge.TrackEvent;

import listeners.AdListeners;
import listeners.PlayerListeners;

import ads2.ActionRunnable;

import app.events2.AdEventDispatcher;
import app.events2.FullscreenDispatcher;
import app.events2.MuteVolumeDispatcher;
import app.events2.SetupEventDispatcher;

import app.player.model.PlayerConfig;

import playback.TimeEvent;

import device.DeviceHelper;
import app.lifecycle.LifecycleListener;
import lifecycle.LifecycleSwitchMap;
import measurement.Measurement;
import measurement.MeasurementState;
import observers.VolumeChangeObserver;
import publish.StatePublisher;
import session.AdSession;
import session.Partner;
import session.SessionConfiguration;
import session.VerificationResource;
import sessiondata.SessionContext;
import util.SdkUtils;
import verification.AdVerification;

public final class OmsdkAdController implements com.jwplayer.b.a.a.a_2.b_2, AdListeners.AdClickListener,
        AdListeners.AdCompleteListener, AdListeners.AdImpressionListener, AdListeners.AdPauseListener,
        AdListeners.PlayerStateListener, AdListeners.AdSkippedListener, AdListeners.AdTimeListener,
        PlayerListeners.FullscreenListener, PlayerListeners.MuteListener, PlayerListeners.VolumeListener,
        LifecycleListener {
    /**
     * Registered with each new session in onAdImpression before it starts; set to null in
     * onDestroy.
     */
    public View adView;
    public Context context;
    public AdEventDispatcher eventBus;
    public FullscreenDispatcher fullscreenBus;
    public SetupEventDispatcher setupBus;
    public MuteVolumeDispatcher volumeBus;
    /**
     * Receives error codes for verification scripts that cannot be measured; set to null in
     * onDestroy.
     */
    public ErrorReporter errorReporter;
    // actions received before the ad session was ready
    public final ArrayList<Runnable> pendingActions;

    /**
     * Non-null from a successful onAdImpression until complete, skip or reset finishes it;
     * mediaEvents and adEvents are created for it in the same call.
     */
    public AdSession adSession;
    public com.a.a.a.a.b.a.b_2 adEvents;
    public com.a.a.a.a.b.a.b_2 mediaEvents;
    /**
     * Highest progress stage reached by the current ad, from 1 to 5 as computed in onAdTime; it
     * only moves forward until resetFlags sets it back to 1.
     */
    public int progressQuartile = 1;
    /**
     * Player volume from 0 to 1, set by onVolume; the start event in onAdTime throws if it falls
     * outside that range.
     */
    public float volume = 1;
    public boolean muted = false;
    public final Partner partner;
    public OmidConfig config;
    /**
     * Null until loadOmSdkScript succeeds; while null or empty, isTrackingReady is false and
     * impressions only trigger error pings.
     */
    public String omSdkScript;
    /**
     * Set on each impression from whether the ad brought any verification scripts; tracking is off
     * without them.
     */
    public boolean hasVerificationScripts = false;
    /**
     * Error code passed to reportError when tracking is unavailable: 3 when the script could not
     * be loaded, 1 otherwise.
     */
    public int scriptState = 1;
    public boolean autoPlay = false;
    public boolean adActive = false;
    /**
     * Becomes true only after the loaded event is published; until then handlers queue their event
     * instead of publishing.
     */
    public boolean sessionReady = false;

    /**
     * Registers on the ad, volume, fullscreen and setup buses, loads the script, activates the
     * shared measurement state if no earlier instance did, and builds the partner identity used by
     * every session.
     */
    public OmsdkAdController(View adView, String sdkVersion, Context context, AdEventDispatcher eventBus,
                             MuteVolumeDispatcher volumeBus, FullscreenDispatcher fullscreenBus,
                             SetupEventDispatcher setupBus,
                             ErrorReporter errorReporter,
                             LifecycleEventDispatcher lifecycle) {
        this.adView = adView;
        this.context = context;

        this.eventBus = eventBus;
        eventBus.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_PLAY, this);
        eventBus.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_PAUSE, this);
        eventBus.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_CLICK, this);
        eventBus.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_IMPRESSION, this);
        eventBus.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_TIME, this);
        eventBus.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_COMPLETE, this);

        this.volumeBus = volumeBus;
        volumeBus.addListener(VolumeEvent.VOLUME, this);
        volumeBus.addListener(VolumeEvent.MUTE, this);

        this.fullscreenBus = fullscreenBus;
        fullscreenBus.addListener(com.longtailvideo.jwplayer.core.events.FullscreenEvent.FULLSCREEN, this);

        this.setupBus = setupBus;
        setupBus.addListener(com.longtailvideo.jwplayer.core.events.SetupEvent.SETUP, this);

        this.errorReporter = errorReporter;

        if (LifecycleSwitchMap.EVENT_CASES[5] == 6) {
            lifecycle.observers.add(this);
        }

        pendingActions = new ArrayList<>();

        // Must run after context is assigned above, because the script is read from the context's
        // resources.
        loadOmSdkScript();

        MeasurementState sdkState = Measurement.sdk;
        Context appContext = this.context.getApplicationContext();
        SdkUtils.checkNotNull(appContext, "Application Context cannot be null");

        // The activated flag is shared, so only the first controller sets up volume tracking,
        // activity callbacks and display data; onAdImpression throws IllegalStateException if this
        // never happened.
        if (!sdkState.activated) {
            sdkState.activated = true;
            DeviceVolumeTracker omidJsLoader = DeviceVolumeTracker.getInstance();
            // The no-argument Handler binds to the calling thread's Looper, so the first
            // construction must happen on a thread that has one.
            Handler handler = new Handler();
            omidJsLoader.observer = new VolumeChangeObserver(handler, appContext, omidJsLoader);
            ActivityMonitor activityMonitor = ActivityMonitor.INSTANCE;
            // Activity callbacks can only be registered through an Application; any other context
            // skips that registration.
            if (appContext instanceof Application) {
                ((Application) appContext).registerActivityLifecycleCallbacks(activityMonitor);
            }
            WindowManager previousWindowManager = DeviceHelper.windowManager;
            DeviceHelper.density = appContext.getResources().getDisplayMetrics().density;
            DeviceHelper.windowManager = (WindowManager) appContext.getSystemService("window");
            ContextHolder.INSTANCE.context = appContext.getApplicationContext();
        }

        // String.valueOf makes a version such as "4.2" into "android-4.2", and a null version into
        // "android-null" rather than failing.
        String version = "android-".concat(String.valueOf(sdkVersion));

        if (TextUtils.isEmpty("Jwplayer")) {
            throw new IllegalArgumentException("Name is null or empty");
        }
        if (TextUtils.isEmpty(version)) {
            throw new IllegalArgumentException("Version is null or empty");
        }

        // The same partner object is handed to every session created by onAdImpression.
        partner = new Partner();
        partner.name = "Jwplayer";
        partner.version = version;
    }

    /**
     * Acts only while tracking is ready and an ad is active, queueing before the session is ready.
     * The value passed on is 0 while muted and the stored volume otherwise, so unmuting restores,
     * for example, 0.6 set earlier by onVolume.
     */
    @Override
    public void onMute(ConfigEvent event) {
        if (isTrackingReady() && adActive) {
            if (!sessionReady) {
                pendingActions.add(new ActionRunnable(24, this, event));
                return;
            }
            muted = event.enabled;
            mediaEvents.a(muted ? 0 : volume);
        }
    }

    /**
     * Builds and starts one measurement session per impression. It throws on invalid setup, such
     * as a vendor key missing for a script with parameters or reference data over 256 characters,
     * which leaves no session and keeps sessionReady false.
     */
    @Override
    public void onAdImpression(AdBreakEvent event) {
        // The ad counts as active even when there is nothing to measure, so later volume, mute and
        // fullscreen events still pass the adActive check.
        adActive = true;
        List<AdVerification> verificationScripts = event.ads;
        hasVerificationScripts = verificationScripts != null && !verificationScripts.isEmpty();

        if (!hasVerificationScripts) {
            return;
        }
        // Scripts are present but there is no enabled config or no script content, so they can
        // only be reported as failed.
        if (config == null || !config.enabled || TextUtils.isEmpty(omSdkScript)) {
            // tracking is unavailable: ping the error URLs of every script
            Iterator it = verificationScripts.iterator();
            while (it.hasNext()) {
                List<String> externalUrls = ((AdVerification) it.next()).errorUrls;
                Iterator<String> it2 = externalUrls.iterator();
                while (it2.hasNext()) {
                    // scriptState makes the code 3 when the script failed to load and 1 otherwise.
                    errorReporter.reportError(scriptState, it2.next());
                }
            }
            return;
        }

        ArrayList<VerificationResource> verifications = new ArrayList<>();

        List<String> includedVendors = config.allowedVendors;
        // Walking from the end adds resources in reverse event order, so the last script in the
        // event comes first in the session.
        for (int i = verificationScripts.size() - 1; i >= 0; i--) {
            AdVerification adVerificationScript = verificationScripts.get(i);

            String vendorKey = adVerificationScript.vendorKey;
            // A null or empty allowed list accepts every vendor; a vendor missing from a non-empty
            // list gets error code 1 and is left out.
            if (includedVendors != null && !includedVendors.isEmpty() && !includedVendors.contains(vendorKey)) {
                List<String> errorUrls = adVerificationScript.errorUrls;
                Iterator<String> it2 = errorUrls.iterator();
                while (it2.hasNext()) {
                    errorReporter.reportError(1, it2.next());
                }
                continue;
            }

            URL resource;
            try {
                // A resource URL that does not parse gets error code 3 and is left out, while the
                // remaining scripts are still processed.
                resource = new URL(adVerificationScript.resourceUrl);
            } catch (MalformedURLException e) {
                List<String> errorUrls = adVerificationScript.errorUrls;
                Iterator<String> it2 = errorUrls.iterator();
                while (it2.hasNext()) {
                    errorReporter.reportError(3, it2.next());
                }
                continue;
            }

            String params = adVerificationScript.parameters;
            // With parameters, the vendor key must be non-empty or the whole impression fails with
            // IllegalArgumentException.
            if (params != null && !params.isEmpty()) {
                if (TextUtils.isEmpty(vendorKey)) {
                    throw new IllegalArgumentException("VendorKey is null or empty");
                }
                if (TextUtils.isEmpty(params)) {
                    throw new IllegalArgumentException("VerificationParameters is null or empty");
                }
                verifications.add(new VerificationResource(vendorKey, resource, params));
            } else {
                // Without parameters, the resource is added with no vendor key even when the
                // script has one.
                verifications.add(new VerificationResource(null, resource, null));
            }
        }

        // These values are fixed, so none of the owner and JavaScript checks below can throw for
        // them.
        com.a.a.a.a.b.f_2 creativeType = com.a.a.a.a.b.f_2.VIDEO;
        com.a.a.a.a.b.h_2 impressionType = com.a.a.a.a.b.h_2.VIEWABLE;
        i_2 impressionOwner = i_2.NATIVE;
        SdkUtils.checkNotNull(creativeType, "CreativeType is null");
        SdkUtils.checkNotNull(impressionType, "ImpressionType is null");
        SdkUtils.checkNotNull(impressionOwner, "Impression owner is null");
        if (impressionOwner == i_2.NONE) {
            throw new IllegalArgumentException("Impression owner is none");
        }
        if (creativeType == com.a.a.a.a.b.f_2.DEFINED_BY_JAVASCRIPT) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        }
        if (impressionType == com.a.a.a.a.b.h_2.DEFINED_BY_JAVASCRIPT) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        }
        SessionConfiguration configuration = new SessionConfiguration();
        configuration.creativeType = creativeType;
        configuration.impressionType = impressionType;
        configuration.impressionOwner = impressionOwner;
        // The media events owner must be native for the check before mediaEvents is created to
        // pass.
        configuration.mediaEventsOwner = impressionOwner;
        configuration.isolateScripts = false;

        String scriptContent = omSdkScript;
        String customReferenceData = config.customReferenceData;
        Partner partner = this.partner;
        SdkUtils.checkNotNull(partner, "Partner is null");
        SdkUtils.checkNotNull(scriptContent, "OM SDK JS script content is null");
        // For example, 300 characters of reference data throws here before any session exists;
        // null is allowed.
        if (customReferenceData != null && customReferenceData.length() > 256) {
            throw new IllegalArgumentException("CustomReferenceData is greater than 256 characters");
        }
        com.a.a.a.a.b.e_2 contextType = com.a.a.a.a.b.e_2.NATIVE;
        SessionContext sessionContext = new SessionContext();
        sessionContext.verificationResources = new ArrayList<>();
        sessionContext.resourcesById = new HashMap<>();
        sessionContext.partner = partner;
        sessionContext.webView = null;
        sessionContext.scriptContent = scriptContent;
        sessionContext.contextType = contextType;
        ((List) sessionContext.verificationResources).addAll(verifications);
        // Each resource gets a fresh random id, so two identical scripts are stored under separate
        // keys.
        for (VerificationResource verification : verifications) {
            String id = UUID.randomUUID().toString();
            ((Map) sessionContext.resourcesById).put(id, verification);
        }
        sessionContext.contentUrl = null;
        sessionContext.customReferenceData = customReferenceData;
        if (!Measurement.sdk.activated) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }

        AdSession newSession = new AdSession(configuration, sessionContext);
        adSession = newSession;

        i_2 nativeOwner = i_2.NATIVE;
        // Media and ad event objects must be created before start and only once per session; a
        // second creation throws IllegalStateException.
        if (nativeOwner != (i_2) newSession.configuration.mediaEventsOwner) {
            throw new IllegalStateException("Cannot create MediaEvents for JavaScript AdSession");
        }
        if (newSession.started) {
            throw new IllegalStateException("AdSession is started");
        }
        SdkUtils.checkSessionOpen(newSession);
        StatePublisher publisher = newSession.publisher;
        if (publisher.mediaEvents != null) {
            throw new IllegalStateException("MediaEvents already exists for AdSession");
        }
        mediaEvents = publisher.mediaEvents = new com.a.a.a.a.b.a.b_2(newSession);

        AdSession currentSession = adSession;
        SdkUtils.checkNotNull(currentSession, "AdSession is null");
        if (currentSession.publisher.adEvents != null) {
            throw new IllegalStateException("AdEvents already exists for AdSession");
        }
        SdkUtils.checkSessionOpen(currentSession);
        com.a.a.a.a.b.a.b_2 createdAdEvents = new com.a.a.a.a.b.a.b_2(currentSession);
        currentSession.publisher.adEvents = createdAdEvents;
        adEvents = createdAdEvents;

        // The view is registered before start so the session measures this ad's view from the
        // beginning.
        adSession.registerAdView(adView);
        adSession.start();

        com.a.a.a.a.b.a.e_2 adEventProperties;
        AdPosition position = event.position;
        // A non-null count is taken as the skip offset: 5 yields skippable true with skipOffset
        // 5.0, and null yields a non-skippable ad with no offset.
        Integer skipOffset = event.count;
        if (skipOffset != null) {
            float offset = skipOffset.intValue();
            com.adsession.media.AdRollPosition rollType = MiscUtils.toAdRollType(position);
            SdkUtils.checkNotNull(rollType, "Position is null");
            adEventProperties = new com.a.a.a.a.b.a.e_2(true, offset, autoPlay, rollType);
        } else {
            com.adsession.media.AdRollPosition rollType = MiscUtils.toAdRollType(position);
            SdkUtils.checkNotNull(rollType, "Position is null");
            adEventProperties = new com.a.a.a.a.b.a.e_2(false, null, autoPlay, rollType);
        }

        com.a.a.a.a.b.a.b_2 loadedEvents = adEvents;
        // Requires the session started just above; the loaded event is also refused for a
        // non-native impression owner.
        SdkUtils.checkSessionStarted(loadedEvents.a);
        AdSession eventSession = loadedEvents.a;
        if (nativeOwner != (i_2) eventSession.configuration.impressionOwner) {
            throw new IllegalStateException("Impression event is not expected from the Native AdSession");
        }
        boolean skippable = adEventProperties.a;
        JSONObject properties = new JSONObject();
        // A JSON failure is only logged, so the loaded event is still sent with the properties
        // written before the failure.
        try {
            properties.put("skippable", skippable);
            if (skippable) {
                properties.put("skipOffset", (Float) adEventProperties.c);
            }
            properties.put("autoPlay", adEventProperties.b);
            properties.put("position", (com.adsession.media.AdRollPosition) adEventProperties.d);
        } catch (JSONException e) {
            SdkUtils.logError("VastProperties: JSON error", e);
        }
        // The loaded flag is set after publishing, so a second loaded event for this session
        // throws instead of being sent twice.
        if (eventSession.loadedSent) {
            throw new IllegalStateException("Loaded event can only be sent once");
        }
        JsBridge.INSTANCE.invoke(eventSession.publisher.getWebView(), "publishLoadedEvent", properties);
        eventSession.loadedSent = true;

        // The session is marked ready and the queue emptied first. Queued actions then run in
        // arrival order.
        sessionReady = true;
        // Copying first lets a queued handler re-queue or clear pendingActions, for example
        // through resetFlags on completion, without disturbing this loop.
        List<Runnable> queued = new ArrayList<>(pendingActions);
        pendingActions.clear();
        Iterator<Runnable> it = queued.iterator();
        while (it.hasNext()) {
            it.next().run();
        }
    }

    /**
     * Prepares for a new item from the event's player config. The previous session is finished and
     * all state cleared before mute, autoplay and OMID config are read; null flags count as false.
     */
    @Override
    public void K(TimeEvent event) {
        PlayerConfig config = event.config;

        // Reloads the script only when an earlier attempt left it empty.
        if (TextUtils.isEmpty(omSdkScript)) {
            loadOmSdkScript();
        }

        reset();

        Boolean muted = config.mute;
        this.muted = muted != null && muted;

        Boolean autoPlay = config.autoplay;
        this.autoPlay = autoPlay != null && autoPlay;

        AdvertisingConfig adConfig = config.advertisingConfig;
        // Only VAST clients supply an OMID config; with any other client, config stays null after
        // reset and tracking stays off.
        if (adConfig != null && adConfig.client == AdClient.VAST) {
            this.config = ((VastAdvertisingConfig) adConfig).omidConfig;
        }
    }

    /**
     * Same gating and queueing as onMute. The cast happens before the division, so index 55 gives
     * 0.55 instead of integer 0, and the value passed on is 0 while muted.
     */
    @Override
    public void onVolume(CurrentItemEvent event) {
        if (isTrackingReady() && adActive) {
            if (!sessionReady) {
                pendingActions.add(new ActionRunnable(27, this, event));
                return;
            }
            volume = (float) event.index / 100;
            mediaEvents.a(muted ? 0 : volume);
        }
    }

    /**
     * Reset runs first, while the session and its event objects are still set, so an open session
     * is finished before any reference is dropped. The listeners removed match the constructor's
     * registrations.
     */
    @Override
    public void onDestroy() {
        reset();

        adView = null;
        context = null;

        eventBus.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_PLAY, this);
        eventBus.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_PAUSE, this);
        eventBus.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_CLICK, this);
        eventBus.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_IMPRESSION, this);
        eventBus.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_TIME, this);
        eventBus.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_COMPLETE, this);
        eventBus = null;

        volumeBus.removeListener(VolumeEvent.VOLUME, this);
        volumeBus.removeListener(VolumeEvent.MUTE, this);
        volumeBus = null;

        fullscreenBus.removeListener(com.longtailvideo.jwplayer.core.events.FullscreenEvent.FULLSCREEN, this);
        fullscreenBus = null;

        setupBus.removeListener(com.longtailvideo.jwplayer.core.events.SetupEvent.SETUP, this);
        setupBus = null;

        errorReporter = null;
    }

    /**
     * Publishes a playerStateChange media event carrying FULLSCREEN when enabled and NORMAL
     * otherwise, with the same ad-active gating and queueing as onMute.
     */
    @Override
    public void onFullscreen(ControlsEvent event) {
        if (isTrackingReady() && adActive) {
            if (!sessionReady) {
                pendingActions.add(new ActionRunnable(22, this, event));
                return;
            }
            com.a.a.a.a.b.a.b_2 media = mediaEvents;
            com.a.a.a.a.b.a.c_2 state = event.enabled
                    ? com.a.a.a.a.b.a.c_2.FULLSCREEN
                    : com.a.a.a.a.b.a.c_2.NORMAL;
            SdkUtils.checkNotNull(state, "PlayerState is null");
            SdkUtils.checkSessionStarted(media.a);
            Object[] args = new Object[2];
            args[0] = "playerStateChange";
            JSONObject data = new JSONObject();
            args[1] = data;
            DeviceHelper.putJson(data, "state", state);
            JsBridge.INSTANCE.invoke(media.a.publisher.getWebView(), "publishMediaEvent", args);
        }
    }

    /**
     * Reads the bundled script resource through context, so it must run before onDestroy sets
     * context to null.
     */
    public void loadOmSdkScript() {
        Resources res = context.getResources();

        try (InputStream omsdk = res.openRawResource(R.raw.omsdk_v1)) {
            // The buffer is sized from available(), and only the bytes read are decoded as UTF-8,
            // so a short read yields a shorter script rather than trailing zeros.
            final int size = omsdk.available();
            byte[] buffer = new byte[size];
            int read = omsdk.read(buffer);
            omSdkScript = new String(buffer, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // On failure omSdkScript keeps its previous value, and code 3 is recorded for later
            // error pings.
            scriptState = 3;
        }
    }

    /**
     * Finishes any open session with a skipped event, then restores every per-item default and
     * drops queued actions. It relies on mediaEvents being set whenever adSession is, as
     * onAdImpression ensures.
     */
    public void reset() {
        if (adSession != null) {
            AdSession currentSession = mediaEvents.a;
            SdkUtils.checkSessionStarted(currentSession);
            currentSession.publisher.publishMediaEvent("skipped");
            adSession.finish();
            adSession = null;
            mediaEvents = null;
            adEvents = null;
        }

        resetFlags();
        volume = 1;
        muted = false;
        config = null;
        // The error code follows the script's presence: 3 while it is missing, 1 once it is
        // loaded.
        scriptState = TextUtils.isEmpty(omSdkScript) ? 3 : 1;
        autoPlay = false;
        pendingActions.clear();
    }

    /**
     * All four conditions must hold; config and hasVerificationScripts change with each item and
     * impression, so the result can change between events.
     */
    public boolean isTrackingReady() {
        return hasVerificationScripts && !TextUtils.isEmpty(omSdkScript) && config != null && config.enabled;
    }

    /**
     * Clears adActive even when nothing is tracked. With a ready session, it publishes skipped,
     * finishes the session and resets the flags, so events before the next impression are queued
     * again.
     */
    @Override
    public void onAdSkipped(TrackEvent event) {
        adActive = false;
        if (!isTrackingReady()) {
            return;
        }
        if (!sessionReady) {
            pendingActions.add(new ActionRunnable(26, this, event));
            return;
        }
        AdSession currentSession = mediaEvents.a;
        SdkUtils.checkSessionStarted(currentSession);
        currentSession.publisher.publishMediaEvent("skipped");
        // mediaEvents and adEvents keep pointing at the finished session until reset or the next
        // impression replaces them.
        adSession.finish();
        adSession = null;
        resetFlags();
    }

    /**
     * Publishes an adUserInteraction media event of type CLICK, and queues it while the session is
     * not ready.
     */
    @Override
    public void onAdClick(IdleEvent event) {
        if (!isTrackingReady()) {
            return;
        }
        if (!sessionReady) {
            pendingActions.add(new ActionRunnable(25, this, event));
            return;
        }
        com.a.a.a.a.b.a.b_2 media = mediaEvents;
        com.a.a.a.a.b.a.a_2 interactionType = com.a.a.a.a.b.a.a_2.CLICK;
        SdkUtils.checkNotNull(interactionType, "InteractionType is null");
        SdkUtils.checkSessionStarted(media.a);
        Object[] args = new Object[2];
        args[0] = "adUserInteraction";
        JSONObject data = new JSONObject();
        args[1] = data;
        DeviceHelper.putJson(data, "interactionType", interactionType);
        JsBridge.INSTANCE.invoke(media.a.publisher.getWebView(), "publishMediaEvent", args);
    }

    /**
     * Publishes a pause media event, and queues it while the session is not ready.
     */
    @Override
    public void onAdPause(AdStartEvent event) {
        if (!isTrackingReady()) {
            return;
        }
        if (!sessionReady) {
            pendingActions.add(new ActionRunnable(20, this, event));
            return;
        }
        com.a.a.a.a.b.a.b_2 media = mediaEvents;
        SdkUtils.checkSessionStarted(media.a);
        media.a.publisher.publishMediaEvent("pause");
    }

    /**
     * Clears adActive, publishes complete, finishes the session and resets the flags; it is queued
     * if the session is not ready yet.
     */
    @Override
    public void onAdComplete(AdDismissEvent event) {
        adActive = false;
        if (!isTrackingReady()) {
            return;
        }
        if (!sessionReady) {
            pendingActions.add(new ActionRunnable(23, this, event));
            return;
        }
        com.a.a.a.a.b.a.b_2 media = mediaEvents;
        SdkUtils.checkSessionStarted(media.a);
        media.a.publisher.publishMediaEvent("complete");
        adSession.finish();
        adSession = null;
        resetFlags();
    }

    /**
     * Publishes resume only when the reported state is PAUSED; any other state publishes nothing.
     */
    @Override
    public void onAdPlay(StateChangeEvent event) {
        if (!isTrackingReady()) {
            return;
        }
        if (!sessionReady) {
            pendingActions.add(new ActionRunnable(28, this, event));
            return;
        }
        PlayerState newState = event.state;
        if (newState == PlayerState.PAUSED) {
            com.a.a.a.a.b.a.b_2 media = mediaEvents;
            SdkUtils.checkSessionStarted(media.a);
            media.a.publisher.publishMediaEvent("resume");
        }
    }

    /**
     * Turns playback progress into a stage and publishes one event each time the stage advances.
     * adActive is set even when tracking is off.
     */
    @Override
    public void onAdTime(RangeEvent event) {
        adActive = true;
        if (!isTrackingReady()) {
            return;
        }
        // lowerBound is used as the duration and upperBound as the position.
        double total = event.lowerBound;
        // A zero duration returns before the division below.
        if (total == 0) {
            return;
        }
        double ratio = event.upperBound / total;
        int quartile;
        // The 1e-06 margin moves each boundary slightly early: ratio 0.4 gives stage 3, exactly
        // 0.25 gives 3, 0.2499999 also gives 3, 0.1 gives 2, at least 0.75 gives 5, and only a
        // negative ratio gives 1.
        if (0d - ratio > 1e-06) {
            quartile = 1;
        } else if (0.25d - ratio > 1e-06) {
            quartile = 2;
        } else if (0.5d - ratio > 1e-06) {
            quartile = 3;
        } else if (0.75d - ratio > 1e-06) {
            quartile = 4;
        } else {
            quartile = 5;
        }

        if (quartile == progressQuartile) {
            return;
        }

        int index = quartile - 1;
        int currentIndex = progressQuartile - 1;
        // Only a later stage publishes, so moving backwards or repeating a stage does nothing.
        if (index <= currentIndex) {
            return;
        }

        // A queued event leaves progressQuartile unchanged, so the stage can still advance once
        // the session is ready.
        if (!sessionReady) {
            pendingActions.add(new ActionRunnable(21, this, event));
            return;
        }
        // Stage 2 maps to case 1 (impression and start), 3 to firstQuartile, 4 to midpoint and 5
        // to thirdQuartile. A jump from stage 2 to stage 5 publishes only thirdQuartile.
        switch (StateIndexMap.STAGE_CASES[index]) {
            case 1: {
                com.a.a.a.a.b.a.b_2 impressionEvents = adEvents;
                SdkUtils.checkSessionOpen(impressionEvents.a);
                AdSession eventSession = impressionEvents.a;
                SessionConfiguration configuration = eventSession.configuration;
                if (i_2.NATIVE != (i_2) configuration.impressionOwner) {
                    throw new IllegalStateException("Impression event is not expected from the Native AdSession");
                }
                // A session that is not active is restarted here; it throws if the impression
                // owner is not native.
                if (!eventSession.isActive()) {
                    try {
                        eventSession.start();
                    } catch (Exception e) {
                        // a session that fails to start only skips the impression below
                    }
                }
                boolean active = eventSession.isActive();
                JsBridge jsBridge = JsBridge.INSTANCE;
                if (active) {
                    // The impression flag is set after publishing, so a second impression on the
                    // same session throws.
                    if (eventSession.impressionSent) {
                        throw new IllegalStateException("Impression event can only be sent once");
                    }
                    jsBridge.invoke(eventSession.publisher.getWebView(), "publishImpressionEvent");
                    eventSession.impressionSent = true;
                }
                com.a.a.a.a.b.a.b_2 startEvents = mediaEvents;
                float duration = (float) total;
                float playerVolume = volume;
                // The duration is non-zero but may still be negative, which throws; a volume above
                // 1, as from an onVolume index over 100, also throws.
                if (duration <= 0.0F) {
                    throw new IllegalArgumentException("Invalid Media duration");
                }
                if (playerVolume < 0.0F || playerVolume > 1.0F) {
                    throw new IllegalArgumentException("Invalid Media volume");
                }
                SdkUtils.checkSessionStarted(startEvents.a);
                Object[] args = new Object[2];
                args[0] = "start";
                JSONObject data = new JSONObject();
                args[1] = data;
                DeviceHelper.putJson(data, "duration", duration);
                DeviceHelper.putJson(data, "mediaPlayerVolume", playerVolume);
                // The device volume comes from the shared tracker set up during activation.
                DeviceHelper.putJson(data, "deviceVolume", DeviceVolumeTracker.getInstance().deviceVolume);
                jsBridge.invoke(startEvents.a.publisher.getWebView(), "publishMediaEvent", args);
                break;
            }
            case 2: {
                com.a.a.a.a.b.a.b_2 media = mediaEvents;
                SdkUtils.checkSessionStarted(media.a);
                media.a.publisher.publishMediaEvent("firstQuartile");
                break;
            }
            case 3: {
                com.a.a.a.a.b.a.b_2 media = mediaEvents;
                SdkUtils.checkSessionStarted(media.a);
                media.a.publisher.publishMediaEvent("midpoint");
                break;
            }
            case 4: {
                com.a.a.a.a.b.a.b_2 media = mediaEvents;
                SdkUtils.checkSessionStarted(media.a);
                media.a.publisher.publishMediaEvent("thirdQuartile");
                break;
            }
            // Stage 1, with index 0, maps to 5 in the table and publishes nothing.
            default:
                break;
        }

        // Recorded only after the event was published, so a throw above leaves the previous stage
        // in place.
        progressQuartile = quartile;
    }

    /**
     * Clears only the per-ad flags; volume, mute, config and queued actions survive, unlike in
     * reset.
     */
    public void resetFlags() {
        progressQuartile = 1;
        adActive = false;
        sessionReady = false;
    }
}
