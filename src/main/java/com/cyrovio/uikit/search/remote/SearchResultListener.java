/*
 * Declares no methods, so implementing it adds no behaviour here.
 */
package com.cyrovio.uikit.search.remote;

public interface SearchResultListener {}
