/*
 * Dispatches clicks for list items and cards. Each instance keeps a kind, an owner and an item,
 * and onClick casts owner and item to the pair that kind expects. It then hands both, plus the
 * clicked view, to one static handler. The kind must agree with both stored objects, since each
 * branch casts them.
 */
package clicklisteners;

import android.view.View;

import com.sydarix.qub.common.media.dto.BookDto;
import com.sydarix.qub.common.media.dto.ChannelDto;
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto;
import com.sydarix.qub.common.media.dto.FeedDto;
import com.sydarix.qub.common.media.dto.PageDto;
import com.sydarix.qub.common.media.dto.PlayableMedia;
import com.sydarix.qub.common.media.dto.VideoStreamDto;
import com.sydarix.qub.common.media.dto.library.ContentDto;
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem;
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData;
import com.sydarix.qub.toolbox.music.player.FullscreenPlayerFragment;
import com.sydarix.qub.toolbox.sponsors.SponsorsLayout;

import ade.tv.main.ui.dialog.specialPage.SpecialPageAdapter;

import app.content.StepData;
import app.content.StepDataCallback;
import app.cardstate.CardItemUiState;
import app.home.content.HeaderTwoData;
import app.home.content.HeaderTwoViewHolder;
import app.home.feed.MultiContentBindingsKt;
import app.media.ui.MixedContentAdapter;
import app.moremenu.MoreMenuAdapter;
import app.navigation3.ItemClickListener;
import app.queue.QueueTrackAdapter;
import app.ui.cardtwo.CardTwoViewHolder;
import app.welcomeback.UserSessionAdapter;

import ui.list.BindingViewHolder;

public final class TaggedClickListener implements View.OnClickListener {
   /**
    * Picks the branch in onClick. Values 0 to 13 have explicit cases, and every other value
    * reaches the sponsors handler.
    */
   public final int kind;
   /**
    * Mostly the adapter, fragment or view holder owning the handler. Kinds 4 and 5 and the default
    * branch put a callback or a data object here instead.
    */
   public final Object owner;
   /**
    * The bound data or holder. For kinds 0 and 1 it is a view holder, and in the default branch it
    * is a click listener.
    */
   public final Object item;

   public TaggedClickListener(int kind, Object owner, Object item) {
      this.kind = kind;
      this.owner = owner;
      this.item = item;
   }

   public final void onClick(View view) {
      int kind = this.kind;
      Object item = this.item;
      Object owner = this.owner;
      switch(kind) {
      case 0:
         SpecialPageAdapter.onItemClick((SpecialPageAdapter)owner, (BindingViewHolder)item, view);
         break;
      case 1:
         UserSessionAdapter.handleItemClick((UserSessionAdapter)owner, (BindingViewHolder)item, view);
         break;
      case 2:
         CardTwoViewHolder.onItemClick((CardTwoViewHolder)owner, (CardItemUiState.CardTwoItemUiState)item, view);
         break;
      case 3:
         MoreMenuAdapter.onMoreMenuItemClick((MoreMenuAdapter)owner, (MoreMenuItem)item, view);
         break;
      case 4:
         // Owner here is a callback, not an adapter, and the handler is a static method of the
         // bindings class.
         MultiContentBindingsKt.dispatchClick((StepDataCallback)owner, (StepData)item, view);
         break;
      case 5:
         // Roles are swapped relative to most cases: the data comes from owner and the view holder
         // from item.
         HeaderTwoViewHolder.onButtonClick((HeaderTwoData)owner, (HeaderTwoViewHolder)item, view);
         break;
      case 6:
         FullscreenPlayerFragment.onContentClick((FullscreenPlayerFragment)owner, (ContentDto)item, view);
         break;
      case 7:
         QueueTrackAdapter.onTrackClick((QueueTrackAdapter)owner, (PlayableMedia)item, view);
         break;
      // Kinds 8 to 13 share one adapter as owner and differ only in the item type cast and the
      // handler called.
      case 8:
         MixedContentAdapter.onChannelClick((MixedContentAdapter)owner, (ChannelDto)item, view);
         break;
      case 9:
         MixedContentAdapter.onVideoStreamMenuClick((MixedContentAdapter)owner, (VideoStreamDto)item, view);
         break;
      case 10:
         MixedContentAdapter.onFeedClick((MixedContentAdapter)owner, (FeedDto)item, view);
         break;
      case 11:
         MixedContentAdapter.onPageClick((MixedContentAdapter)owner, (PageDto)item, view);
         break;
      case 12:
         MixedContentAdapter.onExternalLinkClick((MixedContentAdapter)owner, (ExternalLinkPresentationDto)item, view);
         break;
      case 13:
         MixedContentAdapter.onBookClick((MixedContentAdapter)owner, (BookDto)item, view);
         break;
      // Any kind above 13 or below 0 lands here. A pair of other types throws ClassCastException
      // on click.
      default:
         SponsorsLayout.onSponsorClick((MultiContentData)owner, (ItemClickListener)item, view);
      }

   }
}
