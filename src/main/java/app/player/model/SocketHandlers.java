/*
 * A LinkedList that records either a one-item playlist or a set of socket event subscriptions,
 * keeping the object it was built from in source. The PlayerConfig constructor adds one
 * PlaylistItem made from the given builder. The other constructor subscribes four listeners and
 * stores one q_2 per subscription.
 */
package app.player.model;

import io.socket.client.p_2;
import io.socket.client.q_2;
import io.socket.client.s_2;
import io.socket.client.v_2;

import playlist.PlaylistItem;
import app.playlist.PlaylistItemBuilder;

import java.util.LinkedList;

public final class SocketHandlers extends LinkedList {
    public Object pending;
    public final Object source;

    public SocketHandlers(PlayerConfig source, PlaylistItemBuilder builder) {
        this.source= source;
        this.add(new PlaylistItem(builder));
    }
    public SocketHandlers(v_2 source, final p_2 socket) {
        this.source = source;
        // Each s_2 gets this list and an index from 0 for open to 3 for close. Each listener is
        // registered through socket.f before its q_2 is added, so the entries follow the order
        // open, packet, error, close.
        s_2 openListener = new s_2(this, 0);
        socket.f("open", openListener);
        this.add(new q_2(socket, "open", openListener));
        s_2 packetListener = new s_2(this, 1);
        socket.f("packet", packetListener);
        this.add(new q_2(socket, "packet", packetListener));
        s_2 errorListener = new s_2(this, 2);
        socket.f("error", errorListener);
        this.add(new q_2(socket, "error", errorListener));
        s_2 closeListener = new s_2(this, 3);
        socket.f("close", closeListener);
        this.add(new q_2(socket, "close", closeListener));
    }
}
