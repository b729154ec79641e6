/*
 * Three encoding modes; the configurators here use DEFAULT for every tag.
 */
package collect;

  public enum EncodingMode {DEFAULT, SIGNED, FIXED}
