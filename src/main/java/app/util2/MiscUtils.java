/*
 * A set of unrelated static helpers, grouped around four jobs: packing bytes into little-endian
 * ints and running an XXTEA-style decryption over them; comparing and resolving reflection Type
 * objects; scoring a JSON view tree against regex rules; and building player, ad and device
 * configuration. The view-tree scoring depends on shared static state. loadConfigFile must succeed
 * first, because it fills rulesJson and the three id maps and sets rulesLoaded. After that,
 * computeFeatures copies and prunes the tree and sums per-view flags with computeViewFeatures. It
 * then locates the interacted view and adds computeButtonFeatures, whose rule lookups go through
 * matchesRuleForEvent. The four instance methods satisfy the implemented interfaces: two of them
 * do nothing and two delegate to provider lookups.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.Handler;
import android.support.v4.media.session.k0_2;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.CaptioningManager;

import androidx.core.view.j2_2;
import androidx.leanback.widget.p1_2;
import androidx.lifecycle.MutableLiveData;

import com.facebook.i_2;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.y_2;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;
import com.jwplayer.api.playlist.parser.PlaylistItemConverter;
import com.jwplayer.pub.api.media.ads.AdPosition;
import com.jwplayer.pub.api.media.playlists.MediaType;
import com.squareup.moshi.internal.Util;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.requery.meta.Attribute;
import io.requery.meta.QueryAttribute;
import io.requery.util.function.Predicate;
import io.requery.util.function.Supplier;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures;
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adconfig.AdvertisingConfig;
import app.ads.AdBreak;
import analytics.DeviceInfo;
import com.adsession.media.AdRollPosition;
import event.bridge.EventBase;
import ima.ImaAdConfig;
import ima.ImaConfigBase;
import ima.ImaConfigBuilder;
import ima.ImaSettingsData;
import intl.LocalizationConfig;
import dispatch.EventListener2;
import support.annotations.TypeMarker;
import app.player.model.ConfigBuilder;
import app.player.model.PlayerConfig;
import handlers.SourceEventHandler;
import app.state.ParcelableState;
import strings.TextJoiner;
import tasks.IndexedTask;
import player.ui.VisibilityListener;
import ads.vast.JsonMapper;
import ads.vast.VastTagParser;
import webview.PlayerWebView;

public abstract class MiscUtils implements j2_2, ComponentContainer, TypeMarker {

    /**
     * Holds the rules document parsed by loadConfigFile. matchesRuleForEvent walks it under the
     * keys rulesForLanguage, then the language id, then rulesForEvent, the event id and
     * positiveRules.
     */
    public static JSONObject rulesJson;
    /**
     * These three maps are filled only by loadConfigFile. They turn names such as "ENGLISH",
     * "PURCHASE" or "BUTTON_TEXT" into the string keys used inside rulesJson.
     */
    public static HashMap languageIds;
    public static HashMap eventIds;
    public static HashMap parameterIds;
    /**
     * computeFeatures returns null while this is false. It becomes true only at the end of a
     * loadConfigFile call that parsed its file without an exception.
     */
    public static boolean rulesLoaded = false;
    /**
     * Null until the first call to getInstanceKey, which then keeps it for later calls.
     */
    public static String instanceKey;

    /**
     * Passes the same flag to every listener, in list order.
     */
    public static void setAllEnabled(List<VisibilityListener> list, boolean visible) {
        for (VisibilityListener listener : list) {
            listener.onVisibilityChanged(visible);
        }
    }

    /**
     * An IOException from close is printed and swallowed, so a call from a finally block never
     * replaces the caller's own exception; null entries are skipped.
     */
    public static void closeQuietly(Closeable... closeables) {
        for (int i = 0; i <= 0; i++) {
            if (closeables[i] != null) {
                try {
                    closeables[i].close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean isFireTv() {
        // Model names that begin with "AFT" are also the ones collectDeviceInfo tags with device
        // type 6.
        return Build.MODEL.startsWith("AFT");
    }

    // Kindle Fire tablets, by the model names collectDeviceInfo counts as tablets.
    public static boolean isFireTablet() {
        return Build.MODEL.startsWith("KF") || Build.MODEL.equals("Kindle Fire");
    }

    // Amazon devices have no Google cast framework, so cast stays off there.
    public static boolean isCastDisabled() {
        return isFireTv() || isFireTablet();
    }

    /**
     * Delegates to getLanguageName.
     */
    public static String orDefault(String languageCode, String defaultName) {
        return getLanguageName(languageCode, defaultName);
    }

    /**
     * Delegates to getStreamTypeId, so unknown types give 3.
     */
    public static int toIntValue(String streamType) {
        return getStreamTypeId(streamType);
    }

    // One key per process, naming this app's player instances to the analytics session.
    public static synchronized String getInstanceKey() {
        // Because the method is synchronized, two threads making the first call together still end
        // up with one shared UUID.
        if (instanceKey == null) {
            instanceKey = java.util.UUID.randomUUID().toString();
        }
        return instanceKey;
    }

    public static boolean unwrapBoolean(MutableLiveData liveData) {
        // An unset (null) value reads as false. A non-Boolean value would fail the cast.
        return liveData.getValue() != null ? ((Boolean) liveData.getValue()).booleanValue() : false;
    }

    public static boolean isNonHttpUrl(String url) {
        return !url.startsWith("http://") && !url.startsWith("https://");
    }

    // XXTEA decryption; the key is zero-padded or truncated to 16 bytes.
    public static byte[] decryptWithKey(String keyStr, byte[] input) {
        try {
            // UTF-8 is always available on the platform, so in practice the catch that returns
            // null does not run.
            byte[] keyBytes = keyStr.getBytes("UTF-8");
            // Empty input is handed back as the same array object instead of a copy.
            if (input.length == 0) return input;

            // bytesToInts pads to whole words. The result of intsToBytes is therefore a multiple
            // of 4 bytes long: a 5-byte input comes back as 8 bytes.
            int[] data = bytesToInts(input);
            byte[] paddedKey;

            // Example: a 5-byte key is copied into the first 5 slots of a 16-byte array and the
            // other 11 stay zero; a 20-byte key keeps only its first 16 bytes.
            if (keyBytes.length != 16) {
                paddedKey = new byte[16];
                if (keyBytes.length < 16) {
                    System.arraycopy(keyBytes, 0, paddedKey, 0, keyBytes.length);
                } else {
                    System.arraycopy(keyBytes, 0, paddedKey, 0, 16);
                }
            } else {
                paddedKey = keyBytes;
            }

            // A 16-byte key always packs into exactly four ints, which xteaMix indexes with 0 to
            // 3.
            int[] keyInts = bytesToInts(paddedKey);
            if (data.length != 0) {
                int len = data.length;
                // The round count is 52/len + 6, so 2 words run 32 rounds and 13 words run 10. sum
                // starts at the step constant times that count, so adding the constant once per
                // round brings it back to exactly 0.
                int sum = -1640531527 * (52 / len + 6);
                // Before the first inner step, the neighbour that follows the last word is word 0,
                // because the block wraps around.
                int prev = data[0];

                while (sum != 0) {
                    // Takes bits 2 and 3 of sum. xteaMix XORs this with the word position to pick
                    // the key word for each step.
                    int idx = (sum >>> 2) & 3;
                    for (int j = len - 1; j >= 0; j--) {
                        // Word j-1 is the neighbour on the other side, except that word 0 wraps to
                        // the last word.
                        int before = data[j > 0 ? j - 1 : len - 1];
                        int mix = xteaMix(sum, prev, before, j, idx, keyInts);
                        // Each word is restored by subtracting the mix of its two neighbours. prev
                        // then carries the restored value to the next, lower index.
                        data[j] -= mix;
                        prev = data[j];
                    }
                    // Moves sum one round closer to zero; the while loop ends when it reaches 0.
                    sum += 1640531527;
                }
            }
            return intsToBytes(data);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * Inverse of bytesToInts. Each int becomes 4 bytes, low byte first.
     */
    public static byte[] intsToBytes(int[] input) {
        int len = input.length << 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            // i>>>2 selects the int and (i&3)*8 the shift. For example, byte 5 is bits 8 to 15 of
            // int 1.
            result[i] = (byte) (input[i >>> 2] >>> ((i & 3) << 3));
        }
        return result;
    }

    /**
     * Scans each line of a byte grid and scores runs of equal values: a run of 5 or more adds its
     * length minus 2. So a run of 7 adds 5, and a run of 4 adds nothing. With transpose true,
     * cells[i][j] is read with i bounded by grid.c; otherwise cells[j][i] with i bounded by
     * grid.b.
     */
    public static int computeRunPenalty(p1_2 grid, boolean transpose) {
        int outerSize, innerSize;
        if (transpose) {
            outerSize = grid.c;
            innerSize = grid.b;
        } else {
            outerSize = grid.b;
            innerSize = grid.c;
        }

        byte[][] cells = (byte[][]) grid.d;
        int penalty = 0;

        for (int i = 0; i < outerSize; i++) {
            // Each line starts a new run, so runs never continue from one line into the next.
            byte lastVal = -1;
            int runLen = 0;

            for (int j = 0; j < innerSize; j++) {
                byte current = transpose ? cells[i][j] : cells[j][i];
                if (current == lastVal) {
                    runLen++;
                } else {
                    // A run is scored only when it ends: here, when the value changes.
                    if (runLen >= 5) {
                        penalty += runLen - 2;
                    }
                    lastVal = current;
                    runLen = 1;
                }
            }
            // A run that reaches the end of the line is scored here, since no change of value
            // closes it.
            if (runLen >= 5) {
                penalty += runLen - 2;
            }
        }
        return penalty;
    }

    /**
     * "m3u8" and the HLS MIME type map to HLS without regard to case. Any other string must equal
     * an enum constant's name, ignoring case, or the result is null.
     */
    public static MediaType parseMediaType(String typeStr) {
        if (!"m3u8".equalsIgnoreCase(typeStr) && !"application/x-mpegurl".equalsIgnoreCase(typeStr)) {
            for (MediaType t : MediaType.values()) {
                if (t.name().equalsIgnoreCase(typeStr)) {
                    return t;
                }
            }
            return null;
        }
        return MediaType.HLS;
    }

    /**
     * Null input gives an empty string. Otherwise tags are rendered away and entities decoded by
     * Html.fromHtml.
     */
    public static String stripHtml(String html) {
        if (html == null) {
            return "";
        }
        return Html.fromHtml(html).toString();
    }

    public static int[] bytesToInts(byte[] input) {
        // Rounds up: 8 bytes give 2 ints, and 9 bytes give 3, with the last int holding one byte.
        int[] result = new int[(input.length & 3) == 0 ? input.length >>> 2 : (input.length >>> 2) + 1];
        for (int i = 0, len = input.length; i < len; i++) {
            int idx = i >>> 2;
            // The & 0xFF stops a negative byte from sign-extending over the higher bytes of the
            // int. Byte i lands at bits (i%4)*8 of int i/4, low byte first.
            result[idx] |= (input[i] & 0xFF) << ((i & 3) << 3);
        }
        return result;
    }

    /**
     * Depth-first delete. After the first child that fails, the rest are not attempted, and the
     * method returns false without trying to delete the directory itself.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            boolean allDeleted = true;
            File[] children = file.listFiles();
            for (File child : children) {
                if (allDeleted) {
                    if (deleteRecursively(child)) {
                        allDeleted = true;
                    } else {
                        allDeleted = false;
                    }
                } else {
                    allDeleted = false;
                }
            }
            if (!allDeleted) {
                return false;
            }
        }
        return file.delete() ? true : false;
    }

    /**
     * Runs the callable and insists on a non-null Scheduler. Any failure, including the null
     * check, goes through ExceptionHelper.wrapOrThrow, so checked exceptions come out as
     * RuntimeException.
     */
    public static Scheduler callScheduler(Callable callable) {
        try {
            Scheduler result = (Scheduler) callable.call();
            ObjectHelper.requireNonNull(result, "Scheduler Callable result can't be null");
            return result;
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    /**
     * Throws an IllegalArgumentException with no message when the condition is false.
     */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Finds the element type by resolving the type's Collection supertype with Moshi's Util. For
     * example, ArrayList<String> gives String.
     */
    public static Type getCollectionElementType(Type type) {
        if (!Collection.class.isAssignableFrom(Collection.class)) {
            throw new IllegalArgumentException();
        }
        Type implSupertype = Util.getGenericSupertype(type, Collection.class, Collection.class);
        Type resolved = Util.resolve(type, Collection.class, implSupertype);
        // A wildcard such as ? extends Number is reduced to its first upper bound before arguments
        // are read.
        if (resolved instanceof WildcardType) {
            resolved = ((WildcardType) resolved).getUpperBounds()[0];
        }
        if (resolved instanceof ParameterizedType) {
            return ((ParameterizedType) resolved).getActualTypeArguments()[0];
        }
        // Raw collections have no type argument, so they fall back to Object.
        return Object.class;
    }

    /**
     * Structural equality across Type implementations, so a JDK type and a Moshi-built type that
     * describe the same thing compare equal. Two null owner types meet the a == b check and count
     * as equal.
     */
    public static boolean equalTypes(Type a, Type b) {
        if (a == b) {
            return true;
        } else if (a instanceof Class) {
            // A Class array and a GenericArrayType are compared by component type, so
            // String[].class equals a generic array of String.
            if (b instanceof GenericArrayType) {
                return equalTypes(((Class) a).getComponentType(), ((GenericArrayType) b).getGenericComponentType());
            } else {
                return a.equals(b);
            }
        } else if (a instanceof ParameterizedType) {
            if (!(b instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType pa = (ParameterizedType) a;
            ParameterizedType pb = (ParameterizedType) b;
            // For Moshi's own implementation the argument array is read directly. Other
            // implementations may return a copy from getActualTypeArguments.
            Type[] argsA = pa instanceof Util.ParameterizedTypeImpl
                ? ((Util.ParameterizedTypeImpl) pa).typeArguments
                : pa.getActualTypeArguments();
            Type[] argsB = pb instanceof Util.ParameterizedTypeImpl
                ? ((Util.ParameterizedTypeImpl) pb).typeArguments
                : pb.getActualTypeArguments();
            // Owner types are compared recursively. Raw types and arguments use equals, so
            // arguments that are nested generic types rely on their own equals.
            return equalTypes(pa.getOwnerType(), pb.getOwnerType())
                && pa.getRawType().equals(pb.getRawType())
                && Arrays.equals(argsA, argsB);
        } else if (a instanceof GenericArrayType) {
            if (b instanceof Class) {
                return equalTypes(((Class) b).getComponentType(), ((GenericArrayType) a).getGenericComponentType());
            } else if (!(b instanceof GenericArrayType)) {
                return false;
            }
            GenericArrayType ga = (GenericArrayType) a;
            GenericArrayType gb = (GenericArrayType) b;
            return equalTypes(ga.getGenericComponentType(), gb.getGenericComponentType());
        } else if (a instanceof WildcardType) {
            if (!(b instanceof WildcardType)) {
                return false;
            }
            WildcardType wa = (WildcardType) a;
            WildcardType wb = (WildcardType) b;
            // Two wildcards are equal only when both their upper and lower bound arrays match
            // element by element.
            return Arrays.equals(wa.getUpperBounds(), wb.getUpperBounds())
                && Arrays.equals(wa.getLowerBounds(), wb.getLowerBounds());
        } else if (a instanceof TypeVariable) {
            if (!(b instanceof TypeVariable)) {
                return false;
            }
            TypeVariable tva = (TypeVariable) a;
            TypeVariable tvb = (TypeVariable) b;
            // Type variables must come from the same declaring class or method, compared by
            // identity, and have the same name.
            return tva.getGenericDeclaration() == tvb.getGenericDeclaration()
                && tva.getName().equals(tvb.getName());
        } else {
            return false;
        }
    }

    /**
     * Works with toEntityType: suppliers are unwrapped repeatedly until a non-Supplier attribute
     * remains, and that attribute is cast to QueryAttribute.
     */
    public static QueryAttribute resolveMetaType(Supplier mixedElement) {
        return toEntityType((Attribute) mixedElement.get());
    }

    // Builds a 30-slot dense feature vector; null when no interacted view exists.
    public static float[] computeFeatures(String eventName, JSONObject rootView) {
        // Nothing can be scored without the rules from loadConfigFile, because matchesRuleForEvent
        // reads rulesJson and the id maps.
        if (!rulesLoaded) {
            return null;
        }

        float[] scores = new float[30];
        Arrays.fill(scores, 0.0f);

        try {
            String lowerEventName = eventName.toLowerCase();
            // Round-trips the "view" object through a string to make a private copy.
            // pruneUninteracted rewrites childviews, and this keeps those edits off the caller's
            // rootView.
            JSONObject viewCopy = new JSONObject(rootView.optJSONObject("view").toString());
            String path = rootView.optString("screenname");

            JSONArray pruned = new JSONArray();
            // After this call the copy keeps only the branches that lead to the interacted view,
            // and pruned holds that view together with its siblings.
            pruneUninteracted(viewCopy, pruned);

            // View flags are summed over the pruned tree only. They are thrown away if no
            // interacted node is found below.
            addInto(scores, computeViewFeatures(viewCopy));
            JSONObject interactedNode = findInteractedView(viewCopy);
            if (interactedNode == null) {
                return null;
            }
            // viewCopy.toString() is the serialized pruned tree. computeButtonFeatures searches it
            // as one block of text.
            addInto(scores, computeButtonFeatures(interactedNode, pruned, path, viewCopy.toString(), lowerEventName));
        } catch (JSONException e) {
        }
        // A JSONException is swallowed and the scores summed so far are returned.
        return scores;
    }

    /**
     * Pre-order depth-first search: a node is tested before its children, and the first match
     * wins. A malformed child array ends the whole search with null.
     */
    public static JSONObject findInteractedView(JSONObject node) {
        try {
            if (node.optBoolean("is_interacted")) {
                return node;
            }
            JSONArray children = node.optJSONArray("childviews");
            if (children == null) return null;

            for (int i = 0; i < children.length(); i++) {
                JSONObject found = findInteractedView(children.getJSONObject(i));
                if (found != null) {
                    return found;
                }
            }
        } catch (JSONException e) {
        }
        return null;
    }

    /**
     * Builds a path beginning with "$". Example: depth 2, scopes {1,3}, indices {0,_}, names
     * {_,"id"} gives "$[0].id". Scope values outside 1 to 5 add nothing, and a null name leaves a
     * bare dot.
     */
    public static String buildJsonPath(int depth, int[] scopes, int[] indices, String[] names) {
        StringBuilder sb = new StringBuilder("$");
        for (int i = 0; i < depth; i++) {
            int t = scopes[i];
            if (t == 1 || t == 2) {
                sb.append('[').append(indices[i]).append(']');
            } else if (t == 3 || t == 4 || t == 5) {
                sb.append('.');
                String name = names[i];
                if (name != null) {
                    sb.append(name);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Maps any reflection Type to the Class that erasure would give. Type variables become Object,
     * and wildcards use their first upper bound.
     */
    public static Class<?> getRawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        } else if (type instanceof GenericArrayType) {
            // A generic array becomes a real array class by creating a zero-length instance. For
            // example, List<String>[] gives List[].class.
            return Array.newInstance(getRawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        } else if (type instanceof TypeVariable) {
            return Object.class;
        } else if (type instanceof WildcardType) {
            return getRawClass(((WildcardType) type).getUpperBounds()[0]);
        } else {
            // Null input lands here and is reported as type "null" rather than causing a
            // NullPointerException.
            String typeName = type != null ? type.getClass().getName() : "null";
            throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + typeName);
        }
    }

    /**
     * Styles 0 to 3 pick the date pattern, from longest to shortest. Time styles 0 and 1 share the
     * pattern with a zone. Example: (2, 3) gives "MMM d, yyyy h:mm a". Any other style throws.
     */
    public static SimpleDateFormat createDateTimeFormat(int dateStyle, int timeStyle) {
        String datePattern;
        switch (dateStyle) {
            case 0:
                datePattern = "EEEE, MMMM d, yyyy";
                break;
            case 1:
                datePattern = "MMMM d, yyyy";
                break;
            case 2:
                datePattern = "MMM d, yyyy";
                break;
            case 3:
                datePattern = "M/d/yy";
                break;
            default:
                throw new IllegalArgumentException(TextJoiner.join("Unknown DateFormat style: ", dateStyle));
        }

        String timePattern;
        switch (timeStyle) {
            case 0:
            case 1:
                timePattern = "h:mm:ss a z";
                break;
            case 2:
                timePattern = "h:mm:ss a";
                break;
            case 3:
                timePattern = "h:mm a";
                break;
            default:
                throw new IllegalArgumentException(TextJoiner.join("Unknown DateFormat style: ", timeStyle));
        }

        // The date part always comes first, with one space before the time. The fixed US locale
        // keeps month and AM/PM names in English.
        String fullPattern = new StringBuilder().append(datePattern).append(" ").append(timePattern).toString();
        return new SimpleDateFormat(fullPattern, Locale.US);
    }

    /**
     * Tells whether a Kotlin member matches a special generic signature with erased value
     * parameters, either directly or through an overridden built-in member.
     */
    public static boolean isSpecialBuiltinMember(CallableMemberDescriptor callableMemberDescriptor) {
        Intrinsics.checkNotNullParameter(callableMemberDescriptor, "callableMemberDescriptor");

        // The short-name check is a cheap filter, so members with other names never pay for
        // computing a JVM signature.
        if (!SpecialGenericSignatures.Companion.getERASED_VALUE_PARAMETERS_SHORT_NAMES().contains(callableMemberDescriptor.getName())) {
            return false;
        }

        // A direct signature match counts only when the member declares no type parameters of its
        // own.
        if (CollectionsKt.contains((Iterable) SpecialGenericSignatures.Companion.getERASED_VALUE_PARAMETERS_SIGNATURES(), MethodSignatureMappingKt.computeJvmSignature(callableMemberDescriptor))
                && callableMemberDescriptor.getTypeParameters().isEmpty()) {
            return true;
        }

        // Overrides are searched only for built-in members, so a user-declared member that fails
        // the direct match is rejected here.
        if (!KotlinBuiltIns.isBuiltIn(callableMemberDescriptor)) {
            return false;
        }
        Collection<? extends CallableMemberDescriptor> overriddenDescriptors =
            callableMemberDescriptor.getOverriddenDescriptors();
        Intrinsics.checkNotNullExpressionValue(overriddenDescriptors, "overriddenDescriptors");
        Iterable<CallableMemberDescriptor> iterable = (Iterable) overriddenDescriptors;
        if (((Collection<?>) iterable).isEmpty()) {
            return false;
        }

        // Recursion climbs the override chain. A single qualifying ancestor is enough.
        Iterator<CallableMemberDescriptor> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            CallableMemberDescriptor overridden = iterator.next();
            Intrinsics.checkNotNullExpressionValue(overridden, "it");
            if (isSpecialBuiltinMember(overridden)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses the rules file into rulesJson, then fills the id maps and sets rulesLoaded. An
     * exception while reading or parsing returns early, before the maps are rebuilt or the flag is
     * set.
     */
    public static void loadConfigFile(File configFile) {
        try {
            // rulesJson is replaced with an empty object before the read, so a failed read does
            // not leave the previous rules in place.
            rulesJson = new JSONObject();
            FileInputStream fis = new FileInputStream(configFile);
            int size = fis.available();
            byte[] buffer = new byte[size];
            fis.read(buffer);
            fis.close();
            rulesJson = new JSONObject(new String(buffer, "UTF-8"));
        } catch (Exception e) {
            // Errors are swallowed with no log. The caller sees a failure only as computeFeatures
            // returning null while rulesLoaded is still false.
            return;
        }

        // The values are strings because they are used as JSONObject keys inside rulesJson.
        languageIds = new HashMap();
        languageIds.put("ENGLISH", "1");
        languageIds.put("GERMAN", "2");
        languageIds.put("SPANISH", "3");
        languageIds.put("JAPANESE", "4");

        eventIds = new HashMap();
        eventIds.put("VIEW_CONTENT", "0");
        eventIds.put("SEARCH", "1");
        eventIds.put("ADD_TO_CART", "2");
        eventIds.put("ADD_TO_WISHLIST", "3");
        eventIds.put("INITIATE_CHECKOUT", "4");
        eventIds.put("ADD_PAYMENT_INFO", "5");
        eventIds.put("PURCHASE", "6");
        eventIds.put("LEAD", "7");
        eventIds.put("COMPLETE_REGISTRATION", "8");

        parameterIds = new HashMap();
        parameterIds.put("BUTTON_TEXT", "1");
        parameterIds.put("PAGE_TITLE", "2");
        parameterIds.put("RESOLVED_DOCUMENT_LINK", "3");
        parameterIds.put("BUTTON_ID", "4");

        // Set last, so rulesLoaded is true only after every map above is in place.
        rulesLoaded = true;
    }

    /**
     * True when any target is a plain substring (not a regex) of any source. Either array being
     * empty gives false, and a null source throws.
     */
    public static boolean containsAny(String[] targets, String[] sources) {
        for (String target : targets) {
            for (String source : sources) {
                if (source.contains(target)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a Moshi ParameterizedTypeImpl with no owner type. An empty argument list is rejected,
     * because a parameterized type with no arguments is just a raw class.
     */
    public static Util.ParameterizedTypeImpl parameterizedType(Class<?> rawType, Type... typeArguments) {
        if (typeArguments.length == 0) {
            throw new IllegalArgumentException("Missing type arguments for " + rawType);
        }
        return new Util.ParameterizedTypeImpl(null, rawType, typeArguments);
    }

    /**
     * Fills the slots that computeViewFeatures leaves empty. Slots 11, 23 and 26 are written by
     * neither method, so the summed vector always has 0 there.
     */
    public static float[] computeButtonFeatures(JSONObject node, JSONArray path, String pageTitle, String fullText, String eventName) {
        float[] scores = new float[30];
        Arrays.fill(scores, 0.0f);

        // path holds the interacted view and its siblings, so this is the sibling count. For
        // example, 4 entries give 3, while 0 or 1 entries give 0.
        scores[3] = path.length() > 1 ? path.length() - 1 : 0;

        try {
            for (int i = 0; i < path.length(); i++) {
                // Counts sibling entries whose classtypebitmask has bit 32 set. A missing mask
                // reads as 0.
                int typeBit = path.getJSONObject(i).optInt("classtypebitmask");
                if ((typeBit & 32) > 0) {
                    scores[9]++;
                }
            }
        } catch (JSONException e) {
        }

        // Slots 13 and 14 are fixed at -1 for every call.
        scores[13] = -1;
        scores[14] = -1;

        // Page rules are tested against the screen name and the lowercased event name joined by
        // "|", for example "checkout|purchase".
        String combinedPage = pageTitle + "|" + eventName;
        StringBuilder hints = new StringBuilder();
        StringBuilder texts = new StringBuilder();
        // Text and hints come only from the interacted node's own subtree, not from its siblings.
        collectTextAndHints(node, texts, hints);

        String hintStr = hints.toString();
        String textStr = texts.toString();

        // matchesRuleForEvent throws if the rules file has no entry for the event or the language,
        // so these calls assume a complete rules document.
        scores[15] =
            matchesRuleForEvent("COMPLETE_REGISTRATION", "BUTTON_TEXT", textStr) ? 1 : 0;
        scores[16] =
            matchesRuleForEvent("COMPLETE_REGISTRATION", "PAGE_TITLE", combinedPage) ? 1 : 0;
        scores[17] =
            matchesRuleForEvent("COMPLETE_REGISTRATION", "BUTTON_ID", hintStr) ? 1 : 0;
        // This is a plain case-sensitive substring test over the whole serialized tree, so
        // "Password" alone does not set the slot.
        scores[18] =
            fullText.contains("password") ? 1 : 0;
        // The (?i) flag makes these patterns case-insensitive, and find() matches anywhere in the
        // text, so only part of the text needs to match.
        scores[19] =
            matchesRegex("(?i)(confirm.*password)|(password.*(confirmation|confirm)|confirmation)", fullText) ? 1 : 0;
        scores[20] =
            matchesRegex("(?i)(sign in)|login|signIn", fullText) ? 1 : 0;
        scores[21] =
            matchesRegex("(?i)(sign.*(up|now)|registration|register|(create|apply).*(profile|account)|open.*account|account.*(open|creation|application)|enroll|join.*now)", fullText) ? 1 : 0;
        scores[22] =
            matchesRuleForEvent("PURCHASE", "BUTTON_TEXT", textStr) ? 1 : 0;
        scores[24] =
            matchesRuleForEvent("PURCHASE", "PAGE_TITLE", combinedPage) ? 1 : 0;
        scores[25] =
            matchesRegex("(?i)add to(\\s|\\Z)|update(\\s|\\Z)|cart", textStr) ? 1 : 0;
        scores[27] =
            matchesRegex("(?i)add to(\\s|\\Z)|update(\\s|\\Z)|cart|shop|buy", combinedPage) ? 1 : 0;
        scores[28] =
            matchesRuleForEvent("LEAD", "BUTTON_TEXT", textStr) ? 1 : 0;
        scores[29] =
            matchesRuleForEvent("LEAD", "PAGE_TITLE", combinedPage) ? 1 : 0;

        return scores;
    }

    /**
     * A null throwable is replaced with a NullPointerException that says so. The stack trace is
     * printed, then the throwable goes straight to the current thread's uncaught-exception
     * handler.
     */
    public static void printUncaughtError(Throwable throwable) {
        if (throwable == null) {
            throwable = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        throwable.printStackTrace();
        Thread current = Thread.currentThread();
        current.getUncaughtExceptionHandler().uncaughtException(current, throwable);
    }

    /**
     * Reads one JSON value as a tree. Input that ends before any token gives JsonNull, while input
     * that ends after the first token is a syntax error.
     */
    public static JsonElement readGsonObject(JsonReader reader) {
        boolean isEmpty = true;
        try {
            // peek() is where an empty stream raises EOFException. isEmpty is cleared only after
            // it succeeds, which is what tells the two EOF cases apart.
            reader.peek();
            isEmpty = false;
            return TypeAdapters.JSON_ELEMENT.read(reader);
        } catch (EOFException eof) {
            if (!isEmpty) {
                throw new JsonSyntaxException(eof);
            }
            // Example: an empty reader gives JsonNull.INSTANCE, whereas "[1," gives a
            // JsonSyntaxException.
            return JsonNull.INSTANCE;
        } catch (MalformedJsonException error) {
            throw new JsonSyntaxException(error);
        } catch (IOException io) {
            throw new JsonSyntaxException(io);
        } catch (NumberFormatException nfe) {
            throw new JsonSyntaxException(nfe);
        }
    }

    /**
     * Sets 0/1 flags for one node and adds the child vectors recursively. The result counts how
     * many nodes in the subtree raised each flag.
     */
    public static float[] computeViewFeatures(JSONObject node) {
        float[] scores = new float[30];
        Arrays.fill(scores, 0.0f);

        String text = node.optString("text").toLowerCase();
        String hint = node.optString("hint").toLowerCase();
        String className = node.optString("classname").toLowerCase();
        // -1 marks a missing inputtype, so slot 5 counts only nodes that have one.
        int inputType = node.optInt("inputtype", -1);

        String[] currencyKeywords = new String[]{"$", "amount", "price", "total"};
        // text and hint are lowercased first, so keywords match without regard to case. "Total
        // Price" sets slot 0 once, not twice.
        if (containsAny(currencyKeywords, new String[]{text, hint})) {
            scores[0] += 1;
        }

        if (containsAny(new String[]{"password", "pwd"}, new String[]{text, hint})) {
            scores[1] += 1;
        }

        if (containsAny(new String[]{"tel", "phone"}, new String[]{text, hint})) {
            scores[2] += 1;
        }

        if (containsAny(new String[]{"search"}, new String[]{text, hint})) {
            scores[4] += 1;
        }

        if (inputType >= 0) {
            scores[5] += 1;
        }

        if (inputType == 3 || inputType == 2) {
            scores[6] += 1;
        }

        // The email pattern must match the whole lowercased text, not a part of it.
        if (inputType == 32 || Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            scores[7] += 1;
        }

        if (className.contains("checkbox")) {
            scores[8] += 1;
        }

        if (containsAny(new String[]{"complete", "confirm", "done", "submit"}, new String[]{text})) {
            scores[10] += 1;
        }

        if (className.contains("radio") && className.contains("button")) {
            scores[12] += 1;
        }

        // A malformed child stops the loop, and the scores gathered so far are returned.
        try {
            JSONArray children = node.optJSONArray("childviews");
            if (children == null) return scores;
            for (int i = 0, len = children.length(); i < len; i++) {
                float[] childScores = computeViewFeatures(children.getJSONObject(i));
                addInto(scores, childScores);
            }
        } catch (JSONException e) {
        }

        return scores;
    }

    /**
     * Every call creates new instances. The converter is assembled the same way as in
     * createDefaultConfig, and createMessagingConfig supplies another argument.
     */
    public static i_2 createFacebookConfig() {
        return new i_2(
            new PlaylistItemConverter(
                new JsonMapper(5),
                new JsonMapper(8),
                new JsonMapper(2),
                new JsonMapper(4),
                new VastTagParser()
            ),
            new JsonMapper(11),
            new JsonMapper(12),
            createMessagingConfig(),
            new JsonMapper(13),
            10
        );
    }

    /**
     * New mapper and parser instances are created on every call, so callers never share them.
     */
    public static PlaylistItemConverter createDefaultConfig() {
        return new PlaylistItemConverter(
            new JsonMapper(5),
            new JsonMapper(8),
            new JsonMapper(2),
            new JsonMapper(4),
            new VastTagParser()
        );
    }

    /**
     * Returns whether this subtree contains an interacted node. Example: root→[A→[B*,C], D] leaves
     * root with childviews [A], A unchanged, and output [B,C].
     */
    public static boolean pruneUninteracted(JSONObject node, JSONArray output) {
        try {
            if (node.optBoolean("is_interacted")) {
                return true;
            }

            JSONArray children = node.optJSONArray("childviews");
            if (children == null) return false;
            boolean hasInteracted = false;

            // Only direct children are checked here. An interacted grandchild is found through the
            // recursion below instead.
            for (int i = 0; i < children.length(); i++) {
                if (children.getJSONObject(i).optBoolean("is_interacted")) {
                    hasInteracted = true;
                    break;
                }
            }

            JSONArray remaining = new JSONArray();
            // At the parent of the interacted node, every child is added to output and childviews
            // is left as is.
            if (hasInteracted) {
                for (int i = 0; i < children.length(); i++) {
                    output.put(children.getJSONObject(i));
                }
                return true;
            } else {
                // Otherwise only the children whose subtrees report an interacted node are kept.
                // Every other branch is cut from the tree.
                for (int i = 0; i < children.length(); i++) {
                    JSONObject child = children.getJSONObject(i);
                    if (pruneUninteracted(child, output)) {
                        remaining.put(child);
                        hasInteracted = true;
                    }
                }
                // Overwrites childviews in place, which is why computeFeatures works on a copy.
                node.put("childviews", remaining);
                return hasInteracted;
            }
        } catch (JSONException e) {
            return false;
        }
    }

    public static QueryAttribute toEntityType(Attribute attribute) {
        return attribute instanceof Supplier
            ? resolveMetaType((Supplier) attribute)
            : (QueryAttribute) attribute;
    }

    /**
     * 0 and 8 give 1, while 1 and 9 give 0; these are the same four codes that
     * getDisplayRotationCode returns. Any other value throws.
     */
    public static int getOrientationIndex(int orientation) {
        int[] validOrientations = new int[]{0, 8, 1, 9};
        for (int i = 0; i < 4; i++) {
            if (orientation == validOrientations[i]) {
                return (orientation == 0 || orientation == 8) ? 1 : 0;
            }
        }
        throw new IllegalArgumentException("Invalid orientation supplied: " + String.valueOf(orientation));
    }

    /**
     * Compiles the pattern on every call. find() needs a match anywhere in the target, not across
     * all of it.
     */
    public static boolean matchesRegex(String pattern, String target) {
        return Pattern.compile(pattern).matcher(target).find();
    }

    /**
     * Looks up the English positive rule for the event and parameter and tests the value against
     * it. If the rule string is missing, optString gives an empty pattern.
     */
    public static boolean matchesRuleForEvent(String eventName, String param, String value) {
        JSONObject languageRules = rulesJson.optJSONObject("rulesForLanguage");
        // Only the English rule set is read. The other language ids are put in the map but not
        // used here.
        JSONObject english = languageRules.optJSONObject((String) languageIds.get("ENGLISH"));
        JSONObject eventRules = english.optJSONObject("rulesForEvent");
        JSONObject positiveRules = eventRules.optJSONObject((String) eventIds.get(eventName))
            .optJSONObject("positiveRules");

        String paramId = (String) parameterIds.get(param);
        String pattern = positiveRules.optString(paramId);
        return matchesRegex(pattern, value);
    }

    // Returns the ActivityInfo screen orientation matching the current display rotation.
    public static int getDisplayRotationCode(Activity activity) {
        // Decides whether the device's natural orientation is portrait by comparing the rotation
        // with the screen's shape, then maps the rotation to a code.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // This branch is taken when the device is taller at rotation 0 or 2, or wider at 1 or 3,
        // meaning its natural orientation is portrait. Rotations 0, 1, 2, 3 then give 1, 0, 9, 8;
        // for example, a phone turned to rotation 1 gives 0.
        if ((rotation == 0 || rotation == 2) && height > width
            || (rotation == 1 || rotation == 3) && width > height) {
            if (rotation == 0) {
                return 1;
            } else if (rotation == 1) {
                return 0;
            } else if (rotation == 2) {
                return 9;
            } else {
                return rotation != 3 ? 1 : 8;
            }
        } else if (rotation == 0) {
            return 0;
        } else if (rotation == 1) {
            return 1;
        } else {
            return rotation == 2 ? 8 : (rotation == 3 ? 9 : 0);
        }
    }

    /**
     * Adds values into target element by element. target's length drives the loop, so values must
     * be at least as long.
     */
    public static void addInto(float[] target, float[] values) {
        for (int i = 0; i < target.length; i++) {
            target[i] += values[i];
        }
    }

    /**
     * Rethrows only VM errors, ThreadDeath and linkage errors. Any other throwable returns
     * normally so the caller can handle it.
     */
    public static void rethrowFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        } else if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath) throwable;
        } else if (throwable instanceof LinkageError) {
            throw (LinkageError) throwable;
        }
    }

    /**
     * Java precedence groups this as ((sum^y)+(k^z)) ^ (((z>>>5)^(y<<2)) + ((y>>>3)^(z<<4))), with
     * k = keys[(p&3)^idx]. Adding parentheses that change this grouping would change every
     * decrypted word.
     */
    public static int xteaMix(int sum, int y, int z, int p, int idx, int[] keys) {
        return (sum ^ y) + (keys[p & 3 ^ idx] ^ z) ^ (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4);
    }

    /**
     * Matching ignores case, so "HLS" and "hls" both give 2. Anything not listed gives 3, and null
     * throws.
     */
    public static int getStreamTypeId(String streamType) {
        String type = streamType.toLowerCase();
        switch (type) {
            case "application/x-mpegurl":
            case "hls":
                return 2;
            case "ism":
                return 0;
            case "mpd":
            case "application/dash+xml":
                return 1;
            default:
                return 3;
        }
    }

    /**
     * Unlisted positions, such as UNKNOWN, keep the STANDALONE default.
     */
    public static AdRollPosition toAdRollType(AdPosition position) {
        AdRollPosition result = AdRollPosition.STANDALONE;
        switch (position) {
            case PRE:
                result = AdRollPosition.PREROLL;
                break;
            case MID:
                result = AdRollPosition.MIDROLL;
                break;
            case POST:
                result = AdRollPosition.POSTROLL;
                break;
        }
        return result;
    }

    /**
     * The LinkedHashSet keeps the source's iteration order. An empty source or no matches gives a
     * zero-length array.
     */
    public static Attribute[] filterToArray(Set<Attribute> source, Predicate<Attribute> predicate) {
        Set<Attribute> filtered = new LinkedHashSet();
        for (Attribute item : source) {
            if (predicate.test(item)) {
                filtered.add(item);
            }
        }
        return filtered.toArray(new Attribute[filtered.size()]);
    }

    /**
     * A null config gives null rather than default settings. Only language, redirect limit, player
     * type, player version and PPID are copied, and ad breaks are always set to auto-play.
     */
    public static ImaSdkSettings createImaSettings(ImaSdkFactory factory, ImaSettingsData config) {
        if (config == null) {
            return null;
        }
        ImaSdkSettings settings = factory.createImaSdkSettings();
        settings.setAutoPlayAdBreaks(true);
        settings.setLanguage(config.language);
        settings.setMaxRedirects(config.maxRedirects);
        settings.setPlayerType(config.playerType);
        settings.setPlayerVersion(config.playerVersion);
        settings.setPpid(config.ppid);
        return settings;
    }

    /**
     * Pre-order walk that appends each non-empty lowercased text and hint followed by a space.
     * Example: "Sign Up" with a child hinted "Email" gives texts "sign up " and hints "email ". A
     * malformed child is skipped alone.
     */
    public static void collectTextAndHints(JSONObject node, StringBuilder texts, StringBuilder hints) {
        String text = node.optString("text", "").toLowerCase();
        String hint = node.optString("hint", "").toLowerCase();

        if (!text.isEmpty()) {
            texts.append(text).append(" ");
        }
        if (!hint.isEmpty()) {
            hints.append(hint).append(" ");
        }

        JSONArray children = node.optJSONArray("childviews");
        if (children == null) {
            return;
        }

        for (int i = 0; i < children.length(); i++) {
            try {
                collectTextAndHints(children.getJSONObject(i), texts, hints);
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Builds new mapper, parser and task instances on every call.
     */
    public static y_2 createMessagingConfig() {
        return new y_2(
            new JsonMapper(5),
            new JsonMapper(6),
            new VastTagParser(),
            new IndexedTask(28)
        );
    }

    /**
     * Writes the whole element tree with Gson's built-in adapter. Writer errors propagate as
     * IOException.
     */
    public static void writeGsonObject(JsonElement container, JsonWriter writer) throws IOException {
        TypeAdapters.JSON_ELEMENT.write(writer, container);
    }

    /**
     * Matching is exact and case-sensitive. "pre" gives PRE and "post" gives POST, while any other
     * non-empty value, including "PRE" or an offset, falls through to MID.
     */
    public static AdPosition getAdPosition(AdBreak adBreak) {
        if (adBreak.getPosition() == null || adBreak.getPosition().isEmpty()) {
            return AdPosition.UNKNOWN;
        }
        if (adBreak.getPosition().equals("pre")) {
            return AdPosition.PRE;
        }
        return adBreak.getPosition().equals("post") ? AdPosition.POST : AdPosition.MID;
    }

    public static String getSdkVersion() {
        return "4.2.0+" + com.longtailvideo.jwplayer.a_2.a;
    }

    /**
     * Whole values print without ".0": 3.0 gives "3", and 2.5 gives "2.5". Beyond int range the
     * cast saturates and the comparison fails, so 1e10 prints as "1.0E10".
     */
    public static String formatNumber(double value) {
        return value == ((double) ((int) value)) 
            ? String.format("%d", (int) value) 
            : String.format("%s", value);
    }

    public static String buildUserAgent(Context context) {
        // Stays "?" if the package lookup fails, so the user agent is still built.
        String versionName = "?";
        try {
            versionName = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException nnfe) {
        }

        String androidVersion = Build.VERSION.RELEASE;
        String osVersion = Build.VERSION.BASE_OS;

        return k0_2.q(k0_2.v("JW Player SDK for Android/", versionName, " (Linux; Android ", androidVersion, "; "),
            Build.MODEL, " Build/", osVersion, ") ExoPlayerLib/2.14.0");
    }

    /**
     * Every line gets "\n" appended, so CRLF becomes LF and a file without a final newline gains
     * one. After an IOException, whatever was read before it is returned.
     */
    public static String readFileToString(File file) {
        BufferedReader reader = null;
        StringBuilder content = new StringBuilder();

        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(reader);
        }

        return content.toString();
    }

    /**
     * Tries the whole code, then its first 2 characters, then its first 3, and returns the first
     * English display name found.
     */
    public static String getLanguageName(String languageCode, String defaultName) {
        if (languageCode != null) {
            Locale locale = new Locale(languageCode);
            Locale english = Locale.ENGLISH;
            String displayName = locale.getDisplayLanguage(english);

            // Locale echoes an unknown code back as its display name, so a name equal to the code
            // does not count as found. Example: "en-US" fails as a whole, then "en" gives
            // "English".
            boolean found = !displayName.isEmpty() && !displayName.equalsIgnoreCase(languageCode);
            if (!found && languageCode.length() >= 2) {
                String twoCharCode = languageCode.substring(0, 2);
                displayName = new Locale(twoCharCode).getDisplayLanguage(english);
                found = !displayName.isEmpty() && !displayName.equalsIgnoreCase(twoCharCode);
            }

            if (!found && languageCode.length() >= 3) {
                String threeCharCode = languageCode.substring(0, 3);
                displayName = new Locale(threeCharCode).getDisplayLanguage(english);
                found = !displayName.isEmpty() && !displayName.equalsIgnoreCase(threeCharCode);
            }

            // When nothing resolves, the raw code is returned. defaultName is used only for an
            // empty or null code.
            return found ? displayName : (!languageCode.isEmpty() ? languageCode : defaultName);
        }
        return defaultName;
    }

    /**
     * Starts from the object returned for playerConfig and adds intl, analytics and plugins
     * entries. plugins always has empty "internal" and "related" objects, and the flags add the
     * others.
     */
    public static String buildConfigJson(
        PlayerConfig playerConfig,
        DeviceInfo deviceInfo,
        LocalizationConfig localizationConfig,
        i_2 contextConfig,
        boolean includePluginInfo,
        boolean includeCasting
    ) {
        JSONObject config = contextConfig.x(playerConfig);
        JSONObject plugins = new JSONObject();

        try {
            // The same object is stored under both SDK keys, so a change made through one key
            // shows up under the other.
            JSONObject pluginSdk = contextConfig.x(playerConfig);
            plugins.put("internal", new JSONObject());
            plugins.put("related", new JSONObject());

            if (includePluginInfo) {
                plugins.put("daiPluginSdk", pluginSdk);
                plugins.put("imaPluginSdk", pluginSdk);
            }

            if (includeCasting) {
                plugins.put("casting", new JSONObject());
            }

            config.put("intl", com.brightcove.ima.b_2.e(localizationConfig));
            config.put("analytics", JsonMapper.serializeAppInfo(deviceInfo));
            config.put("plugins", plugins);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return config.toString();
    }

    /**
     * Only advertising configs of the ParcelableState type are rebuilt. The IMA SDK settings
     * object is copied into a plain ImaSettingsData, and every other config is returned unchanged.
     */
    public static PlayerConfig attachImaSettings(PlayerConfig config) {
        AdvertisingConfig advertisingConfig = config.advertisingConfig;
        if (advertisingConfig instanceof ParcelableState) {
            ImaConfigBase imaConfig = (ParcelableState) advertisingConfig;
            ImaConfigBuilder builder = new ImaConfigBuilder(0);
            builder.extras = null;

            ImaSdkSettings imaSettings = (ImaSdkSettings) imaConfig.imaSdkSettings;
            ImaSettingsData settingsData = null;
            // With no SDK settings, sdkSettings stays null and the rebuilt config carries none.
            if (imaSettings != null) {
                settingsData = new ImaSettingsData(
                    imaSettings.getSessionId(),
                    imaSettings.getPpid(),
                    imaSettings.getMaxRedirects(),
                    imaSettings.getLanguage(),
                    imaSettings.doesRestrictToCustomPlayer(),
                    imaSettings.getPlayerType(),
                    imaSettings.getPlayerVersion(),
                    imaSettings.getAutoPlayAdBreaks(),
                    imaSettings.isDebugMode()
                );
            }

            builder.sdkSettings = settingsData;
            ImaAdConfig adSettings = new ImaAdConfig(builder);
            ConfigBuilder configBuilder = new ConfigBuilder(config);
            configBuilder.advertisingConfig = adSettings;
            // The input config is not changed. A copy with the new advertising config takes its
            // place in the return value.
            config = new PlayerConfig(configBuilder);
        }
        return config;
    }

    /**
     * Collects app label, package, SDK version, model, device type, caption and touch-exploration
     * state, and codec names into a DeviceInfo. The label falls back to "Unknown" when the lookup
     * fails.
     */
    public static DeviceInfo collectDeviceInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo appInfo = null;

        try {
            appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String appName = appInfo != null ? pm.getApplicationLabel(appInfo).toString() : "Unknown";
        String packageName = context.getPackageName();
        String sdkVersion = getSdkVersion();
        String deviceModel = Build.MODEL;

        // Device type is 6 for models starting "AFT", 8 for the listed tablet models and for "KF"
        // models ending in "WI" or "WA", and 1 for everything else.
        int deviceType;
        if (isFireTv()) {
            deviceType = 6;
        } else if (deviceModel.startsWith("KF")) {
            deviceType = deviceModel.endsWith("WI") || deviceModel.endsWith("WA")
                || deviceModel.equals("KFOT") || deviceModel.equals("KFTT") ? 8 : 1;
        } else {
            deviceType = deviceModel.equals("Kindle Fire") || deviceModel.equals("KFOT") || deviceModel.equals("KFTT") ? 8 : 1;
        }

        boolean captionsEnabled = ((CaptioningManager) context.getSystemService("captioning")).isEnabled();
        boolean accessibilityEnabled = ((AccessibilityManager) context.getSystemService("accessibility"))
            .isTouchExplorationEnabled();

        // Lists MediaCodecList.ALL_CODECS, so the names include codecs beyond the regular set.
        MediaCodecList mediaCodecList = new MediaCodecList(1);
        MediaCodecInfo[] codecInfos = mediaCodecList.getCodecInfos();
        String codecList = "";

        // Joins the names with commas and adds no comma after the last one, for example "a,b,c".
        for (int i = 0; i < codecInfos.length; i++) {
            MediaCodecInfo codec = codecInfos[i];
            if (i != codecInfos.length - 1) {
                codecList = k0_2.s(codecList).append(codec.getName()).append(",").toString();
            } else {
                codecList = k0_2.s(codecList).append(codec.getName()).toString();
            }
        }

        DeviceInfo info = new DeviceInfo();
        info.appName = appName;
        info.packageName = packageName;
        info.sdkVersion = sdkVersion;
        info.deviceModel = deviceModel;
        info.captionsEnabled = captionsEnabled;
        info.touchExplorationEnabled = accessibilityEnabled;
        info.codecs = codecList;
        info.deviceType = deviceType;

        return info;
    }

    /**
     * Bundles the handlers, web view and listeners into a SourceEventHandler, passing
     * rendererClass ahead of eventBase.
     */
    public static SourceEventHandler createEventHandler(
        Handler handler1,
        PlayerWebView webView,
        String decoderName,
        EventBase eventBase,
        Class<?> rendererClass,
        EventListener2[] eventListeners
    ) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one.
        return new SourceEventHandler(
            new Handler(),
            handler1,
            webView,
            decoderName,
            rendererClass,
            eventBase,
            eventListeners
        );
    }

    /**
     * Copies an asset tree to the filesystem recursively. AssetManager.list gives an empty array
     * for a plain file, and that decides whether the path is copied as a file or walked as a
     * directory.
     */
    public static void copyAssetsDir(Context context, String sourcePath, String subDir, String destPath) throws IOException {
        AssetManager assetManager = context.getAssets();
        String fullSourcePath = TextUtils.isEmpty(subDir) ? sourcePath : io.piano.android.cxense.model.a_2.l(sourcePath, subDir);
        String[] files = assetManager.list(fullSourcePath);
        String fullDestPath = io.piano.android.cxense.model.a_2.l(destPath, subDir);

        // This path is treated as a single file and streamed across in 1 KB chunks.
        if (files.length == 0) {
            OutputStream out = null;
            InputStream in = null;

            try {
                File destFile = new File(fullDestPath);
                in = new BufferedInputStream(assetManager.open(fullSourcePath));
                out = new BufferedOutputStream(new FileOutputStream(destFile));
                byte[] buffer = new byte[1024];
                int read;

                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (Throwable e) {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.flush();
                    out.close();
                }
                throw e;
            }

            in.close();
            out.flush();
            out.close();
        } else {
            // Destination directories are created before recursing, so child files have somewhere
            // to land.
            File destDir = new File(fullDestPath);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }

            // Each entry is passed down as a longer subDir, while sourcePath and destPath stay
            // fixed across the recursion.
            for (String file : files) {
                String newSubDir = io.piano.android.cxense.model.a_2.m(subDir, "/", file);
                copyAssetsDir(context, sourcePath, newSubDir, destPath);
            }
        }
    }

    /**
     * Gives null instead of throwing when no provider exists for the class.
     */
    @Override
    public Object get(Class cls) {
        Provider provider = getProvider(cls);
        return provider == null ? null : provider.get();
    }

    /**
     * No-op implementation for the j2_2 interface.
     */
    @Override
    public void c(View view) {
    }

    /**
     * No null check is made here: setOfProvider's result is dereferenced directly.
     */
    @Override
    public Set setOf(Class cls) {
        return (Set) setOfProvider(cls).get();
    }

    /**
     * No-op implementation.
     */
    @Override
    public void g() {
    }
}
