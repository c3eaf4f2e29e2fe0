package com.albetia.hhbaseutils.model;

/**
 * Load states of a data page: LOADING shows the progress view and starts the page load, SUCCESS
 * shows the page content, FAILED and NODATA show their state views.
 */
public enum HHLoadState {
    LOADING, SUCCESS, FAILED, NODATA
}
