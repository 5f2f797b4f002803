/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance stores a target
 * and an integer kind, and onClick switches on kind, casts the target and acts on it. Kinds 3 to 7
 * work on player views directly: they close menus, resume playback, seek to a chapter, toggle
 * control visibility or run a load-more callback. Every other kind, including any value outside 0
 * to 22, passes the target and the clicked view to one static handler. Kind and target are fixed
 * at construction and must match, since every branch casts the target.
 */
package clicklisteners;

import ade.tv.main.ui.dialog.specialPage.SpecialPageDialog;

import android.view.View;

import com.brightcove.ima.GoogleIMAVideoAdPlayer;
import com.jwplayer.pub.api.UiState;
import com.jwplayer.ui.views.CastingMenuView;
import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.ChaptersView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.sydarix.qub.toolbox.audio.show.TelraFenFragment;
import com.sydarix.qub.toolbox.connection.BaseConnectionFragment;
import com.sydarix.qub.toolbox.download.DownloadButtonLayout;
import com.sydarix.qub.toolbox.feed.FeedFragment;
import com.sydarix.qub.toolbox.feed.FollowButtonLayout;
import com.sydarix.qub.toolbox.telneVex.InstantStoriesFragment;
import com.sydarix.qub.toolbox.internalWebView.InternalWebviewFragment;
import com.sydarix.qub.toolbox.library.AddToLibraryButtonLayout;
import com.sydarix.qub.toolbox.music.queue.QueueFragment;
import com.sydarix.qub.toolbox.video.videoParent.VideoParentFragment;

import app.ads.ima.PlayPauseImaVideoAdPlayer;
import app.audio.AudioHeaderFragment;
import app.dispatch.JWVideoPlayerFragment;
import app.exclusivecontent.BaseExclusiveContentDialog;
import app.multicontent2.BaseMultiContentFragment;
import app.ui.description.DescriptionDialogFragment;
import app.video4.BaseVideoFragment;

import media.Chapter;

import library.LibraryFragment;

import player.ui2.ControlsPresenter;
import player.ui2.FullscreenPresenter;
import player.ui2.PlayerViewModel;
import player.ui3.ChapterAdapter;
import player.ui3.PlaylistAdapter;

