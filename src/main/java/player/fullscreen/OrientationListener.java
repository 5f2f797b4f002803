/*
 * Reacts to orientation changes in one of two ways, chosen by kind at construction. With kind 0
 * the owner is a DeviceOrientationDelegate. When system auto-rotate is on, an angle near landscape
 * or near portrait, depending on its f flag, posts its d runnable on c after 200 ms and disables
 * e. Any other kind treats the owner as f0_2 and forwards the display orientation index through
 * its d wrapper when that index changes.
 */
package player.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.view.OrientationEventListener;

import androidx.leanback.widget.f0_2;

import com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate;

import app.util2.MiscUtils;

import app.wrapper.TaggedWrapper;

public final class OrientationListener extends OrientationEventListener
{
   public final int kind;
   public final Object owner;

   public OrientationListener(Object owner, Context context, int kind)
	{
		super(context, SensorManager.SENSOR_DELAY_NORMAL);
		this.kind = kind;
		this.owner = owner;
	}
	
	@Override
   public final void onOrientationChanged(int orientation)
   {
      switch (kind) {
         case 0:
            DeviceOrientationDelegate delegate = (DeviceOrientationDelegate) owner;
            // The setting is read with a default of 0, so a missing value counts as auto-rotate
            // off and nothing happens.
            if (Settings.System.getInt(delegate.a.getContentResolver(),
               Settings.System.ACCELEROMETER_ROTATION, 0) == 1)
            {
               // When f is set, only angles strictly between 85 and 95 or between 265 and 275 act,
               // for example 92. When f is clear, only angles within 5 degrees of 0 act, such as
               // 358.
               if (delegate.f)
               {
                  // Device held close to landscape
                  if (85 < orientation && orientation < 95 || 265 < orientation && orientation < 275)
                  {
                     delegate.c.postDelayed(delegate.d, 200L);
                     delegate.e.disable();
                  }
               }
               // Device held close to portrait
               else if (-5 < orientation && orientation < 5 || 355 < orientation && orientation < 365)
               {
                  delegate.c.postDelayed(delegate.d, 200L);
                  delegate.e.disable();
               }
            }
            break;
         default:
            f0_2 helper = (f0_2) owner;
            Context context = (Context) helper.c;
            if (context instanceof Activity)
            {
               int code = MiscUtils.getDisplayRotationCode(((Activity) context));
               int index = MiscUtils.getOrientationIndex(code);
               // The index is compared with the last one stored in helper.b, so repeated callbacks
               // at the same rotation send nothing.
               if (index != helper.b)
               {
                  helper.b = index;
                  ((TaggedWrapper) helper.d).sendOrientation(index);
               }
            }
      }
   }
}
