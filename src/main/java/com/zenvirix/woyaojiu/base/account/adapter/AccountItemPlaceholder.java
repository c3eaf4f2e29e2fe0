/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zenvirix.woyaojiu.base.account.adapter;

class AccountItemPlaceholder {
}
