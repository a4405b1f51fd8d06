package com.torneno.i18n;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Static caches map between locale ids and Locale objects in both directions.
 */
public final class LocaleRepository {

	private static Map<Locale, String> localeToIdMap = Collections.synchronizedMap(new HashMap<Locale, String>());
	private static Map<String, Locale> idToLocaleMap = Collections.synchronizedMap(new HashMap<String, Locale>());

	private LocaleRepository() {
	}

	/**
	 * Returns null for null, blank or unparseable ids.
	 */
	public static Locale getLocale(final String localeId) {
		if (localeId == null) {
			return null;
		}
		// Whitespace-only ids return null without touching the cache.
		if (localeId.trim().length() == 0) {
			return null;
		}

		// To find the locale in cache;
		final Locale cachedLocale = idToLocaleMap.get(localeId);
		if (cachedLocale != null) {
			return cachedLocale;
		}

		/*
		 * Both underscore and hyphen are accepted as separators; the id is parsed as given,
		 * without converting it to another form.
		 */
		final Locale locale = parseLocaleStrict(localeId);

		// To store the obtained locale in cache
		idToLocaleMap.put(localeId, locale);
		// The cache is keyed by the exact id given, so "en_US" and "en-US" are separate entries
		// for equal Locales.
		return locale;
	}

	/**
	 * Builds an underscore id, e.g. Locale("en","US") gives "en_US".
	 */
	public static String getLocaleId(final Locale locale) {
		if (locale == null) {
			return null;
		}

		// To find the locale id in cache;
		final String cachedLocaleId = localeToIdMap.get(locale);
		if (cachedLocaleId != null) {
			return cachedLocaleId;
		}

		final String language = locale.getLanguage();		
		final String country = locale.getCountry();
		final String variant = locale.getVariant();

		final boolean hasLanguage = language != null && language.length() > 0;		
		final boolean hasCountry = country != null && country.length() > 0;
		final boolean hasVariant = variant != null && variant.length() > 0;

		final StringBuilder localeIdBuilder = new StringBuilder(locale.getLanguage());
		// An empty country is still written when a variant follows, so the variant stays third:
		// Locale("en","","POSIX") gives "en__POSIX".
		if (hasCountry || hasLanguage && hasVariant) {			
			localeIdBuilder.append('_').append(country);
		}
		// A variant with neither language nor country adds nothing, so Locale("","","X") gives "".
		if (hasVariant && (hasLanguage || hasCountry)) {
			localeIdBuilder.append('_').append(variant);
		}
		final String localeId = localeIdBuilder.toString();		

		// To store the obtained locale id in cache
		localeToIdMap.put(locale, localeId);		
		return localeId;
	}

	/**
	 * Null or empty input gives null, not an empty array.
	 */
	public static Locale[] getLocales(final String[] locales) {
		if (locales == null) {
			return null;
		}
		final int length = locales.length;
		if (length == 0) {
			return null;
		}
		final List<Locale> localeList = new ArrayList<Locale>(length);
		for (int i = 0; i < locales.length; i++) {			
			// Ids that fail to parse leave a null entry at the same index.
			localeList.add(i, getLocale(locales[i]));
		}
		return localeList.toArray(new Locale[0]);
	}
	
	private static boolean isAlphabet(final char ch) {
        return ch >= 'A' && ch <= 'Z' || ch >= 'a' && ch <= 'z';
    }

	/*
	 * Locale id has language, country and variant separated by an underscore (_) or hyphen(-).
	 * 
	 * E.g. en, en_US
	 * 
	 * Returns null if the id is not in this form.
	 */
	public static Locale parseLocaleStrict(final String str) {
    	
        // return invalid if length is less than langauge
        final int len = str.length();
        // Accepts only a two-letter language, optionally followed by country and variant, each
        // after '_' or '-'.
        if (len < 2) {
            return null;
        }
        
        char c0 = str.charAt(0);
        if(!isAlphabet(c0)){
        	return null;
        }
        
        char c1 = str.charAt(1);
        if(!isAlphabet(c1)){
        	return null;
        }
        
        // language has only 2 alphabets
        if(len ==2){
        	// The Locale constructor lowercases the language, so "EN" gives "en".
        	return new Locale(str,"");
        }
        
        if(!isSeparator(str.charAt(2))){
        	return null;
        }
        
        // last chars represents language and separator
        if(len == 3){
        	return new Locale(str.substring(0, 2),"");
        }
        
        char c3 = str.charAt(3);
        // A doubled separator means no country, e.g. "en__POSIX" gives language "en", variant
        // "POSIX".
        if(isSeparator(c3)){
        	return new Locale(str.substring(0, 2), "", str.substring(4));
        }
        
        if(!isAlphabet(c3) || len == 4){
        	return null;
        }
        
        char c4 = str.charAt(4);
        if(!isAlphabet(c4)){
        	return null;
        }
        
        // Exactly five chars, e.g. "en-US" gives en, US; a three-letter language such as "eng"
        // fails at index 2.
        if(len ==5){
        	return new Locale(str.substring(0, 2), str.substring(3,5));
        }
        
        if(!isSeparator(str.charAt(5))){
        	return null;
        }
        
        // A trailing separator with no variant, e.g. "en_US_", gives en, US.
        if(len ==6){
        	return new Locale(str.substring(0, 2), str.substring(3,5));
        }
        
        // The variant is everything after index 6, unchecked, e.g. "en_US_POSIX" gives variant
        // "POSIX".
        return new Locale(str.substring(0, 2), str.substring(3,5), str.substring(6));
    }
	
	private static boolean isSeparator(char maybeSeparator) {
		return '_' == maybeSeparator || '-' == maybeSeparator;
	}
}
