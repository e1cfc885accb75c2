package app.graph;

public class IntDataMap extends DataMap {
   /**
    * A Number's int value; 0 for anything else, absent included.
    */
   public int getInt(Object key) {
      Object value = this.get(key);
      return value instanceof Number ? ((Number)value).intValue() : 0;
   }
}
