/*
 * A Realm-persisted message made of a text and a type string; isWarning compares the type with the
 * WARNING constant, and the realmGet$/realmSet$ pairs back the getters and setters.
 */
package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class OutputMessages extends RealmObject {
	private String text;
	private String type;

	public OutputMessages() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public String getText() {
		return realmGet$text();
	}

	public void setText(String text) {
		realmSet$text(text);
	}

	public String getType() {
		return realmGet$type();
	}

	public void setType(String type) {
		realmSet$type(type);
	}

	/**
	 * Case-sensitive comparison that requires a non-null type; only exactly "WARNING" matches.
	 */
	public boolean isWarning(){
		return realmGet$type().equals(WARNING);
	}

	public String realmGet$text() {
		return text;
	}

	public String realmGet$type() {
		return type;
	}

	public void realmSet$text(String value) {
		this.text = value;
	}

	public void realmSet$type(String value) {
		this.type = value;
	}

	public static final String WARNING = "WARNING";
}
