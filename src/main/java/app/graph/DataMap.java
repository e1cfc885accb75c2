package app.graph;

import java.util.HashMap;
import java.util.Map;

/**
 * Values keyed by graph elements or other objects.
 */
public class DataMap {
   private final Map values = new HashMap();

   public void set(Object key, Object value) {
      this.values.put(key, value);
   }

   public Object get(Object key) {
      return this.values.get(key);
   }

   /**
    * True only for Boolean.TRUE; anything else, absent included, is false.
    */
   public boolean getBool(Object key) {
      return Boolean.TRUE.equals(this.values.get(key));
   }
}
