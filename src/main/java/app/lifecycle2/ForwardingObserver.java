package app.lifecycle2;

import androidx.lifecycle.Observer;

import app.content.model.VideoContentDto;

/**
 * kind picks which fragment callback receives each value.
 */
public final class ForwardingObserver implements Observer {
   public final int kind;
   public final BaseIxteViaFragment target;

   public ForwardingObserver(BaseIxteViaFragment target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
      int what = kind;
      BaseIxteViaFragment localTarget = this.target;
      // Kind 0 expects a String. Every other kind expects a VideoContentDto, and a value of the
      // wrong type throws ClassCastException.
      switch (what) {
         case 0:
            String name = (String) value;
            BaseIxteViaFragment.showMessage(localTarget, name);
            return;
         case 1:
         default:
            VideoContentDto vdc = (VideoContentDto) value;
            BaseIxteViaFragment.dispatchItemUpdated(localTarget, vdc);
      }
   }
}
