/*
 * Maps an animation fraction to an output by linear interpolation over a table of evenly spaced
 * samples, entry i standing for input i*step; inputs outside 0 to 1 are clamped.
 */
package app.interpolation;

import android.view.animation.Interpolator;

public abstract class TableInterpolator implements Interpolator {
   public final float[] table;
   public final float step;

   public TableInterpolator(float[] table) {
      this.table = table;
      this.step = 1.0F / (float)(table.length - 1);
   }

   @Override
   public final float getInterpolation(float input) {
      if(input >= 1.0F) {
         return 1.0F;
      } else if(input <= 0.0F) {
         return 0.0F;
      } else {
         // Interpolates between the two table entries surrounding the input.
         float[] values = this.table;
         // Example: five entries give step 0.25, so input 0.6 picks index 2 and moves 40% toward
         // entry 3. The cap keeps index+1 in bounds, and the table needs at least two entries.
         int index = Math.min((int)((float)(values.length - 1) * input), values.length - 2);
         float stepSize = this.step;
         return values[index] + (input - (float)index * stepSize) / stepSize * (values[index + 1] - values[index]);
      }
   }
}
