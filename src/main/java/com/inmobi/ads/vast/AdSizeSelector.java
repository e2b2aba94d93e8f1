/*
 * Chooses which companion creative of a VAST ad best fits an ad slot and returns it, or null when
 * none qualifies. Each variant is scaled to fit the slot without changing its shape, filtered by
 * size, and ranked by covered area.
 */
package com.inmobi.ads.vast;

import android.graphics.Point;

import com.inmobi.ads.modelsv2.AdSlot;
import com.inmobi.ads.modelsv2.AdUnit;
import com.inmobi.commons.utils.display.DisplayInfo;

import java.util.List;

public final class AdSizeSelector {
   // Picks the variant covering the largest area of the slot when scaled to fit it;
   // equal areas are decided by the variant's height ratio against the screen density.
   public static CreativeVariant selectBestFit(AdUnit adUnit, AdSlot adSlot) {
      VastAdData vastAdData = adUnit.getVastAdData();
      Point slotSize = adSlot.sizeInfo.size;
      List<CreativeVariant> variants = vastAdData.getCompanions();
      float density = DisplayInfo.getInstance().density;
      // Slot pixels are divided by screen density so that slot and variant sizes are compared in
      // the same units.
      double slotHeight = slotSize.y / density;
      double slotWidth = slotSize.x / density;
      double slotAspect = slotWidth / slotHeight;
      double slotArea = slotWidth * slotHeight;
      // Starting at -1 lets any qualifying area win first; with no qualifying variant, or an empty
      // list, null is returned.
      double bestArea = -1.0D;
      double bestHeightRatio = 0.0D;
      CreativeVariant best = null;

      for (CreativeVariant variant : variants) {
         int variantHeight = variant.height;
         double width = variant.width;
         double previousRatio = bestHeightRatio;
         double height = variantHeight;
         double scaledWidth;
         double scaledHeight;
         // Example: a 320x50 px slot at density 2 is 160x25 with aspect 6.4; a 300x50 variant has
         // aspect 6, so it fits by height and scales to 150x25.
         if (slotAspect > width / height) {
            scaledWidth = slotHeight / height * width;
            scaledHeight = slotHeight;
         } else {
            scaledHeight = slotWidth / width * height;
            scaledWidth = slotWidth;
         }

         // Rejects a variant whose own size is under a third of its scaled size, meaning it would
         // be enlarged more than about threefold.
         if (!(height < scaledHeight * 0.33D) && !(width < 0.33D * scaledWidth)) {
            double scaledArea = scaledWidth * scaledHeight;
            // The scaled variant must cover more than half the slot; for example, 3750 against
            // 4000 passes.
            if (!(scaledArea <= 0.5D * slotArea)) {
               if (scaledArea > bestArea) {
                  bestHeightRatio = height / scaledHeight;
                  bestArea = scaledArea;
                  best = variant;
                  continue;
               }
               if (scaledArea == bestArea) {
                  float currentDensity = DisplayInfo.getInstance().density;
                  bestHeightRatio = height / scaledHeight;
                  // On a tie, the newer variant wins if its ratio moves up toward a density not
                  // yet reached, or down toward it from above.
                  if (bestHeightRatio > previousRatio && previousRatio < currentDensity) {
                     best = variant;
                     continue;
                  }
                  double densityValue = currentDensity;
                  if (previousRatio > densityValue && bestHeightRatio < previousRatio && bestHeightRatio > densityValue) {
                     best = variant;
                     continue;
                  }
               }
               // The tie check overwrote the stored ratio, so the winner's ratio is put back when
               // this variant loses.
               bestHeightRatio = previousRatio;
               continue;
            }
         }
         bestHeightRatio = previousRatio;
      }

      return best;
   }
}
