package com.bralerix.data.model;

/**
 * One row of a mixed list: a theme card or a native ad.
 */
public interface ListItem {
}
