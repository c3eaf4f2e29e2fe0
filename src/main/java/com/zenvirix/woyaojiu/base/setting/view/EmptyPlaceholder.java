/*
 * Declares an empty package-private class with no members.
 */
package com.zenvirix.woyaojiu.base.setting.view;

class EmptyPlaceholder {
}