public final class SwitchClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick. Values 0 to 22 have their own case, and every other value
    * falls to the default branch.
    */
   public final int kind;
   /**
    * Cast in onClick to the class the kind expects, so a mismatched pair fails with
    * ClassCastException only when the view is clicked, not at construction.
    */
   public final Object target;

   public SwitchClickListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void onClick(View view) {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0:
         SpecialPageDialog.onCloseClicked((SpecialPageDialog)target, view);
         break;
      case 1:
         BaseExclusiveContentDialog.handleBackClick((BaseExclusiveContentDialog)target, view);
         break;
      case 2:
         LibraryFragment.onViewClicked((LibraryFragment)target, view);
         break;
      // Closes the casting menu by setting the active state reached through the view's field to
      // false.
      case 3:
         ((CastingMenuView)target).z.setActiveState(Boolean.FALSE);
         break;
      case 4:
         // Deactivates first and then resumes playback through the same presenter's fullscreen
         // controller.
         FullscreenPresenter presenter = ((ChaptersView)target).a;
         presenter.setActiveState(Boolean.FALSE);
         presenter.fullscreenController.play();
         break;
      case 5:
         // One tap updates two things, the center controls and then the player view model. The
         // second block runs whether or not the first one did.
         ControlsContainerView container = (ControlsContainerView)target;
         CenterControlsView centerControls = container.C;
         if(centerControls.b()) {
            ControlsPresenter controls = centerControls.z;
            // A tap made while seeking, or while the host reports hover or keyboard focus, leaves
            // the controls unchanged.
            if(!controls.seeking && !controls.host.controlsHovered && !controls.host.keyboardFocused) {
               controls.castVisible.setValue(Boolean.FALSE);
               // The first tap after playback started only clears that flag and shows the controls
               // without flipping the active state. Later taps toggle.
               if(controls.playbackStarted) {
                  controls.playbackStarted = false;
                  controls.show();
               } else {
                  boolean active;
                  // Toggle rule: while the items state is LOADING the result is always active.
                  // Otherwise true becomes false and false becomes true, so not loading with
                  // active true gives false and show is skipped. The Boolean is unboxed only when
                  // the state is not LOADING.
                  if(controls.items.viewModel.getValue() != UiState.LOADING && ((Boolean)controls.activeState.getValue()).booleanValue()) {
                     active = false;
                  } else {
                     active = true;
                  }

                  // show runs only for the new active state. Deactivating relies on setActiveState
                  // alone.
                  controls.setActiveState(active);
                  if(active) {
                     controls.show();
                  }
               }
            }
         }
         // A null view model skips this second toggle.
         PlayerViewModel viewModel = container.B.z;
         // Unlike the center-controls guard, this one also checks touchActive and the
         // playlist-ended flag.
         if(viewModel != null && !viewModel.playlistEnded && !viewModel.host.controlsHovered && !viewModel.host.touchActive && !viewModel.host.keyboardFocused) {
            boolean active;
            if(viewModel.items.viewModel.getValue() != UiState.LOADING && ((Boolean)viewModel.activeState.getValue()).booleanValue()) {
               active = false;
            } else {
               active = true;
            }

            viewModel.setActiveState(active);
            if(active) {
               viewModel.show();
            }
         }
         break;
      case 6:
         ChapterAdapter chapterAdapter = (ChapterAdapter)target;
         // The clicked view's tag must be a Chapter. A missing tag throws NullPointerException
         // on its start.
         Chapter tag = (Chapter)view.getTag();
         // Seeks before deactivating and playing, so playback resumes at the chapter's start
         // rather than the old position.
         FullscreenPresenter chapterPresenter = chapterAdapter.imageLoader;
         chapterPresenter.fullscreenController.seekTo(tag.start);
         chapterPresenter.setActiveState(Boolean.FALSE);
         chapterPresenter.fullscreenController.play();
         break;
      case 7:
         // With no load-more callback set, a tap here does nothing.
         Runnable onLoadMore = ((PlaylistAdapter)target).onLoadMore;
         if(onLoadMore != null) {
            onLoadMore.run();
         }
         break;
      case 8:
         TelraFenFragment.onDescriptionClick((TelraFenFragment)target, view);
         break;
      case 9:
         BaseConnectionFragment.handleButtonClick((BaseConnectionFragment)target, view);
         break;
      case 10:
         DescriptionDialogFragment.invokeOnCloseClick((DescriptionDialogFragment)target, view);
         break;
      case 11:
         DownloadButtonLayout.handleClick((DownloadButtonLayout)target, view);
         break;
      case 12:
         FeedFragment.onRegionClickStatic((FeedFragment)target, view);
         break;
      case 13:
         FollowButtonLayout.onButtonClick((FollowButtonLayout)target, view);
         break;
      case 14:
         InstantStoriesFragment.onCloseClick((InstantStoriesFragment)target, view);
         break;
      case 15:
         InternalWebviewFragment.onBackClick((InternalWebviewFragment)target, view);
         break;
      case 16:
         AddToLibraryButtonLayout.onAddClick((AddToLibraryButtonLayout)target, view);
         break;
      case 17:
         AudioHeaderFragment.onAudioButtonClick((AudioHeaderFragment)target, view);
         break;
      case 18:
         BaseMultiContentFragment.onRetryClick((BaseMultiContentFragment)target, view);
         break;
      case 19:
         QueueFragment.onCloseClick((QueueFragment)target, view);
         break;
      case 20:
         BaseVideoFragment.onRetryButtonClicked((BaseVideoFragment)target, view);
         break;
      case 21:
         VideoParentFragment.onDescriptionClick((VideoParentFragment)target, view);
         break;
      case 22:
         // Here target is the ad player, not the PlayPauseImaVideoAdPlayer.
         PlayPauseImaVideoAdPlayer.onPlayPauseClick((GoogleIMAVideoAdPlayer)target, view);
         break;
      // Reached by 23 and by any other unmatched value, negatives included.
      default:
         JWVideoPlayerFragment.onPlayButtonClick((JWVideoPlayerFragment)target, view);
      }

   }
}
