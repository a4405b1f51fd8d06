package com.torneno.suiteapi.common;

import com.torneno.suiteapi.portal.SiteLocaleSettings;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

/**
 * A string that is either locale-insensitive or holds a text per locale.
 *
 */
public final class LocaleString implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    /**
     * Separators of the encoded form; each entry is LANGUAGE_DELIMITER, locale key,
     * TEXT_DELIMITER, text.
     */
    private static final char LANGUAGE_DELIMITER = (char) 30;
    private static final char TEXT_DELIMITER = (char) 31;
    private static final char DEFAULT_LOCALE = (char) 29;
    private static final String DEFAULT_LOCALE_STRING = String.valueOf(DEFAULT_LOCALE);

    private static Set<Locale> EMPTY_SET = Collections.unmodifiableSet(new HashSet<Locale>());

    /**
     * At most one of insensitive and sensitive is non-null; both null means no text. Keys of
     * sensitive are Locale.toString() forms or DEFAULT_LOCALE_STRING.
     */
    private String insensitive;
    private HashMap<String, String> sensitive;
    private boolean expression = false;

    // For performance: The hash code value for this object.
    private int structuralHashCode;

    // For performance: True if and only if the hash code has been computed.
    private boolean structuralHashCodeComputed;

    /**
     * Default Constructor
     */
    public LocaleString() {
        // DO NOTHING!
    }

    /**
     * LocaleString constructor with parameter value
     *
     * @param locale the Locale
     * @param text   the Text
     */
    public LocaleString(Locale locale, String text) {
        put(locale, text);
    }

    /**
     * LocaleString constructor from an encoded string
     *
     * @param overall the encoded string
     */
    public LocaleString(String overall) {

        // Null input leaves both fields null. Only input starting with LANGUAGE_DELIMITER is
        // decoded per locale.
        if (overall != null) {
            if (overall.length() == 0) {
                // It is not a LocaleString...
                insensitive = overall;
            } else if (overall.charAt(0) == LANGUAGE_DELIMITER) {
                // E.g. LANGUAGE_DELIMITER "en" TEXT_DELIMITER "Hi" LANGUAGE_DELIMITER "fr"
                // TEXT_DELIMITER "Salut" gives {en=Hi, fr=Salut}.
                int index = 0, next, textIndex = 0;
                String element = null;
                String language = null;
                String text = null;
                sensitive = new HashMap<String, String>();
                for (next = 0; next >= 0; ) {
                    index = next;
                    next = overall.indexOf(LANGUAGE_DELIMITER, next + 1);
                    if (next >= 0) {
                        element = overall.substring(index + 1, next);
                    } else {
                        element = overall.substring(index + 1);
                    }
                    textIndex = element.indexOf(TEXT_DELIMITER);
                    // One element without TEXT_DELIMITER makes the whole input a single
                    // locale-insensitive text.
                    if (textIndex < 0) {
                        // A non-localized string with the language delimiter
                        // is contained!
                        insensitive = overall;
                        sensitive = null;
                        break; // JUMP OUT
                    }
                    // trim() drops chars below space, DEFAULT_LOCALE included, so an encoded
                    // default key comes back empty and maps to DEFAULT_LOCALE_STRING below.
                    language = element.substring(0, textIndex).trim();
                    text = element.substring(textIndex + 1);
                    if (language.length() == 0) {
                        language = DEFAULT_LOCALE_STRING;
                    }
                    // Overwritten for each element, so only the last element parsed decides the
                    // flag.
                    expression = text.startsWith("=");
                    sensitive.put(language, text);
                } // for (next = 0; next >= 0;)
            } else {
                // It is not a LocaleString...
                insensitive = overall;
            }
        }
    }

    /**
     * Gets the text for the locale
     *
     * @param locale the Locale
     * @return String
     */
    public final String get(Locale locale) {
        if (sensitive == null) {
            // Not Locale-Sensitive!
            return insensitive;
        }

        // Locale-Sensitive:
        String localeString = locale != null ? locale.toString() : null;
        // The key is Locale.toString(), e.g. "en_US"; a null locale looks up the null key and so
        // falls back to the default text.
        return get(localeString);
    }

    /**
     * Gets the text for the locale string.
     *
     * @param locale The locale
     * @return the String
     */
    public final String get(String locale) {
        if (sensitive == null) {
            // Not Locale-Sensitive!
            return insensitive;
        }

        // Locale-Sensitive:
        String text = sensitive.get(locale);
        // A missing locale falls back to the text stored under DEFAULT_LOCALE_STRING, which may
        // also be null.
        if (text == null) {
            text = sensitive.get(DEFAULT_LOCALE_STRING);
        }
        return text;
    }

    /**
     * Retrieves a localized string for a user locale or if not present use primary locale for site.
     *
     * @param userLoc - user locale
     * @param sls     - site local settings containing the primary locale for site
     * @return - localized string or null if none was found.
     */
    @Deprecated
    public final String retrieveValueForUserLocaleOrPrimary(Locale userLoc, SiteLocaleSettings sls) {
      Locale primaryLocale = sls.getPrimaryLocale();
      return retrieveValueForUserLocaleOrPrimary(userLoc, primaryLocale);
    }

    /**
     * Retrieves a localized string for a user locale or if not present use primary locale for site.
     *
     * @param userLocale - user locale
     * @param primaryLocale - primary locale for site
     * @return - localized string or null if none was found.
     */
    public final String retrieveValueForUserLocaleOrPrimary(Locale userLocale, Locale primaryLocale) {
        String result = get(userLocale);
        // Blank or whitespace-only text counts as missing and falls through to the primary locale.
        if ((result == null) || result.trim().length() <= 0) {
            result = get(primaryLocale);
        }
        return result;
    }

    /**
     * Retrieves a localized string for specified locale or first available locale.
     *
     * @param targetLocale - locale of the requested string
     * @return - localized string for the specified locale or first available locale or null if none was found.
     */
    public final String retrieveValueForLocaleOrFirstAvailable(Locale targetLocale) {
        String result = get(targetLocale);

        // Only locale-sensitive strings fall back; an insensitive one already returned its text
        // from get.
        if (null != sensitive && ((result == null) || result.trim().length() <= 0)) {
            Iterator<String> valuesIter = sensitive.values().iterator();
            // HashMap iteration order is unspecified, so which text counts as first is not fixed.
            result = valuesIter.hasNext() ? valuesIter.next() : null;
        }
        return result;
    }

    /**
     * Sets a locale-insensitive text
     *
     * @param text the Text
     */
    public final void put(String text) {
        sensitive = null;
        insensitive = text;
        structuralHashCodeComputed = false;
    }

    /**
     * Puts locale to text
     *
     * @param locale the Locale
     * @param text   the Text
     */
    public final void put(Locale locale, String text) {
        if (locale == null) {
            throw new NullPointerException("The passed locale is null");
        }

        if (text == null) {
            throw new NullPointerException("The passed text is null");
        }

        put(locale.toString(), text);
    }

    /**
     * Puts locale to string
     *
     * @param locale String to Locale to text
     * @param text   the Text
     */
    public final void put(String locale, String text) {
        if (locale == null) {
            throw new NullPointerException("The passed locale is null");
        }

        if (text == null) {
            throw new NullPointerException("The passed text is null");
        }

        // The existing plain text is kept as the default-locale entry, so get still finds it for
        // locales without their own text.
        if (insensitive != null) {
            // upgrading a non-locale-sensitive string to a locale-sensitive string!
            sensitive = new HashMap<String, String>();
            sensitive.put(DEFAULT_LOCALE_STRING, insensitive);
            insensitive = null;
        } else if (sensitive == null) {
            sensitive = new HashMap<String, String>();
        }

        expression = text.startsWith("=");
        sensitive.put(locale, text);
        structuralHashCodeComputed = false;
    }

    /**
     * Returns encoded string.
     *
     * @return String
     */
    public final String toEncodedString() {
        // Round-trips through the String constructor, except a plain text that itself starts with
        // LANGUAGE_DELIMITER.
        if (insensitive != null) {
            // Not Locale-Sensitive:
            return insensitive;
        }
        // Both fields null: no text at all.
        if (sensitive == null) {
            // null!
            return null;
        }

        // Locale-Sensitive:
        String locale;
        StringBuilder result = new StringBuilder();
        Set<String> keys = sensitive.keySet();
        Iterator<String> it = keys.iterator();
        // Follows map iteration order; an empty map gives "", which decodes back as a plain empty
        // text.
        while (it.hasNext()) {
            locale = it.next();
            result.append(LANGUAGE_DELIMITER).append(locale).append(TEXT_DELIMITER).append(sensitive.get(locale));
        }

        return result.toString();
    }

    /**
     * Method to get locales
     *
     * @return Set<Locale>
     */
    public Set<Locale> getLocales() {
        // Non-sensitive strings return a shared unmodifiable empty set.
        if (insensitive != null || sensitive == null) {
            return EMPTY_SET;
        }

        Set<Locale> builder = new HashSet<Locale>();
        for (String localeString : sensitive.keySet()) {
            try {
                if (null == localeString) {
                    continue;
                }

                String language = "";
                String country = "";
                String variant = "";
                // Splits on the first two underscores: "en_US_POSIX" gives en, US, POSIX;
                // "a_b_c_d" gives variant "c_d".
                int index = localeString.indexOf('_');
                if (index >= 0) {
                    language = localeString.substring(0, index);
                    localeString = localeString.substring(index + 1);
                    index = localeString.indexOf('_');
                    if (index >= 0) {
                        country = localeString.substring(0, index);
                        variant = localeString.substring(index + 1);
                    } else {
                        country = localeString;
                    }
                } else {
                    language = localeString;
                }
                Locale locale = new Locale(language, country, variant);
                builder.add(locale);
            } catch (Exception e) {
                throw new IllegalStateException("Invalid Locale encountered: " + localeString);
            }
        }

        return Collections.unmodifiableSet(builder);
    }

    /**
     * Returns the texts per locale, or the locale-insensitive text.
     *
     * @return String
     */
    @Override
    public String toString() {
        if (sensitive != null) {
            return sensitive.toString();
        } else {
            return insensitive;
        }
    }

    /**
     * isNullOrEmpty : If the LocaleString is non-local sensitive and if the value is either null or an empty string OR
     * If the LocaleString is local sensitive and if it contains 0 locales and hence no value is returned irrespective
     * of the locale.
     *
     * @return returns true if the LocaleString is NullOrEmpty false otherwise.
     */
    public boolean isNullOrEmpty() {
        if (sensitive != null) {
            // A sensitive string with an empty map counts as empty even if texts were once stored.
            return sensitive.size() == 0 ? true : false;
        } else {
            return insensitive == null || insensitive.length() == 0 ? true : false;
        }
    }

    /**
     * Returns true if expression is Appian expression
     *
     * @return boolean
     */
    public boolean isExpression() {
        return expression;
    }

    /**
     * Returns a string to convert from plain string to Appian expression
     *
     * @return String
     */
    public String getLocalizeExpressionString() {
        StringBuffer localize = new StringBuffer();
        // Non-expressions give an empty string.
        if (!expression || sensitive == null) {
            return localize.toString();
        }
        localize.append("=localize(");
        Set<String> keys = sensitive.keySet();
        String key = null;
        String text = null;
        Iterator<String> it = keys.iterator();
        while (it.hasNext()) {
            key = it.next();
            text = sensitive.get(key);
            // Strips the leading "=", e.g. {en="=a"} gives =localize("en","a").
            if (text.startsWith("=")) {
                text = text.substring(text.indexOf('=') + 1);
            }
            localize.append("\"").append(key).append("\",\"").append(text).append("\"");
            if (it.hasNext()) {
                localize.append(",");
            }
        }
        localize.append(")");
        return localize.toString();
    }

    /**
     * Returns the locale keys, or null if not locale-sensitive
     *
     * @return Set<String>
     */
    public Set<String> getStringLocales() {
        if (sensitive == null) {
            return null;
        }
        return sensitive.keySet();
    }

    /**
     * Checks containing of locale
     *
     * @param locale the Locale
     * @return true if a text is held for the locale
     */
    public boolean containsLocale(Locale locale) {
        if ((sensitive == null) || (locale == null)) {
            return false; // not local sensitive obj
        }
        // Matches only the exact Locale.toString() key, with no default-locale fallback.
        return sensitive.keySet().contains(locale.toString());
    }

    /**
     * Compares string for equality.
     *
     * @param obj Object to compare with String object.
     * @return Boolean
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (obj.getClass() != getClass()) {
            return false;
        }

        LocaleString rhs = (LocaleString) obj;

        // A sensitive string equals only one with an equal map; the default-locale entry takes
        // part in the comparison.
        if (sensitive != null) {
            return sensitive.equals(rhs.sensitive);
        }

        if (insensitive != null) {
            return insensitive.equals(rhs.insensitive);
        }

        return rhs.insensitive == null && rhs.sensitive == null;
    }

    /**
     * Needed because equals is overriden.
     *
     * @return always 1.
     */
    @Override
    public int hashCode() {
        // A constant stays consistent with equals whatever the content; structuralHashCode gives a
        // content-based value.
        return 1;
    }

    /**
     * Get the hash code solely from the value of this LocaleString object, <i>not</i> from the identity of the object.
     *
     * @return The hash code value.
     */
    public int structuralHashCode() {
        if (!structuralHashCodeComputed) {
            // Computed on the first call and reused until a put changes the text.
            structuralHashCode = (sensitive != null) ? Objects.hash(sensitive) : Objects.hash(insensitive);
            structuralHashCodeComputed = true;
        }
        return structuralHashCode;
    }

    /**
     * Clones LocaleString
     *
     * @return LocaleString
     */
    @Override
    public LocaleString clone() {
        try {
            LocaleString clone = (LocaleString) super.clone();
            if (this.sensitive != null) {
                // A new map keeps later puts on the clone from reaching this instance; the text
                // strings themselves are shared.
                clone.sensitive = new HashMap<String, String>();
                clone.sensitive.putAll(this.sensitive);
            }
            return clone;
        } catch (CloneNotSupportedException e) {
            // this should never happen
            throw new InternalError();
        }
    }

    /**
     * isSensitiveToLocale : checks whether the locale string is sensitive to a locale.
     *
     * @return true if locale sensitive , false otherwise.
     */
    public boolean isSensitiveToLocale() {
        // True even when the map holds no entries.
        return (this.sensitive != null);
    }
}
