/*
 * Maps locales to form configs in a HashMap. The typed accessors pass through to get and put,
 * which check argument types at runtime. A null locale is a valid key, and iteration runs over the
 * stored configs.
 */
package com.torneno.suiteapi.process.forms;

import com.torneno.suiteapi.common.JSONCacheable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class FormConfigMap implements JSONCacheable, Iterable<FormConfig> {
	private static final HashSet _hiddenAttributes = new HashSet();

	public HashSet getHiddenAttributes() {
		return _hiddenAttributes;
	}

	private final Map<Locale, FormConfig> map = new HashMap<Locale, FormConfig>();

	public FormConfig getFormConfig(Locale locale_) {
		// The conditional yields locale_ either way, so a null locale looks up the entry stored
		// under the null key.
		return (FormConfig) get(locale_ != null ? locale_ : null);
	}

	public void putFormConfig(Locale locale_, FormConfig config_) {
		put(locale_ != null ? locale_ : null, config_);
	}

	public Object get(Object locale_) {
		// A null key passes this check, while a key of any other non-Locale type raises
		// IllegalArgumentException.
		if (locale_!=null && !(locale_ instanceof Locale))
			throw new IllegalArgumentException("argument must be a Locale, not " + locale_.getClass().getName());
		return map.get(locale_);
	}

	public Object put(Object locale_, Object formConfig_) {
		if (locale_!=null && !(locale_ instanceof Locale))
			throw new IllegalArgumentException("key must be a Locale, not " + locale_.getClass().getName());
		if (formConfig_!=null && !(formConfig_ instanceof FormConfig))
			throw new IllegalArgumentException("value must be a FormConfig, not " + formConfig_.getClass().getName());
		// Returns the config previously stored for that locale, or null. A null config may be
		// stored.
		return map.put((Locale) locale_, (FormConfig) formConfig_);
	}

	public Set<Locale> keySet() {
		return map.keySet();
	}

	public Set<Map.Entry<Locale, FormConfig>> entrySet() {
		return map.entrySet();
	}

	/**
	 * HashMap gives no fixed order for the values.
	 */
	public Iterator<FormConfig> iterator() {
		return map.values().iterator();
	}
}
