/*
 * equals is not overridden, so markers match only by identity; toString wraps the name in angle
 * brackets.
 */
package marker

/**
 * A unique marker value that prints as its name (kotlinx.coroutines' Symbol), such as
 * NO_THREAD_ELEMENTS.
 */
class NamedMarker(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
