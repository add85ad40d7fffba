package app.imageload;

import java.io.File;

/** Writes data of an arbitrary type to a file. */
public interface FileWriter2
{  boolean write(Object data, File file, Options options);
}
