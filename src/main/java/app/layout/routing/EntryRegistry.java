/*
 * Creates fixed lanes from grid stripes, each numbered by creation order, and keeps them in a
 * list. Callers can read that list only through a read-only view.
 */
package app.layout.routing;

import app.layout.grid.GridStripe;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

final class EntryRegistry {
   private final ArrayList entries = new ArrayList();
   private final Collection entriesView;

   EntryRegistry() {
      this.entriesView = Collections.unmodifiableCollection(this.entries);
   }

   /**
    * The new lane's id and index both equal the number of lanes created before it, so the first
    * lane gets 0. Its width and insets come from the stripe.
    */
   Lane createEntry(GridStripe stripe) {
      int size = this.entries.size();
      Lane lane = new Lane(Integer.valueOf(size));
      lane.setIndex(size);
      lane.setFixed(true);
      lane.setWidth(stripe.getWidth());
      lane.setLeftInset(stripe.getLeftInset());
      lane.setRightInset(stripe.getRightInset());
      lane.setMinimumWidth(stripe.getMinimumWidth());
      this.entries.add(lane);
      return lane;
   }

   Collection getEntries() {
      return this.entriesView;
   }
}
