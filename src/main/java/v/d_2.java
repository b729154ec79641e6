package v;

/**
 * The type of AppUtils.sharedValue. Nothing in the app sets or reads that field, so this type
 * holds nothing.
 */
public class d_2 {
}
