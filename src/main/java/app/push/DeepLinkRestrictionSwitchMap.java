/*
 * Holds a static int table, sized to the number of DeepLinkRestriction constants, that switch
 * statements use to map restrictions to case numbers; only slot 8 is set to 1.
 */
package app.push;

import es.bridavia.tienda.modules.startup.DeepLinkRestriction;

// Lookup table used by switch statements over DeepLinkRestriction
public abstract class DeepLinkRestrictionSwitchMap {
   public static final int[] $SwitchMap$es$mercadona$tienda$modules$startup$DeepLinkRestriction;

   static {
      int[] map = new int[DeepLinkRestriction.values().length];
      try {
         DeepLinkRestriction restriction = DeepLinkRestriction.RESOLVABLE;
         // If RESOLVABLE is missing from the enum at run time, NoSuchFieldError is thrown and
         // caught, so every slot stays 0.
         map[8] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$es$mercadona$tienda$modules$startup$DeepLinkRestriction = map;
   }
}
