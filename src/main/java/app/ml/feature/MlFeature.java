/*
 * Declares five machine-learning feature kinds, from face detection to toxicity detection, as
 * constants.
 */
package app.ml.feature;

public enum MlFeature {
    FACE_DETECTION,
    SMART_REPLY,
    TRANSLATE,
    ENTITY_EXTRACTION,
    TOXICITY_DETECTION,
}
