/*
 * Builds cache keys for File data, using the path alone or the path plus the modification time.
 */
package cachekey;

import options.ObjectContext;

import java.io.File;

public final class FileCacheKeyFactory implements CacheKeyFactory {
   public final boolean includeTimestamp;

   public FileCacheKeyFactory(boolean includeTimestamp) {
      this.includeTimestamp = includeTimestamp;
   }

   @Override
   public final String createKey(Object data, ObjectContext options) {
      // data must be a File or the cast fails; options is not read.
      File file = (File) data;
      if(includeTimestamp) {
         // The modification time makes the key change whenever the file does
         StringBuilder builder = new StringBuilder();
         builder.append(file.getPath());
         builder.append(":");
         // Example: path img/a.png last modified at 1000 gives img/a.png:1000; File.lastModified
         // returns 0 for a missing file, giving img/a.png:0.
         builder.append(file.lastModified());
         return builder.toString();
      } else {
         return file.getPath();
      }
   }
}
