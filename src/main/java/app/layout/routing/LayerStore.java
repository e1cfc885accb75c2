package app.layout.routing;

import java.util.ArrayList;
import java.util.List;

/**
 * The layers in order. Layer indices are refreshed lazily: a removal only marks the store dirty.
 */
final class LayerStore implements NodeLayers {
   final LayoutData nodeData;
   boolean dirty;
   private final List layers = new ArrayList();

   LayerStore(LayoutData nodeData) {
      this.nodeData = nodeData;
   }

   PathGroup createLayer(byte kind) {
      PathGroup layer = new PathGroup(this, kind, this.layers.size());
      this.layers.add(layer);
      return layer;
   }

   public Layer getLayer(int index) {
      return (Layer)this.layers.get(index);
   }

   public int layerCount() {
      return this.layers.size();
   }

   void reindex() {
      for(int i = 0; i < this.layers.size(); ++i) {
         ((PathGroup)this.layers.get(i)).index = i;
      }

      this.dirty = false;
   }

   /**
    * A layer left without nodes leaves the store and gets index -1.
    */
   void layerChanged(int index) {
      PathGroup layer = (PathGroup)this.layers.get(index);
      if (layer.getNodeList().size() == 0) {
         this.layers.remove(index);
         layer.index = -1;
         this.dirty = true;
      }
   }
}
