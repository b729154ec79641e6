package collect;

  /**
   * The scripts a text recognizer reads (AppUtils.toScriptType). The ordinal is the recognizer's
   * script number; TYPE_UNKNOWN is 0.
   */
  public enum ScriptType {TYPE_UNKNOWN, LATIN, LATIN_AND_CHINESE, LATIN_AND_DEVANAGARI, LATIN_AND_JAPANESE, LATIN_AND_KOREAN}
