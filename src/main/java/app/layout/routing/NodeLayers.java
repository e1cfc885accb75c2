/*
 * Indexed read access to layers, from 0 to layerCount() minus 1.
 */
package app.layout.routing;

interface NodeLayers {
   Layer getLayer(int index);

   int layerCount();
}
