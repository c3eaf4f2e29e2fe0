/*
 * Read-only contract for a filter option, giving its id, display name and chosen state, where the
 * chosen state is returned as a String, not a boolean.
 */
package com.zenvirix.woyaojiu.imp;

public interface FilterCondition {
    String getId();
    String getName();
    String isChoose();
}
