/*
 * Holds the fields of one log upload request as an immutable value that implements the transport
 * library's abstract LogRequest type. The constructor stores each argument as given, and the
 * overriding getters hand the same references back. equals, hashCode and toString cover all seven
 * fields, so two requests with equal contents compare and hash alike.
 */
package data.transport;

import com.google.android.datatransport.cct.internal.ClientInfo;
import com.google.android.datatransport.cct.internal.LogEvent;
import com.google.android.datatransport.cct.internal.QosTier;

import java.util.List;

public final class LogRequest extends com.google.android.datatransport.cct.internal.LogRequest {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    /**
     * Raw List: getLogEvents returns it as List<LogEvent> through an unchecked conversion, so an
     * element of another type only fails when a caller reads it.
     */
    public final List logEvents;
    public final QosTier qosTier;

    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, List logEvents, QosTier qosTier) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
        this.qosTier = qosTier;
    }

    @Override
    public long getRequestTimeMs() {
        return requestTimeMs;
    }

    @Override
    public long getRequestUptimeMs() {
        return requestUptimeMs;
    }

    @Override
    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    @Override
    public Integer getLogSource() {
        return logSource;
    }

    @Override
    public String getLogSourceName() {
        return logSourceName;
    }

    @Override
    public List<LogEvent> getLogEvents() {
        return logEvents;
    }

    @Override
    public QosTier getQosTier() {
        return qosTier;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) return true;
        // Compares against any implementation of the library base type through its getters, not
        // just against this class, so equality holds across implementations that expose the same
        // values.
        if (o instanceof com.google.android.datatransport.cct.internal.LogRequest) {
            final com.google.android.datatransport.cct.internal.LogRequest logRequest = (com.google.android.datatransport.cct.internal.LogRequest) o;
            // The two times compare with ==; each object field is null-safe and matches only when
            // both sides are null or equals says so.
            return this.requestTimeMs == logRequest.getRequestTimeMs() && this.requestUptimeMs == logRequest.getRequestUptimeMs() && (this.clientInfo == null ? logRequest.getClientInfo() == null : this.clientInfo.equals(logRequest.getClientInfo())) && (this.logSource == null ? logRequest.getLogSource() == null : this.logSource.equals(logRequest.getLogSource())) && (this.logSourceName == null ? logRequest.getLogSourceName() == null : this.logSourceName.equals(logRequest.getLogSourceName())) && (this.logEvents == null ? logRequest.getLogEvents() == null : this.logEvents.equals(logRequest.getLogEvents())) && (this.qosTier == null ? logRequest.getQosTier() == null : this.qosTier.equals(logRequest.getQosTier()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0xF4243 is 1000003. The hash starts from it and, for each field in order, multiplies by
        // 1000003 and XORs in that field's hash, with null counting as 0. Longs fold their high 32
        // bits into the low ones: requestTimeMs 1 folds to 1, and 1 ^ 1000003 = 1000002.
        return (((((((int) (this.requestTimeMs ^ this.requestTimeMs >>> 32) ^ 0xF4243) * 1000003 ^ (int) (this.requestUptimeMs >>> 32 ^ this.requestUptimeMs)) * 1000003 ^ ((this.clientInfo == null) ? 0 : this.clientInfo.hashCode())) * 1000003 ^ ((this.logSource == null) ? 0 : this.logSource.hashCode())) * 1000003 ^ ((this.logSourceName == null) ? 0 : this.logSourceName.hashCode())) * 1000003 ^ ((this.logEvents == null) ? 0 : this.logEvents.hashCode())) * 1000003 ^ ((this.qosTier == null) ? 0 : this.qosTier.hashCode());
    }

    @Override
    public final String toString() {
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + ", qosTier=" + this.qosTier + "}";
    }
}
