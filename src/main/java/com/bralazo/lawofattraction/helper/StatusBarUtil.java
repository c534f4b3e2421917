package com.bralazo.lawofattraction.helper;

/** Provided to every view model by AppModule; nothing uses it yet. */
public class StatusBarUtil {
}
