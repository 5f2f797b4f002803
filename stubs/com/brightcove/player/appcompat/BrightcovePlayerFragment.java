// Stand-in for the Brightcove Player SDK (not served): the fragment that holds a video view. Its
// subclass sets the view; the fragment tells the view's event bus when it resumes, pauses and
// loses its view.
package com.brightcove.player.appcompat;

import androidx.fragment.app.Fragment;

import com.brightcove.player.view.BaseVideoView;

public class BrightcovePlayerFragment extends Fragment {
    public BaseVideoView baseVideoView;

    @Override
    public void onResume() {
        super.onResume();
        if (baseVideoView != null) baseVideoView.getEventEmitter().emit("fragmentResumed");
    }

    @Override
    public void onPause() {
        if (baseVideoView != null) baseVideoView.getEventEmitter().emit("fragmentPaused");
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (baseVideoView != null) baseVideoView.getEventEmitter().emit("fragmentDestroyedView");
        super.onDestroyView();
    }
}
