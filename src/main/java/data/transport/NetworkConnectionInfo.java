/*
 * Pairs a network type with a mobile subtype as an immutable value that implements the transport
 * library's abstract NetworkConnectionInfo, with equals and hashCode defined over both fields.
 */
package data.transport;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo.MobileSubtype;
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo.NetworkType;

public final class NetworkConnectionInfo extends com.google.android.datatransport.cct.internal.NetworkConnectionInfo {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public NetworkType getNetworkType() {
        return networkType;
    }

    @Override
    public MobileSubtype getMobileSubtype() {
        return mobileSubtype;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) return true;
        // Accepts any implementation of the base type and compares through its getters; either
        // field may be null, and null matches only null.
        if (o instanceof com.google.android.datatransport.cct.internal.NetworkConnectionInfo) {
            final com.google.android.datatransport.cct.internal.NetworkConnectionInfo networkConnectionInfo = (com.google.android.datatransport.cct.internal.NetworkConnectionInfo) o;
            return (this.networkType == null ? networkConnectionInfo.getNetworkType() == null : this.networkType.equals(networkConnectionInfo.getNetworkType())) && (this.mobileSubtype == null ? networkConnectionInfo.getMobileSubtype() == null : this.mobileSubtype.equals(networkConnectionInfo.getMobileSubtype()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from 0xF4243 (1000003), XORs in the network type's hash, multiplies by 1000003,
        // then XORs in the subtype's hash. With both fields null, the result is 1000003 * 1000003
        // wrapped to int.
        return (0xF4243 ^ ((this.networkType == null) ? 0 : this.networkType.hashCode())) * 1000003 ^ ((this.mobileSubtype == null) ? 0 : this.mobileSubtype.hashCode());
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
