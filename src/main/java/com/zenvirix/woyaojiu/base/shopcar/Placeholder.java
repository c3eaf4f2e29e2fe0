/*
 * Empty package-private class with no members or behavior.
 */
package com.zenvirix.woyaojiu.base.shopcar;

class Placeholder {}
