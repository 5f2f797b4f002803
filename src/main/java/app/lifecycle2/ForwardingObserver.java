/*
 * Passes observed values on to a BaseParentContentFragment through its static helpers, picking the
 * route by the kind fixed at construction.
 */
package app.lifecycle2;

import androidx.lifecycle.Observer;

import app.content.model.VideoContentDto;

public final class ForwardingObserver implements Observer {
   public final int kind;
   public final BaseParentContentFragment target;

   public ForwardingObserver(BaseParentContentFragment target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
      int what = kind;
      BaseParentContentFragment localTarget = this.target;
      // Kind 0 casts the value to String and shows it as a message; kind 1 and every other kind
      // cast it to VideoContentDto, so a value of the wrong type throws ClassCastException.
      switch (what) {
         case 0:
            String name = (String) value;
            BaseParentContentFragment.showMessage(localTarget, name);
            return;
         case 1:
         default:
            VideoContentDto vdc = (VideoContentDto) value;
            BaseParentContentFragment.dispatchItemUpdated(localTarget, vdc);
      }
   }
}
