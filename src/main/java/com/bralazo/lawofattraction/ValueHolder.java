/*
 * Carries a single string in a public, mutable field.
 */
package com.bralazo.lawofattraction;

/** A pushed message's text, posted on the EventBus for MainActivity to show. */
public class ValueHolder {
    public String value;

    public ValueHolder(String value) {
        this.value = value;
    }
}
