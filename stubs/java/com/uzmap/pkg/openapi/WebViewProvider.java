/*
 * Stand-in for the APICloud engine's WebViewProvider (engine not served): the page view handed to
 * ExternalActivity's callbacks; UZWebView is the one implementation.
 */
package com.uzmap.pkg.openapi;

public interface WebViewProvider {
}
