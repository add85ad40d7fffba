/*
 * A FileWriter2 that also reports a quality level taken from the given Options.
 */
package app.imageload;

public interface FileEncoder extends FileWriter2
{
  int getQuality(Options options);
}
