package clicklisteners;

import ade.tv.main.ui.dialog.specialPage.SpecialPageDialog;

import android.view.View;

import com.brightcove.ima.l_2;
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
import app.multicontent2.RetryHandler;
import app.ui.description.DescriptionDialogFragment;
import app.video4.BaseVideoFragment;

import player.model.ChapterTag;

import library.LibraryFragment;

import player.ui2.ControlsPresenter;
import player.ui2.FullscreenPresenter;
import player.ui2.PlayerViewModel;
import player.ui3.ChapterAdapter;
import player.ui3.PlaylistAdapter;

/**
 * One listener class serves many screens. kind picks the handler, and target must be the class
 * that case casts to, or the click throws ClassCastException.
 */
public final class SwitchClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   /**
    * The argument order is (target, kind), the reverse of TaggedClickListener's constructor.
    */
   public SwitchClickListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void onClick(View view) {
      int kind = this.kind;
      Object target = this.target;
      // Any kind outside 0–22, negatives included, falls to default, so target must then be a
      // JWVideoPlayerFragment.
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
      case 3:
         ((CastingMenuView)target).z.B(Boolean.FALSE);
         break;
      case 4:
         FullscreenPresenter presenter = ((ChaptersView)target).a;
         presenter.setActiveState(Boolean.FALSE);
         presenter.fullscreenController.apply();
         break;
      case 5:
         ControlsContainerView container = (ControlsContainerView)target;
         CenterControlsView centerControls = container.C;
         if(centerControls.b()) {
            ControlsPresenter controls = centerControls.z;
            // Nothing changes while seeking, hovered or keyboard-focused.
            if(!controls.seeking && !controls.adPauseController.controlsHovered && !controls.adPauseController.keyboardFocused) {
               controls.castVisible.setValue(Boolean.FALSE);
               // A pending playbackStarted flag is consumed here. It is cleared, and the controls
               // are shown instead of toggled.
               if(controls.playbackStarted) {
                  controls.playbackStarted = false;
                  controls.uiModel.update();
                  controls.showControls();
               } else {
                  boolean active;
                  // Controls go inactive only when not loading and visibleFlag is true.
                  // visibleFlag must hold a non-null Boolean, or unboxing throws.
                  if(controls.playerState.stateLiveData.getValue() != UiState.LOADING && ((Boolean)controls.visibleFlag.getValue()).booleanValue()) {
                     active = false;
                  } else {
                     active = true;
                  }

                  controls.setActiveState(active);
                  if(active) {
                     controls.showControls();
                  }
               }
            }
         }
         // The view model is toggled even when the block above changed nothing. A null model is
         // skipped.
         PlayerViewModel viewModel = container.B.z;
         // Unlike the block above, this also stops on playlistEnded and touchActive.
         if(viewModel != null && !viewModel.playlistEnded && !viewModel.adPauseController.controlsHovered && !viewModel.adPauseController.touchActive && !viewModel.adPauseController.keyboardFocused) {
            boolean active;
            if(viewModel.playerState.stateLiveData.getValue() != UiState.LOADING && ((Boolean)viewModel.visibleFlag.getValue()).booleanValue()) {
               active = false;
            } else {
               active = true;
            }

            viewModel.setActiveState(active);
            if(active) {
               viewModel.showControls();
            }
         }
         break;
      case 6:
         ChapterAdapter chapterAdapter = (ChapterAdapter)target;
         // The clicked view's tag must be a ChapterTag. A missing tag throws NullPointerException
         // on chapterId.
         ChapterTag tag = (ChapterTag)view.getTag();
         FullscreenPresenter chapterPresenter = chapterAdapter.imageLoader;
         // The chapter is selected before setActiveState and apply run.
         chapterPresenter.fullscreenController.select(tag.chapterId);
         chapterPresenter.setActiveState(Boolean.FALSE);
         chapterPresenter.fullscreenController.apply();
         break;
      case 7:
         Runnable onLoadMore = ((PlaylistAdapter)target).onLoadMore;
         // The load-more callback is optional; when null, the click does nothing.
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
         RetryHandler.onRetryClick((RetryHandler)target, view);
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
         // Here target is cast to l_2, not to PlayPauseImaVideoAdPlayer.
         PlayPauseImaVideoAdPlayer.onPlayPauseClick((l_2)target, view);
         break;
      default:
         JWVideoPlayerFragment.onPlayButtonClick((JWVideoPlayerFragment)target, view);
      }

   }
}
