/*
 * Holds name/value pairs in one flat array, each name at an even index and its value right after
 * it. toString prints one "name: value" line per pair.
 */
package coroutine.util;

import java.util.ArrayList;
import java.util.List;

 public final class NameValueList{
      public final String[] namesAndValues;

      public NameValueList(Builder builder) {
         List<String> entries = builder.namesAndValues;
         // Copies the builder's list into a new array, so later changes to the builder do not show
         // here.
         this.namesAndValues = entries.toArray(new String[entries.size()]);
      }

      @Override
      public String toString() {
         StringBuilder result = new StringBuilder();
         // Integer division drops a trailing name that has no value: a length of 5 prints 2 lines.
         int count = this.namesAndValues.length / 2;
         for (int index = 0; index < count; index++) {
            int nameIndex = index * 2;
            String name;
            if (nameIndex >= 0 && nameIndex < this.namesAndValues.length) {
               name = this.namesAndValues[nameIndex];
            } else {
               name = null;
            }
            result.append(name);
            result.append(": ");
            result.append(this.value(index));
            result.append("\n");
         }

         return result.toString();
      }

      /**
       * value(1) reads index 3; an index out of range returns null instead of throwing.
       */
      public String value(int index) {
         int valueIndex = index * 2 + 1;
         if(valueIndex >= 0 && valueIndex < this.namesAndValues.length) {
            return this.namesAndValues[valueIndex];
         }

         return null;
      }

   public static final class Builder {
     public final List<String> namesAndValues = new ArrayList<>(20);

   }

}
