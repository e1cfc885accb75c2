package app.layout.routing;

import app.graph.DataMap;
import app.layout.Graph;

/**
 * The group ids of edges, read from the graph's data provider under KEY.
 */
final class EdgeGroups {
   static final Object KEY = "EdgeGroups.KEY";
   private final DataMap groupIds;

   private EdgeGroups(DataMap groupIds) {
      this.groupIds = groupIds;
   }

   /**
    * Null when the graph has no groups.
    */
   static EdgeGroups forGraph(Graph graph) {
      DataMap groupIds = graph.getDataProvider(KEY);
      return groupIds == null ? null : new EdgeGroups(groupIds);
   }

   boolean contains(Object edge) {
      return this.groupIds.get(edge) != null;
   }
}
