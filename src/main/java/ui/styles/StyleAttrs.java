/*
 * Shares fixed int arrays as static constants: twelve entries in controllerAttrs, two each in
 * timeBarAttrs and seekBarAttrs, and five in thumbAttrs.
 */
package ui.styles;

public abstract class StyleAttrs {
   public static final int[] controllerAttrs = new int[]{
         2130968932,
         2130969154,
         2130969155,
         2130969326,
         2130969328,
         2130969329,
         2130969746,
         2130969825,
         2130969826,
         2130969947,
         2130969949,
         2130969951,
   };

   public static final int[] timeBarAttrs = new int[]{
         2130969254, 2130969961
   };

   public static final int[] seekBarAttrs = new int[]{
         2130969640, 2130969641
   };

   public static final int[] thumbAttrs = new int[]{
         2130969296,
         2130969297,
         2130969315,
         2130970070,
         2130970071
   };

   /**
    * Holds the same five values in the same order as thumbAttrs but is a separate array, so
    * writing to one leaves the other unchanged.
    */
   public static final int[] thumbAttrsCopy = new int[]{
         2130969296,
         2130969297,
         2130969315,
         2130970070,
         2130970071
   };
}
