package ru.selrorel.sitandlay.libs.serializer.serializer.placeholders;

/**
 * Message replacer API based on various implementations for different needs, from native placeholders to
 * full-fledged papi integration.
 *
 * @param <T> Text type that's being processed
 * @param <P> Placeholder type
 */
public interface PlaceholderReplacer<T, P> {

    /**
     * Replaces placeholders in the text with given values
     *
     * @param text   Text to be processed
     * @param placeholders Placeholders to be replaced in text
     * @param values       Values that replace placeholders
     * @return Processed text
     */
    T replace(T text, P[] placeholders, Object... values);

    /**
     * Transforms a placeholder string into a placeholder object
     */
    default P transformPlaceholder(final String placeholder) {
        // Unchecked cast, so this default fits only implementations whose P is String. Others must
        // override it, or a ClassCastException appears where the result is used as P.
        return (P) placeholder;
    }
}
