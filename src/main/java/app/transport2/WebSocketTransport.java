/*
 * WebSocket transport that opens an OkHttp WebSocket and writes packets to it. n builds a ws or
 * wss URL from the inherited settings and emits the header map as "requestHeaders" before reading
 * it into the request. It then opens the socket with a WebSocketEventListener, through which
 * socket events come back. m closes the socket with code 1000 and drops it. p hands each packet to
 * PacketCodec while the ready state is OPENING or OPEN, giving every packet's callback one shared
 * counter and task.
 */
package app.transport2;

import android.support.v4.media.session.k0_2;

import com.google.firebase.messaging.y_2;

import io.reactivex.internal.operators.observable.n_2;
import io.socket.engineio.client.Transport$ReadyState;
import io.socket.engineio.client.q_2;
import io.socket.engineio.client.r_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.logging.Logger;

import app.query.QueryStrings;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import app.packets.Packet;
import app.packets.PacketCodec;

import util.ids.IdGenerator;

import app.text.StringConcat;

public final class WebSocketTransport extends r_2 {
    public static final Logger LOG = Logger.getLogger(PollingTransport.class.getName());
    /**
     * Set by n and cleared by m, so it is null before the first n and after m.
     */
    public WebSocket socket;

    public WebSocketTransport(q_2 options) {
        super(options);
    }

    @Override
    public final void n() {
        // Case-insensitive keys make header names that differ only in case share one entry.
        TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        if (this.p != null) {
            treeMap.putAll(this.p);
        }
        c("requestHeaders", treeMap);
        WebSocket.Factory factory = this.n;
        // When no factory is configured, a new OkHttpClient is created for this connection.
        if (factory == null) {
            factory = new OkHttpClient();
        }
        Request.Builder builder = new Request.Builder();
        // When f is set it is written to directly, so its timestamp entry is replaced on each call
        // to n.
        Map hashMap = this.f == null ? new HashMap() : this.f;
        String str = this.g ? "wss" : "ws";
        int i = this.i;
        // The port part is empty when the port is zero or less, or is 443 for wss or 80 for ws;
        // otherwise it joins ":" with the port.
        String join = (i <= 0 || ("wss".equals(str) && i == 443) || ("ws".equals(str) && i == 80)) ? "" : StringConcat.join(":", i);
        if (this.h) {
            hashMap.put(this.l, IdGenerator.nextId());
        }
        String queryString = QueryStrings.toQueryString(hashMap);
        if (queryString.length() > 0) {
            queryString = "?" + queryString;
        }
        String str2 = this.k;
        // A hostname containing a colon takes the bracketed form, as an IPv6 literal needs in a
        // URL.
        boolean contains = str2.contains(":");
        builder.url(io.piano.android.cxense.model.a_2.t(str, "://")
                .append(contains ? k0_2.l("[", str2, "]") : str2).append(join).append(this.j).append(queryString).toString());
        // Each value in a header's list becomes its own header line under the same name.
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            for (String addHeader : (List<String>) entry.getValue()) {
                builder.addHeader((String) entry.getKey(), addHeader);
            }
        }
        // The field is set only once newWebSocket returns, and socket events reach this transport
        // through WebSocketEventListener.
        this.socket = factory.newWebSocket(builder.build(), new WebSocketEventListener(this));
    }

    @Override
    public final void m() {
        if (this.socket != null) {
            // 1000 is the WebSocket normal-closure code, sent with an empty reason.
            this.socket.close(1000, "");
            // Cleared so that a second call to m does nothing.
            this.socket = null;
        }
    }

    @Override
    public final void p(Packet[] packetArr) {
        this.d = false;
        n_2 task = new n_2(17, this, this);
        // One counter starting at the packet count, such as 3 for three packets, is shared by
        // every packet's callback, along with the same task.
        int[] iArr = new int[]{packetArr.length};
        for (Packet packet : packetArr) {
            // Stops writing as soon as the transport is neither opening nor open.
            if (this.m == Transport$ReadyState.OPENING || this.m == Transport$ReadyState.OPEN) {
                y_2 callback = new y_2();
                callback.e = this;
                callback.a = this;
                callback.c = iArr;
                callback.d = task;
                // Each packet gets its own y_2 holding this transport, the shared counter and the
                // task, and PacketCodec.encode receives it along with the packet.
                PacketCodec.encode(packet, callback);
            } else {
                return;
            }
        }
    }
}
