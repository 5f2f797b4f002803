/*
 * A LiveData observer keeps a PlaylistView and its two adapters, G and H, in step with pushed
 * values, chosen by the type value. Types 0 and 1 handle visibility, and types 2, 3 and 6 feed
 * items and the current index. Type 4 toggles the header and wires the fullscreen next-up view,
 * and type 5 records the fullscreen flag N that the other branches read. Type 7 is registered by
 * type 4 itself, and it starts or stops the next-up countdown.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.PlaylistFullscreenNextUpView;
import com.jwplayer.ui.views.PlaylistView;

import java.util.List;

import player.ui3.PlaylistAdapter;

public final class PlaylistViewObserver implements Observer {
    // Selects which handler body runs in onChanged.
    public final int type;
    public final PlaylistView view;

    public PlaylistViewObserver(PlaylistView playlistView, int i) {
        this.type = i;
        this.view = playlistView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // z starts true, and types 1 and 3 only ever turn it false, so it ends true only when
        // every condition holds.
        boolean z = true;
        int i2 = 8;
        PlaylistView playlistView = this.view;
        switch (this.type) {
            case 0: {
                Boolean bool = (Boolean) obj;
                Boolean bool2 = (Boolean) playlistView.z.activeState.getValue();
                boolean z1 = bool2 != null ? bool2.booleanValue() : false;
                if (bool != null && !bool.booleanValue()) {
                    playlistView.setVisibility(8);
                } else {
                    playlistView.setVisibility(z1 ? 0 : i2);
                }
                return;
            }
            // A null controlsState counts as true and a null pushed value as false. Visibility is
            // set twice with the same result. When the view is shown and G is initialized, G
            // refreshes and the list scrolls to G's currentIndex.
            case 1: {
                Boolean bool = (Boolean) obj;
                boolean booleanValue = bool != null ? bool.booleanValue() : false;
                Boolean bool2 = (Boolean) playlistView.z.controlsState.getValue();
                boolean booleanValue2 = bool2 != null ? bool2.booleanValue() : true;
                playlistView.setVisibility(!booleanValue2 || !booleanValue ? 8 : 0);
                if (!booleanValue2 || !booleanValue) {
                    z = false;
                }
                playlistView.setVisibility(z ? 0 : i2);
                if (z) {
                    PlaylistAdapter adapter = playlistView.G;
                    if (adapter.initialized) {
                        adapter.notifyDataSetChanged();
                        int position = playlistView.G.currentIndex;
                        playlistView.C.scrollToPosition(position);
                    }
                }
                return;
            }
            // O is hidden once items arrive.
            case 2:
                playlistView.G.setItems((List) obj, playlistView.N);
                playlistView.O.setVisibility(8);
                return;
            // A null Integer throws on unboxing. currentIndex changes only when G has no footer,
            // but z() runs either way. hasMore ends true only when feedItems is non-empty and N is
            // false; for example, three feed items with N false give true, and the same items with
            // N true give false.
            case 3:
                Integer num = (Integer) obj;
                PlaylistAdapter playlistAdapter = playlistView.G;
                int intValue = num.intValue();
                if (!playlistAdapter.hasFooter) {
                    playlistAdapter.currentIndex = intValue;
                    playlistView.G.notifyDataSetChanged();
                }
                playlistView.z();
                if (playlistView.z.feedItems.getValue() == null || ((List) playlistView.z.feedItems.getValue()).size() <= 0 || playlistView.N) {
                    z = false;
                }
                PlaylistAdapter playlistAdapter2 = playlistView.G;
                playlistAdapter2.hasMore = z;
                playlistAdapter2.notifyDataSetChanged();
                return;
            // The header flag goes to both adapters. The fullscreen next-up view is wired only
            // when the flag and N are both true. Each observer is removed before it is added, so
            // repeated true values do not stack observers on M. Otherwise the view is hidden, its
            // title is cleared, A() runs and its click handler is detached.
            case 4:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                playlistView.B.setVisibility(booleanValue ? 0 : 8);
                playlistView.G.hasHeader = booleanValue;
                playlistView.G.notifyDataSetChanged();
                playlistView.H.hasHeader = booleanValue;
                playlistView.H.notifyDataSetChanged();
                boolean z2 = playlistView.N;
                PlaylistFullscreenNextUpView playlistFullscreenNextUpView = playlistView.K;
                if (booleanValue && z2) {
                    playlistView.z.titleText.removeObservers(playlistView.M);
                    playlistView.z.titleText.observe(playlistView.M, new PlaylistFullscreenNextUpObserver(playlistFullscreenNextUpView, 0));
                    playlistView.z.showingFlag.removeObservers(playlistView.M);
                    playlistView.z.showingFlag.observe(playlistView.M, new PlaylistViewObserver(playlistView, 7));
                    playlistView.z.messageText.removeObservers(playlistView.M);
                    playlistView.z.messageText.observe(playlistView.M, new PlaylistFullscreenNextUpObserver(playlistFullscreenNextUpView, 1));
                    playlistFullscreenNextUpView.setOnClickListener(new PlaylistClickListener(playlistView, 2));
                    playlistFullscreenNextUpView.setVisibility(0);
                    return;
                }
                playlistFullscreenNextUpView.setVisibility(8);
                playlistFullscreenNextUpView.setTitle("");
                playlistFullscreenNextUpView.A();
                playlistFullscreenNextUpView.setOnClickListener(null);
                return;
            // A null value counts as false. N is later read by types 3, 4 and 6. hasMore is reset
            // here without a notifyDataSetChanged call, and L shows R in fullscreen and Q
            // otherwise.
            case 5:
                Boolean bool = (Boolean) obj;
                playlistView.getClass();
                z = bool != null ? bool.booleanValue() : false;
                playlistView.N = z;
                playlistView.G.hasMore = false;
                TextView textView = playlistView.L;
                if (z) {
                    textView.setText(playlistView.R);
                    return;
                } else {
                    textView.setText(playlistView.Q);
                    return;
                }
            // H always receives the list, but G receives it only when N is true. hasMore is true
            // for a non-empty list when N is false; for example, four items with N false give
            // true, and an empty list gives false. A null list throws at size().
            case 6:
                playlistView.H.setItems((List) obj, playlistView.N);
                boolean z3 = playlistView.N;
                if (z3) {
                    playlistView.G.setItems((List) obj, z3);
                }
                playlistView.G.hasMore = ((List) obj).size() != 0 && !playlistView.N;
                playlistView.G.notifyDataSetChanged();
                return;
            // Reached by type 7, which type 4 attaches to showingFlag. A true value passes
            // nextUpOffset and countdownSeconds to the fullscreen view's z(). A false value calls
            // A().
            default:
                PlaylistFullscreenNextUpView playlistFullscreenNextUpView2 = playlistView.K;
                if (((Boolean) obj).booleanValue()) {
                    playlistFullscreenNextUpView2.z(Integer.valueOf(playlistView.z.nextUpOffset), Integer.valueOf(playlistView.z.countdownSeconds));
                    return;
                }
                playlistFullscreenNextUpView2.A();
                return;
        }
    }
}
